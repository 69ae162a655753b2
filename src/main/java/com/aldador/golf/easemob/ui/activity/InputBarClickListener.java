/*
 * On a tap of the input bar, marks the bar active and resets the input area to text mode. The
 * emotion bar is shown, the voice button is hidden but keeps its space, and the more, add and
 * extra menus are removed.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

import com.aldador.golf.R;

class InputBarClickListener implements android.view.View.OnClickListener {

	InputBarClickListener(ChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public void onClick(View view) {
		chatActivity.inputBar
				.setBackgroundResource(R.drawable.em_input_bar_bg_active);
		chatActivity.moreMenuLayout.setVisibility(View.GONE);
		chatActivity.emotionLayout.setVisibility(View.VISIBLE);
		chatActivity.voiceButton.setVisibility(View.INVISIBLE);
		chatActivity.addMenuLayout.setVisibility(View.GONE);
		chatActivity.extraLayout.setVisibility(View.GONE);
	}

	final ChatActivity chatActivity;
}
