/*
 * Receives the picked start time, showing its text in startTimeValue and keeping its timestamp as
 * startTimestamp, which both creation requests send as scorecard_time.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.TimeCallback;

class TimeChangeListener implements TimeCallback {
    final ActivityScoreSetting activity;

    TimeChangeListener(ActivityScoreSetting activity) {
        this.activity = activity;
    }

    @Override
    public void handleTime(String date, long timestamp) {
        activity.startTimeValue.setText(date);
        activity.startTimestamp = timestamp;
    }
}
