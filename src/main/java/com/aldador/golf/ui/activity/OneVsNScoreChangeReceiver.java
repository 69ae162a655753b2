/*
 * Receives chat command broadcasts for the 1-vs-N scoring screen. It takes the message from the
 * intent extra, reads the action string from its command body and calls the matching reload method
 * on the activity.
 */
package com.aldador.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldador.golf.util.AppLog;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;

class OneVsNScoreChangeReceiver extends BroadcastReceiver {
	final ActivityScoring1vsN activity;

	OneVsNScoreChangeReceiver(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLog.d("接收到分数改变广播。。。");
		// The em_cmd_msg extra is required.
		EMMessage cmdMessage = intent.getParcelableExtra("em_cmd_msg");
		// The body must be a CmdMessageBody; any other body type makes this cast throw.
		CmdMessageBody body = (CmdMessageBody) cmdMessage.getBody();
		String action = body.action;
		// Only actions "9" and "13" are handled. An empty or any other action is ignored.
		if (!TextUtils.isEmpty(action)) {
			// Actions are compared as strings, so "9" matches but "09" does not.
			if (action.equals("9")) {
				activity.reloadSuperDetail();
			} else if (action.equals("13")) {
				activity.getGiveParDetail(null);
			}
		}
	}
}
