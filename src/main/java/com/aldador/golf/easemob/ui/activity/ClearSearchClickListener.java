/*
 * Clear button handler for the conversation search: it empties the search text in place, then
 * hides the keyboard.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

class ClearSearchClickListener implements android.view.View.OnClickListener {

	ClearSearchClickListener(ChatAllHistoryActivity chatallhistoryactivity) {
		historyActivity = chatallhistoryactivity;
	}

	@Override
	public void onClick(View view) {
		historyActivity.searchEdit.getText().clear();
		historyActivity.hideKeyboard();
	}

	final ChatAllHistoryActivity historyActivity;
}
