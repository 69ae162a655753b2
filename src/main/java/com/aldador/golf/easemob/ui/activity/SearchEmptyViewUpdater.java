package com.aldador.golf.easemob.ui.activity;

class SearchEmptyViewUpdater implements Runnable {
    final ContactSearchWatcher parent;

    SearchEmptyViewUpdater(ContactSearchWatcher watcher) {
        this.parent = watcher;
    }

    /**
     * With rows after filtering, the list info shows; otherwise the empty view shows. 0 is VISIBLE
     * and 8 is GONE.
     */
    public void run() {
        if (this.parent.activity.contactAdapter.getDataCount() > 0) {
            this.parent.activity.layoutInfo.setVisibility(0);
            this.parent.activity.emptyView.setVisibility(8);
        } else {
            this.parent.activity.layoutInfo.setVisibility(8);
            this.parent.activity.emptyView.setVisibility(0);
        }
    }
}
