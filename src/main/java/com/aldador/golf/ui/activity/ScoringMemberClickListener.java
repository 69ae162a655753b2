/*
 * Handles a tap on one player's avatar in PlayerAdapter. In edit mode it removes that player
 * unless the player is the logged-in chat user. Otherwise it opens the profile of any player
 * except the current user.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMChatManager;

class ScoringMemberClickListener implements View.OnClickListener {

	final PlayerAdapter adapter;
	private final ChatUser member;

	ScoringMemberClickListener(PlayerAdapter adapter, ChatUser member) {
		this.adapter = adapter;
		this.member = member;
	}

	/**
	 * Removes the player from the shared players list, lets the activity react through
	 * changePlayer, then redraws the grid so the cell disappears.
	 */
	protected void removeMember(ChatUser member) {
		adapter.activity.players.remove(member);
		adapter.activity.changePlayer();
		adapter.activity.gridAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		if (adapter.editMode) {
			// This compares the chat login with the member's chat user name.
			if (EMChatManager.getInstance().getCurrentUser().equals(member.getUsername())) {
				ToastUtil.show(adapter.activity.self, "不能删除自己！", true, false);
			} else {
				removeMember(member);
			}
		} else {
			// 查看成员信息
			if (!GolfUtils.isMe(member.getGolfUserId())) {
				// The user's own golf id is skipped, so tapping one's own avatar outside edit mode
				// does nothing.
				ContactManager.getInstance(adapter.activity.self).getFriendInfoAndGotoUserInfoActivity(
						adapter.activity.self, member.getGolfUserId());
			}

		}

	}
}
