/*
 * Drives a SearchableAdapter's filter from a search box and toggles its clear button. Each change
 * refilters with the whole current text and shows the button only while the text is non-empty, so
 * deleting the last character hides it again.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

class SearchTextWatcher implements TextWatcher {
	final SearchableAdapter adapter;
    SearchTextWatcher(final SearchableAdapter adapter, final ImageButton clearSearch) {
		this.adapter = adapter;
		this.clearButton = clearSearch;
	}
	public void afterTextChanged(Editable arg0) {
        
    }

    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
       
    }

    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
		adapter.getFilter().filter(cs);
        if (cs.length() > 0)
			clearButton.setVisibility(View.VISIBLE);
		else
			clearButton.setVisibility(View.INVISIBLE);

		
    }
    private final ImageButton clearButton;
}
