/*
 * Describes one pie wedge by its value, share total, color, label and an anti-aliased Paint in
 * that color. initListData lays slices end to end from 270 degrees, each starting where the
 * previous one ended.
 */
package common.charts;

import android.graphics.Paint;

import java.util.ArrayList;

public class PieSlice
{
  public int color;
  public float value, total;
  public float startAngle, sweepAngle, endAngle;
  public Paint paint;
  public String label;

  public PieSlice(float value, float total, int color, String label)
  {
    super();
    this.color = color;
    this.value = value;
    this.label = label;
    this.total = total;
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(color);
  }

  public static final void initListData(ArrayList<PieSlice> pieSlices)
  {
    float start = 270;
    for (int i = 0; i < pieSlices.size(); i++)
    {
      PieSlice pieSlice = pieSlices.get(i);
      pieSlice.initData(start);
      start = pieSlice.endAngle;
    }

  }

  public final void initData(float start)
  {
    startAngle = start;
    // A slice's sweep is value/total of a full turn: 25 of 100 gives 90, so a first slice runs
    // from 270 to 360. A zero total gives an infinite or NaN sweep.
    sweepAngle = value * 360 / total;
    endAngle = startAngle + sweepAngle;
  }
}
