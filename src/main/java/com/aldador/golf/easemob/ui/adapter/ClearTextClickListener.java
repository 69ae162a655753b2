/*
 * Click handler for a search clear control. It empties the EditText's existing Editable in place,
 * so any TextWatcher on that field sees the change as an ordinary edit.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements View.OnClickListener {

    final SearchableAdapter adapter;
    private final EditText searchEdit;

    ClearTextClickListener(final SearchableAdapter adapter, final EditText searchEdit) {
        this.adapter = adapter;
        this.searchEdit = searchEdit;
    }
    public void onClick(View v) {
        searchEdit.getText().clear();
        
    }
}
