/*
 * Receives the picked end time, logs both forms, shows the text in the end-date field and stores
 * the numeric value in end_time for the create and modify requests.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.CommonUtils;
import common.net.tool.TimeCallback;

class EndTimeCallback implements TimeCallback {
	final ActivityMyGameAdd activity;

	EndTimeCallback(ActivityMyGameAdd activity) {
		this.activity = activity;
	}

	@Override
	public void handleTime(String time, long timeValue) {
		CommonUtils.logE("timeInfo = " + time);
		CommonUtils.logE("timeLong = " + timeValue);
		activity.rl_baoming_util_date_value_add.setText(time);
		activity.end_time = timeValue;
	}
}
