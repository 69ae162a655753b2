/*
 * Broadcast receiver that takes the command message from the intent's em_cmd_msg extra and uses
 * its body's action string to choose a refresh on the scoring screen.
 */
package com.aldador.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldador.golf.util.AppLog;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;

/**
 * 分数改变广播接收器
 */
class ScoreChangeReceiver extends BroadcastReceiver {
    final ActivityScoring activity;

    ScoreChangeReceiver(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppLog.d("接收到分数改变广播。。。");
        final EMMessage msg = intent.getParcelableExtra("em_cmd_msg");
        final CmdMessageBody body = (CmdMessageBody) msg.getBody();
        String action = body.action;
        // A null or empty action ends handling with no refresh.
        if (TextUtils.isEmpty(action))
            return;

        // Action "9" reloads the super scorecard, "13" refetches the give-par rules with no
        // follow-up task, and any other action is ignored.
        if (action.equals("9")) {
            activity.refreshSuperScoreCard();
        } else if (action.equals("13")) {
            activity.getGiveParDetail(null);
        }
    }
}
