/*
 * Tap handler on a cell's handicap text. On another player's cell it may open the give-rod menu.
 * On the user's own cell it reports the hole as selected, unless the score is locked.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Activity;
import android.view.View;

import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

class GiveRodClickListener implements View.OnClickListener {
	final ScoreMarkView scoreMark;

	GiveRodClickListener(ScoreMarkView scoreMark, Activity activity) {
		this.scoreMark = scoreMark;
		this.activity = activity;
	}

	private final Activity activity;

	public void onClick(View v) {
		// The menu opens only when the user's own member status is not 4, neither result record is
		// set and canEdit is still true. Otherwise a toast explains the refusal.
		if (!GolfUtils.isMe(scoreMark.player)) {
			if (scoreMark.getMyPlayerInfo().status == 4) {
				ToastUtil.show(activity, "已经提交成绩，不允许修改让杆", true, false);
			} else {
				if (scoreMark.record1vsN == null
						&& scoreMark.holeScoreRecord == null
						&& scoreMark.canEdit) {
					scoreMark.showGiveRodMenu(activity);
				} else {
					ToastUtil.show(activity, "已经计分的洞不再允许修改让杆", false, false);
				}
			}
		} else {
			if (!scoreMark.isScoreLocked()) {
				scoreMark.sendHoleSelected();
			}
		}
	}
}
