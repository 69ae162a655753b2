package common.charts;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to pixels for the screen of the given context, rounding to nearest.
 */
public class DensityUtils {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
