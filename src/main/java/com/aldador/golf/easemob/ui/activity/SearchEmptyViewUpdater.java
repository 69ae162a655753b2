/*
 * A delayed check posted from onTextChanged. It shows the info layout when the filtered contact
 * adapter has items and the empty view when it has none; it ignores the search text.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

class SearchEmptyViewUpdater implements Runnable {
    final ContactSearchWatcher parent;

    SearchEmptyViewUpdater(ContactSearchWatcher watcher) {
        this.parent = watcher;
    }

    public void run() {
        if (this.parent.activity.contactAdapter.getDataCount() > 0) {
            this.parent.activity.layoutInfo.setVisibility(View.VISIBLE);
            this.parent.activity.emptyView.setVisibility(View.GONE);
        } else {
            this.parent.activity.layoutInfo.setVisibility(View.GONE);
            this.parent.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
