/*
 * Filters the conversation list as the search text changes and shows the clear button only while
 * the text is not empty. The before and after callbacks do nothing.
 */
package com.aldador.golf.easemob.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	SearchTextWatcher(ChatAllHistoryActivity chatallhistoryactivity) {
		historyActivity = chatallhistoryactivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
		historyActivity.conversationAdapter.getFilter().filter(charsequence);
		// Empty text makes the button INVISIBLE, which keeps its layout space.
		if (charsequence.length() > 0)
			historyActivity.searchClearButton.setVisibility(View.VISIBLE);
		else
			historyActivity.searchClearButton.setVisibility(View.INVISIBLE);
	}

	final ChatAllHistoryActivity historyActivity;
}
