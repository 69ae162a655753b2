/*
 * A delayed check posted from afterTextChanged. It decides whether the contact list's info layout
 * or its empty view is shown.
 */
package com.aldador.golf.easemob.ui.activity;

import android.text.Editable;
import android.view.View;

class DelayedSearchEmptyViewUpdater implements Runnable {
    final ContactSearchWatcher parent;

    /**
     * Holds the live Editable, so run() reads the text as it is after the delay, not as it was
     * when the check was posted.
     */
    private final Editable text;

    DelayedSearchEmptyViewUpdater(ContactSearchWatcher watcher, Editable editable) {
        this.parent = watcher;
        this.text = editable;
    }

    public void run() {
        // Empty search text always shows the info layout, even when the adapter has no data, so a
        // cleared search never shows the empty view.
        if (this.text.toString().length() == 0) {
            this.parent.activity.layoutInfo.setVisibility(View.VISIBLE);
            this.parent.activity.emptyView.setVisibility(View.GONE);
    	} else {
            // When text is present, the empty view appears only if the filtered adapter reports
            // zero items.
            if (this.parent.activity.contactAdapter.getDataCount() > 0) {
                this.parent.activity.layoutInfo.setVisibility(View.VISIBLE);
                this.parent.activity.emptyView.setVisibility(View.GONE);
            } else {
                this.parent.activity.layoutInfo.setVisibility(View.GONE);
                this.parent.activity.emptyView.setVisibility(View.VISIBLE);
            }
    	}
    }
}
