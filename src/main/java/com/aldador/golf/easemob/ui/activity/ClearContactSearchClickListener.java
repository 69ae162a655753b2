/*
 * Clear button for the contact search. It empties the search field's text in place, then hides the
 * soft keyboard.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

class ClearContactSearchClickListener implements View.OnClickListener {
    final ContactlistActivity activity;

    ClearContactSearchClickListener(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    public void onClick(View view) {
        this.activity.searchEdit.getText().clear();
        this.activity.hideKeyboard();
    }
}
