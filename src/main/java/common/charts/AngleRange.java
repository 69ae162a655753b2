/*
 * Stores an arc as start and end angles in degrees, either given directly or derived from clock
 * times on a 24-hour dial where each hour covers 15 degrees and hour 0 maps to 270. End is raised
 * past start so that getSweep is never negative.
 */
package common.charts;

public class AngleRange
{
  int count = 5;
  private float start, end;
  private float anchorStart, anchorEnd;

  public AngleRange(float start, float end, AngleRange anchor)
  {
    this.start = start;
    this.end = end;
    // The anchor's current start and end are copied here, so the anchor must not be null.
    this.anchorStart = anchor.getStart();
    this.anchorEnd = anchor.getEnd();
  }

  public AngleRange(int start_hour, int start_minute, int end_hour, int end_minute)
  {
    // Integer division drops remainders, so minute 30 adds 7, not 7.5. For 22:00 to 02:00, start
    // is 600 and end is 300, so the loop lifts end to 660 and the sweep is 60.
    start = 270 + start_hour * 15 + (start_minute * 15) / 60;
    end = 270 + end_hour * 15 + (end_minute * 15) / 60;
    while (end < start)
    {
      end += 360;
    }
  }

  public AngleRange(int start_hour, int start_minute, int start_second, int end_hour, int end_minute, int end_second)
  {
    start = 270 + start_hour * 15 + (start_minute * 15) / 60 + (start_second * 15) / 3600;
    end = 270 + end_hour * 15 + (end_minute * 15) / 60 + (end_second * 15) / 3600;
    while (end < start)
    {
      end += 360;
    }
  }

  AngleRange setAnchor(AngleRange anchor)
  {
    this.anchorStart = anchor.getStart();
    this.anchorEnd = anchor.getEnd();
    return this;
  }

  public float getEnd()
  {
    return end;
  }

  public float getStart()
  {
    return start;
  }

  public float getSweep()
  {
    return end - start;
  }
}
