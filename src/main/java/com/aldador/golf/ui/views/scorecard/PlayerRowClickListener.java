/*
 * Opens the user info screen for a row's player when its header is tapped. ContactManager looks
 * the friend up by user_id.
 */
package com.aldador.golf.ui.views.scorecard;

import android.app.Activity;
import android.view.View;

import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

class PlayerRowClickListener implements View.OnClickListener {
	private final Activity activity;
	final PlayerScoreRow owner;
	
	PlayerRowClickListener(PlayerScoreRow owner, Activity activity){
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A tap on the current user's own row does nothing.
		if (!GolfUtils.isMe(owner.player)) {
			ContactManager.getInstance(activity).
				getFriendInfoAndGotoUserInfoActivity(activity, owner.player.user_id);
		}
	}
}
