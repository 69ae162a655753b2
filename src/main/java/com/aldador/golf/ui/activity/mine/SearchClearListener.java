/*
 * Clear-button handler that empties the search field, which also fires the search watcher, and
 * then hides the keyboard.
 */
package com.aldador.golf.ui.activity.mine;

import android.view.View;

class SearchClearListener implements View.OnClickListener {

    final ActivityContactList activity;
    
    SearchClearListener(ActivityContactList activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.queryEdit.getText().clear();
        activity.hideKeyboard();
    }

}
