/*
 * Opens a player's profile through ContactManager, using the member's user_id, when their avatar
 * in a ScoreMarkView is tapped. A tap on the current user's own avatar does nothing.
 */
package com.aldador.golf.ui.views;

import android.app.Activity;
import android.view.View;

import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;

class IconClickListener implements View.OnClickListener {

	final ScoreMarkView owner;
	private final Member member;
	private final Activity activity;

	IconClickListener(ScoreMarkView owner, Member member,
					  Activity activity) {
		this.owner = owner;
		this.member = member;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!GolfUtils.isMe(member.user_id)) {

			ContactManager.getInstance(activity).getFriendInfoAndGotoUserInfoActivity(activity, member.user_id);
		}
	}
}
