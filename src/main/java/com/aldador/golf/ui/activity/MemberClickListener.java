/*
 * Handles a tap on one player's avatar. In edit mode it removes that player unless the player is
 * the signed-in chat user. Outside edit mode it opens that user's profile unless the user is the
 * current golf user.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMChatManager;

class MemberClickListener implements View.OnClickListener {
	private final ChatUser user;

	MemberClickListener(PlayerAvatarAdapter adapter2, ChatUser u) {
		adapter = adapter2;
		user = u;
	}

	final PlayerAvatarAdapter adapter;

	/**
	 * Outside modify mode, removal only changes players and refreshes the adapter. In modify mode
	 * the user becomes the sole invitee and deletePlayer is called.
	 */
	protected void selectMember(ChatUser user) {
		if (!adapter.activity.isModify) {
			adapter.activity.players.remove(user);
			adapter.activity.adapter.notifyDataSetChanged();
		} else {
			adapter.activity.invitees.clear();
			adapter.activity.invitees.add(user);
			adapter.activity.deletePlayer();
		}
	}

	@Override
	public void onClick(View v) {
		if (adapter.editMode) {
			if (EMChatManager.getInstance().getCurrentUser()
					.equals(user.getUsername())) {
				ToastUtil.show(adapter.activity.self, "不能删除自己！", true, false);
			} else {
				selectMember(user);
			}
		} else {
			if (!GolfUtils.isMe(user.getGolfUserId())) {
				ContactManager
						.getInstance(adapter.activity.self)
						.getFriendInfoAndGotoUserInfoActivity(adapter.activity,
								user.getGolfUserId());
			}
		}
	}
}
