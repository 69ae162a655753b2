package com.aldador.golf.ui.activity;

import android.view.View;

import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMChatManager;

class PlayerDeleteListener implements View.OnClickListener {
	final PlayerGridAdapter adapter;
	private final ChatUser player;

	PlayerDeleteListener(PlayerGridAdapter adapter, ChatUser item) {
		this.adapter = adapter;
		player = item;
	}

	protected void removePlayer(ChatUser item) {
		// The player is removed first, so changePlayer sees the shortened list before the redraw.
		adapter.activity.players.remove(item);
		adapter.activity.changePlayer();
		adapter.activity.gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (adapter.deleteMode) {
			// Self is detected by comparing the chat user name with the player's chat user name.
			// Clicks outside delete mode do nothing.
			if (EMChatManager.getInstance().getCurrentUser().equals(player.getUsername())) {
				ToastUtil.show(adapter.activity.context, "不能删除自己！", true, false);
			} else
				removePlayer(player);
		}
	}
}
