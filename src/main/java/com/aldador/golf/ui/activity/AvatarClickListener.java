/*
 * Handles a tap on a member avatar in the score-setting grid, and what it does depends on the
 * adapter's editMode. In edit mode it removes the member from the activity's member list, unless
 * the member's username equals the current chat user. Outside edit mode it opens the member's
 * profile, unless GolfUtils.isMe matches the member's golf user id.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMChatManager;

class AvatarClickListener implements View.OnClickListener {
	final ScoreSettingPlayerAdapter adapter;
	private final ChatUser item;

	AvatarClickListener(ScoreSettingPlayerAdapter adapter, ChatUser item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Removes by equals from the shared members list, then redraws memberAdapter so the grid drops
	 * that cell.
	 */
	protected void removeMember(ChatUser user) {
		adapter.activity.members.remove(user);
		adapter.activity.memberAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (adapter.editMode) {
			if (EMChatManager.getInstance().getCurrentUser().equals(item.getUsername())) {
				ToastUtil.show(adapter.activity.self, "不能删除自己！", true, false);
			} else {
				removeMember(item);
			}
		} else {
			if (!GolfUtils.isMe(item.getGolfUserId())) {
				// 该好友是自己也不能进入详情
				ContactManager contactManager = ContactManager.getInstance(adapter.activity.self);
				contactManager.getFriendInfoAndGotoUserInfoActivity(adapter.activity,
						item.getGolfUserId());
			}
		}
	}
}
