/*
 * Mutable holder for a start and end time as longs; nothing checks that start precedes end.
 */
package com.easemob.util;

public class TimeRange {
    private long startTime;
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
