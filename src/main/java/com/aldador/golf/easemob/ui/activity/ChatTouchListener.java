/*
 * On any touch of its view, hides the chat screen's panels and resets the input area to text mode,
 * with the emotion bar shown and the voice button and extra menus hidden.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements android.view.View.OnTouchListener {

	ChatTouchListener(ChatActivity chatactivity) {
		chatActivity = chatactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		chatActivity.hidePanels();
		chatActivity.moreMenuLayout.setVisibility(View.GONE);
		chatActivity.emotionLayout.setVisibility(View.VISIBLE);
		chatActivity.voiceButton.setVisibility(View.INVISIBLE);
		chatActivity.addMenuLayout.setVisibility(View.GONE);
		chatActivity.extraLayout.setVisibility(View.GONE);
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}

	final ChatActivity chatActivity;
}
