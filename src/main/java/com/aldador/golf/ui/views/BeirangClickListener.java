/*
 * Click handler for a ScoreMarkView's beirang label. For another player it opens the owner's
 * five-option menu; for the current user it only asks the owner to post an update message.
 */
package com.aldador.golf.ui.views;

import android.app.Activity;
import android.view.View;

import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;

class BeirangClickListener implements View.OnClickListener {

	final ScoreMarkView owner;
	private final Member member;
	private final Activity activity;

	BeirangClickListener(ScoreMarkView owner, Member member,
						 Activity activity) {
		this.owner = owner;
		this.member = member;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!GolfUtils.isMe(member)) {

			owner.showBeirangMenu(activity);

		} else {

			owner.notifyUpdate();
		}
	}
}
