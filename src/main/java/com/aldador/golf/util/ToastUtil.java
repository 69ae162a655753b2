/*
 * Shows a toast at once, from either a string resource id or literal text; it is long when
 * longDuration is set and short otherwise.
 */
package com.aldador.golf.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context ctx, final int StringResourceId, boolean longDuration, boolean show) {
        Toast.makeText(ctx, StringResourceId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(Context ctx, final String MsgErrorMessage, boolean longDuration, boolean show) {
        Toast.makeText(ctx, MsgErrorMessage, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
