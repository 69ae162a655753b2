/*
 * A chat-SDK callback that on success opens ChatActivity as a group chat for the game's chat room
 * and ignores the returned group list. On error it toasts the message.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.util.ToastUtil;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMGroup;

import java.util.List;

class GroupChatCallback implements EMValueCallBack<List<EMGroup>> {
	GroupChatCallback(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void onError(final int errorCode, final String message) {
		ToastUtil.show(owner.self, message, true, false);
	}

	@Override
	public void onSuccess(List<EMGroup> groups) {
		Intent intent = new Intent();
		intent.setClass(owner.self, ChatActivity.class);
		// 2 opens the chat as a group chat
		intent.putExtra("chatType", 2);
		// The room id is taken from gameDetail, not from the groups argument, so gameDetail must
		// already be loaded.
		intent.putExtra("groupId", owner.gameDetail.chat_room_id);
		owner.startActivity(intent);
	}
}
