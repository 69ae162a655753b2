/*
 * Dispatches taps from the detail screen's menu popup. The six menu TextViews come in through the
 * constructor, and onClick matches the tapped view by identity. It logs an analytics event for
 * four of the actions and calls the matching activity method. menuPopup is dismissed afterwards
 * whichever view was tapped.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import common.net.tool.analytics.AnalyticsHelper;

class GameActionClickListener implements View.OnClickListener {
	private final TextView modifyButton;
	private final TextView closeEnrollButton;
	private final TextView cancelGameButton;
	private final TextView exitEnrollButton;
	private final TextView openEnrollButton;
	private final TextView exitGameButton;

	GameActionClickListener(ActivityMyGameDetail activityMyGameDetail2,
			TextView tv_modify, TextView tv_close_enroll, TextView tv_cancel_game,
			TextView tv_exit_enroll, TextView tv_open_enroll,
			TextView tv_exit_game) {
		owner = activityMyGameDetail2;
		modifyButton = tv_modify;
		closeEnrollButton = tv_close_enroll;
		cancelGameButton = tv_cancel_game;
		exitEnrollButton = tv_exit_enroll;
		openEnrollButton = tv_open_enroll;
		exitGameButton = tv_exit_game;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void onClick(View v) {
		if (v == modifyButton) {
			AnalyticsHelper.onEvent(owner.self,
					"ballBoardDetail_modifyBallInnings");
			Intent intent = new Intent();
			intent.setClass(owner.self, ActivityMyGameAdd.class);
			intent.putExtra("mygame_detail", owner.gameDetail);
			intent.putExtra("isModify", true);
			// Request code 0 opens the add screen in modify mode, with the current gameDetail
			// attached.
			owner.startActivityForResult(intent, 0);
		} else if (v == closeEnrollButton) {
			AnalyticsHelper.onEvent(owner.self,
					"ballBoardDetail_closeRegistration");
			// ToggleEnrollCallback treats "1" as close, and the open button passes "2".
			owner.openOrCloseBaoming("1");
		} else if (v == cancelGameButton) {
			AnalyticsHelper.onEvent(owner.self,
					"ballBoardDetail_cancelBallInnings");
			owner.deleteGame();
		} else if (v == exitEnrollButton) {
			AnalyticsHelper.onEvent(owner.self,
					"ballBoardDetail_exitRegistration");
			// In state BAOMING_IN_FAQIREN, having more than one entry in user_list brings up a
			// dialog first. A user_list of size 1, or any other state, quits directly.
			if (owner.baomingState == SignUpScenario.BAOMING_IN_FAQIREN) {
				if (owner.gameDetail.user_list.size() > 1) {
					owner.showQuitDialog();
				} else {
					owner.quitJoin("退出报名", true);
				}
			} else {
				owner.quitJoin("退出报名", true);
			}
		} else if (v == openEnrollButton) {
			owner.openOrCloseBaoming("2");
		} else if (v == exitGameButton) {
			owner.quitJoin("退出球局", true);
		}

		owner.menuPopup.dismiss();
	}
}
