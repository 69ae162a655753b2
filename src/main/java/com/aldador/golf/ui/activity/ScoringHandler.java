/*
 * Runs scoring-screen work chosen by message code. Codes 83 and 78 reload give-in details or the
 * hole list. Code 79 shows a dialog only while the status is not open. Codes 80 and 81 reload
 * give-in details and then chain a dialog. Code 84 opens the win/loss rule picker for the half
 * that can still change.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

class ScoringHandler extends Handler {
	final ActivityScoring1vsN activity;

	ScoringHandler(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 83:
			activity.getGiveParDetail(null);
			break;
		case 78:
			activity.getAllScoreHole();
			break;

		case 79:
			if (!activity.isStatusOpen())
				activity.showTPlatformDialog();
			break;

		case 80:
			// Code 80 expects msg.obj to be a Bundle holding in_out_type and hole_number.
			int inOutType = ((Bundle) msg.obj).getInt("in_out_type");
			int holeNumber = ((Bundle) msg.obj).getInt("hole_number");
			InOutHoleRunnable inOutHoleRunnable = new InOutHoleRunnable(this, inOutType, holeNumber);
			activity.getGiveParDetail(inOutHoleRunnable);
			break;

		case 81:
			RefreshHoleRunnable refreshHoleRunnable = new RefreshHoleRunnable(this);
			activity.getGiveParDetail(refreshHoleRunnable);
			break;

		case 84:
			String title = "";
			// Example: status 1 means the first half is finished, so the second half's rule is
			// edited with currentRule 2; status 3 returns early with a toast.
			int status = GolfUtils.getCurrentHoleStatus(activity.subScorecard.finished_hole_seq);
			switch (status) {
			case 0: // 未开始
				title = "修改全场统计规则";
				activity.currentRule = 3;
				break;
			case 1: // 上半场完成
				title = "修改下半场统计规则";
				activity.currentRule = 2;
				break;
			case 2: // 下半场完成
				title = "修改上半场统计规则";
				activity.currentRule = 1;
				break;
			case 3: // 全场完成
				ToastUtil.show(activity.context, "上下半场都已经填写成绩，不可以修改胜负统计规则 ", true, false);
				return;

			default:
				break;
			}
			Intent intent = new Intent();
			intent.setClass(activity.context, ActivityScoreShengfuTongjiPicker.class);
			intent.putExtra("wanfa", activity.subScorecard.play_rules);
			intent.putExtra("KEY_TITLE", title);
			activity.startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

}
