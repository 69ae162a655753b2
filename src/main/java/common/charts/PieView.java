package common.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Pie chart filling the largest centred circle that fits. Each PieSlice is drawn with its own paint
 * from its startAngle over its sweepAngle, so callers lay the slices out (PieSlice.initListData)
 * before setData. Nothing is drawn until setData supplies slices.
 */
public class PieView extends View {

    private List<PieSlice> slices;
    private final RectF oval = new RectF();

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PieSlice> slices) {
        this.slices = slices;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (slices == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        for (PieSlice slice : slices) {
            canvas.drawArc(oval, slice.startAngle, slice.sweepAngle, true, slice.paint);
        }
    }
}
