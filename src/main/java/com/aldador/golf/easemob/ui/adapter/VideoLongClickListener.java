/*
 * On long press, starts ContextMenu for a result with request code 3. It passes the row position
 * and the ordinal of EMMessage.Type.VIDEO as extras, and returning true consumes the press.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.aldador.golf.easemob.ui.activity.ContextMenu;
import com.easemob.chat.EMMessage;

class VideoLongClickListener implements View.OnLongClickListener {
	final ChatMessageAdapter adapter;
	private final int position;
    VideoLongClickListener(final ChatMessageAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	public boolean onLongClick(View v) {
		
		adapter.activity.startActivityForResult(new Intent(adapter.activity, ContextMenu.class).putExtra("position", position)
				.putExtra("type", EMMessage.Type.VIDEO.ordinal()),
				3);
		return true;
	}
}
