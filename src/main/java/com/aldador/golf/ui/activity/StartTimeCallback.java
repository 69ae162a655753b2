/*
 * Receives the picked start time, logs both forms, shows the text in the start-time field and
 * stores the numeric value in start_time, which the create and modify requests send.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.CommonUtils;
import common.net.tool.TimeCallback;

class StartTimeCallback implements TimeCallback {
	final ActivityMyGameAdd activity;

	StartTimeCallback(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	@Override
	public void handleTime(String time, long timeValue) {
		CommonUtils.logE("timeInfo = " + time);
		CommonUtils.logE("timeLong = " + timeValue);
		activity.rl_start_time_value_add.setText(time);
		activity.start_time = timeValue;
	}
}
