/*
 * Switches the input bar background as focus changes: a true flag, meaning focus was gained,
 * selects the active drawable, and false selects the normal one.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

import com.aldador.golf.R;

class InputBarFocusListener implements android.view.View.OnFocusChangeListener {

	InputBarFocusListener(ChatActivity activity) {
		chatActivity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean flag) {
		if (flag)
			chatActivity.inputBar
					.setBackgroundResource(R.drawable.em_input_bar_bg_active);
		else
			chatActivity.inputBar
					.setBackgroundResource(R.drawable.em_input_bar_bg_normal);
	}

	final ChatActivity chatActivity;
}
