/*
 * Filters the contact adapter as the search text changes, and shows the clear button only while
 * the text is non-empty.
 */
package com.aldador.golf.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ContactSearchWatcher implements TextWatcher {

	final ActivityContactList activity;
	
	ContactSearchWatcher(ActivityContactList activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Before the contact reply arrives there is no adapter, so typing only toggles the clear
		// button.
		if (activity.searchAdapter != null) {
			activity.searchAdapter.getFilter().filter(s);
		}
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.INVISIBLE);
		}
	}
}
