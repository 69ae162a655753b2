/*
 * Handles taps on the cell's 让 label. Depending on whose cell it is and on the scoring state, it
 * opens the handicap menu, shows a refusal toast or sends an edit message.
 */
package com.aldador.golf.ui.views;

import android.app.Activity;
import android.view.View;

import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

import common.net.api.model.scorecard.Member;

class HoleBeirangClickListener implements View.OnClickListener {
	private final Activity activity;
	final HoleScoreMarkView scoreView;

	HoleBeirangClickListener(HoleScoreMarkView scoreView, Activity activity) {
		this.scoreView = scoreView;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!GolfUtils.isMe(scoreView.player)) {
			Member me = scoreView.getMyPlayerInfo();
			// A null record for the current user skips this check; status 4 on that record blocks
			// any change.
			if (me != null && me.status == 4) {
				ToastUtil.show(activity, "已经提交成绩，不允许修改让杆", true, false);
			} else if (scoreView.holeRecord == null
					&& scoreView.scoreRecord == null && scoreView.editable) {
				// The menu opens only while the hole has neither record and setGiveInInfo has not
				// locked the cell.
				scoreView.showBeirangDialog(activity);
			} else {
				ToastUtil.show(activity, "已经计分的洞不再允许修改让杆", false, false);
			}
		} else if (!scoreView.checkCanScore()) {
			// On the user's own cell, when checkCanScore allows scoring, a tap asks the handler's
			// owner to edit this hole instead.
			scoreView.sendEditMessage();
		}
	}

}
