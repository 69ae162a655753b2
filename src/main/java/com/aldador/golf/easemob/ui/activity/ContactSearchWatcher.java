/*
 * Live search over the contact list. Each text change filters the adapter, shows or hides the
 * clear button, and schedules a check 100 ms later that chooses between the info layout and the
 * empty view. afterTextChanged schedules a second, text-aware check with the same delay, so each
 * edit posts two updaters.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ContactSearchWatcher implements TextWatcher {
    final ContactlistActivity activity;

    ContactSearchWatcher(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    public void afterTextChanged(Editable editable) {
        // The delay gives the adapter's filter, which runs asynchronously, time to publish before
        // getDataCount is read.
        new Handler().postDelayed(new DelayedSearchEmptyViewUpdater(this, editable), 100L);
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        this.activity.contactAdapter.getFilter().filter(text);
        if (text.length() > 0) {
            // INVISIBLE, not GONE, so the hidden button keeps its space.
            this.activity.searchClearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.searchClearButton.setVisibility(View.INVISIBLE);
        }
        new Handler().postDelayed(new SearchEmptyViewUpdater(this), 100L);
    }
}
