/*
 * Draws a line chart of DataPoint items on a View. setData stores the list and rounds its value
 * range to valueStep multiples to get the grid count. onMeasure sizes the view from the point
 * count and the measure specs. onDraw then draws arrowed axes through drawAL and rotateVec, one
 * vertical tick and label per point, horizontal grid lines labelled upward from minValue, and
 * finally the points joined by line segments. Drawing is skipped until a non-empty list is set,
 * and setTitle supplies the two axis captions.
 */
package common.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class LinePointView extends View {

    private int measuredWidth;
    private int measuredHeight;
    private ArrayList<DataPoint> dataPoints;
    private String xTitle = "";
    private String yTitle = "";

    private final int backgroundColor = Color.parseColor("#FFFFFF");
    private final int secondaryColor = Color.parseColor("#FFFFFF");
    private final int axisColor = Color.parseColor("#FFFFFF");
    private final int textColor = Color.parseColor("#FFFFFF");

    /**
     * Sizes are converted from dp to pixels in field initializers, which run after the View
     * constructor has stored the context, so getContext is available here.
     */
    private int basePadding = DensityUtils.dip2px(getContext(), 1);
    private final int topPadding = DensityUtils.dip2px(getContext(), 3);     //顶部padding
    private int plotHeight;                                     //画板高度
    private int pointSpacing = DensityUtils.dip2px(getContext(), 40);        //X点间距
    private int gridSpacing = DensityUtils.dip2px(getContext(), 18);         //Y网格尺寸
    private int xLabelHeight = DensityUtils.dip2px(getContext(), 16);        //x轴下标高度
    private int yAxisWidth = DensityUtils.dip2px(getContext(), 30);          //y轴下标宽度
    private int pointGap = DensityUtils.dip2px(getContext(), 2);             //测量宽度时的X点额外间距
    private int pointRadius = DensityUtils.dip2px(getContext(), 5);          //点的半径
    private int minValue;                                       //最小值
    private int maxValue;                                       //最大值
    private int valueStep = 10;                                 //Y步长
    private int gridCount;                                      //Y轴刻度数

    private Paint linePaint = new Paint();                      //线条
    private Paint pointPaint = new Paint();                     //关键点
    private Paint axisPaint = new Paint();                      //坐标轴
    private Paint textPaint = new Paint();                      //下标文本样式
    private Paint titlePaint = new Paint();                     //左对齐文本样式

    public LinePointView(Context context) {
        this(context, null);
        initPaint();
    }

    public LinePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * With no data this returns 1000 and ignores the spec. Otherwise it asks for one slot of
     * pointSpacing plus pointGap per point plus one spare, and it never returns less than 1000. At
     * density 1 with 5 points, 42*6+2+30 = 284, which is raised to 1000 under any spec except an
     * EXACTLY size above 1000.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 1000;
        if (dataPoints != null && dataPoints.size() > 0) {
            result = (pointGap + pointSpacing) * (dataPoints.size() + 1) + basePadding * 2 + yAxisWidth;
            result = measureSize(widthMeasureSpec, result);
            if (result <= 1000) {
                result = 1000;
            }
        }
        return result;
    }

    /**
     * The default is 0, so AT_MOST and UNSPECIFIED both yield height 0; only an EXACTLY spec gives
     * the chart any room.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        result = measureSize(heightMeasureSpec, result);
        return result;
    }

    private int measureSize(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, size);
                break;
            default: // MeasureSpec.UNSPECIFIED
                result = defaultSize;
                break;
        }
        return result;
    }

    /**
     * The list must be non-empty because element 0 seeds both extremes. The locals shadow the
     * fields until the rounded results are stored.
     */
    private void computeRange() {
        int minValue = dataPoints.get(0).value;
        int maxValue = dataPoints.get(0).value;
        for (int i = 0; i < dataPoints.size(); i++) {
            DataPoint dataPoint = dataPoints.get(i);
            if (dataPoint.value > maxValue) {
                maxValue = dataPoint.value;
            }
            if (dataPoint.value < minValue) {
                minValue = dataPoint.value;
            }
        }
        // Integer division truncates toward zero. Values 23, 47 and 58 give min 20 and max 50, so
        // gridCount is 4. A negative minimum such as -7 rounds up to 0.
        this.minValue = (minValue / valueStep) * valueStep;
        this.maxValue = (maxValue / valueStep) * valueStep;
        if (this.minValue == this.maxValue) {
            gridCount = 1;
            return;
        }
        gridCount = (this.maxValue - this.minValue) / valueStep + 1;
    }

    private void drawChart(Canvas canvas) {
        // The plot area is bounded by the y-label column on the left and the x-label strip plus
        // topPadding at the bottom.
        int bottom = measuredHeight - xLabelHeight - topPadding;
        int left = basePadding + yAxisWidth;
        int right = measuredWidth - basePadding * 2;
        int top = topPadding;

        //画长轴
        drawAL(canvas, axisPaint, left, bottom, left, top);//长轴

        //X轴刻度，写X轴数据标签
        for (int i = 0; i < dataPoints.size(); i++) {
            DataPoint item = dataPoints.get(i);
            // Point k sits one pointSpacing further right than point k-1, starting one slot past
            // the y axis, which is the same x used for its dot below.
            int x = i * pointSpacing + left + pointSpacing;
            int y = bottom;
            int xLength = top;
            //画标距
            canvas.drawLine(x, y, x, xLength, axisPaint);
            //写标签
            canvas.drawText(item.label, x - DensityUtils.dip2px(getContext(), 5),
                    bottom + xLabelHeight - DensityUtils.dip2px(getContext(), 4), textPaint);

        }

        //X轴标题
        int xSpace = measuredWidth - basePadding * 2;
        canvas.drawText(xTitle, xSpace - DensityUtils.dip2px(getContext(), 15),
                bottom + xLabelHeight - DensityUtils.dip2px(getContext(), 4), textPaint);

        //画长X轴
        drawAL(canvas, axisPaint, left, bottom, right, bottom);

        //Y网格，写Y轴标签
        for (int j = 0; j < gridCount + 1; j++) {
            // There are gridCount+1 lines, and the lowest lies one gridSpacing above the x axis
            // and is labelled minValue. With min 20 and gridCount 4, the labels read 20 through
            // 60.
            int y = bottom - gridSpacing * (j + 1);
            //Y网格线
            canvas.drawLine(left, y, right, y, axisPaint);
            //写标签
            canvas.drawText(String.valueOf(minValue + valueStep * j),
                    basePadding + yAxisWidth / 2,
                    DensityUtils.dip2px(getContext(), 5) + y, textPaint);
        }

        //Y轴标题
        canvas.drawText(yTitle, basePadding + yAxisWidth / 2,
                topPadding + DensityUtils.dip2px(getContext(), 10), textPaint);

        //画折线点
        int previousX = 0;
        int previousY = 0;
        for (int k = 0; k < dataPoints.size(); k++) {
            DataPoint item = dataPoints.get(k);
            // A value's height is measured from that lowest grid line: with min 20, step 10 and
            // gridSpacing 18 px, the value 47 rises 2.7*18 = 48.6 px, so y = bottom-18-48.6,
            // truncated to int.
            float height = ((float) (item.value - minValue) / valueStep) * gridSpacing;
            int xLength = (int) (left + (k + 1) * pointSpacing);
            int y = (int) (bottom - gridSpacing - height);
            canvas.drawCircle(xLength, y, pointRadius, pointPaint);
            // The first point has no predecessor, so segments start from the second point.
            if (k != 0) {
                canvas.drawLine(xLength, y, previousX, previousY, linePaint);
            }
            previousX = xLength;
            previousY = y;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataPoints == null || dataPoints.size() <= 0) {
            return;
        }
        drawChart(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = measureWidth(widthMeasureSpec);
        measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        plotHeight = measuredHeight - (topPadding * 2) - xLabelHeight;
        postInvalidate();
    }

    /**
     * 画长轴
     */
    public void drawAL(Canvas canvas, Paint paint, int x0, int y0, int xt, int yt) {
        // The arrowhead base corners lie 8 px back along the line and 3.5 px to either side of it,
        // in raw pixels. Rotating the line's direction by ±atan(3.5/8) and scaling it to
        // sqrt(8²+3.5²) ≈ 8.73 gives vectors that, subtracted from the tip, land on those corners.
        double headHeight = 8;
        double headHalfWidth = 3.5;
        double angle = Math.atan(headHalfWidth / headHeight);
        double l = Math.sqrt(headHeight * headHeight + headHalfWidth * headHalfWidth);
        double[] a = rotateVec(xt - x0, yt - y0, angle, true, l);
        double[] b = rotateVec(xt - x0, yt - y0, -angle, true, l);

        double xa = xt - a[0];
        double ya = yt - a[1];
        double xb = xt - b[0];
        double yb = yt - b[1];

        // intValue truncates toward zero, so the corners can shift by up to one pixel.
        int newxa = (new Double(xa)).intValue();
        int newya = (new Double(ya)).intValue();
        int newxb = (new Double(xb)).intValue();
        int newyb = (new Double(yb)).intValue();

        canvas.drawLine(x0, y0, xt, yt, paint);
        Path triangle = new Path();
        triangle.moveTo(xt, yt);
        triangle.lineTo(newxa, newya);
        triangle.lineTo(newxb, newyb);
        triangle.close();
        // axisPaint uses STROKE style, so the arrowhead is drawn as an outline rather than filled.
        canvas.drawPath(triangle, paint);
    }

    /**
     * 初始化画笔样式
     */
    public void initPaint() {
        // Centered alignment makes the x passed to drawText the midpoint of each label.
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setColor(textColor);

        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        axisPaint.setColor(axisColor);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 2));
        linePaint.setColor(axisColor);

        // The default Paint style is FILL, so the data points render as solid circles.
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(axisColor);
    }

    /**
     * Applies the standard 2D rotation matrix. When isChLen is true, the result is rescaled to
     * newLen; a zero-length input then gives NaN components. When isChLen is false, both entries
     * stay 0.
     */
    public double[] rotateVec(int px, int py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    public void setData(ArrayList<DataPoint> dataPoints) {
        // The list reference is kept as given, and the range is computed only for a non-empty
        // list, which matches the check in onDraw.
        this.dataPoints = dataPoints;
        if (dataPoints != null && dataPoints.size() > 0) {
            computeRange();
        }
    }

    public void setTitle(String xTitle, String yTitle) {
        this.xTitle = xTitle;
        this.yTitle = yTitle;
    }
}
