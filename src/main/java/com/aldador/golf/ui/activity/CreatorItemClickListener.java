/*
 * Moves the selection in the new-creator grid to the tapped position by calling selectItem on the
 * adapter that CreatorConfirmListener later reads.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.aldador.golf.ui.adapter.PersonAdapter;

class CreatorItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * constructor
     * @param activityCreatorDialogListener listener that opened the dialog
     * @param personAdapter adapter of the candidate players
     */
    CreatorItemClickListener(CreatorDialogListener activityCreatorDialogListener, final PersonAdapter personAdapter) {
        super();
        this.activityCreatorDialogListener = activityCreatorDialogListener;
        this.adapter = personAdapter;
    }

    public void onItemClick(final AdapterView<?> adapterview, final View view, final int position, final long l) {
        // The grid position indexes the candidate list built by CreatorDialogListener, which
        // already excludes the current creator.
        adapter.selectItem(position);
    }
    
    private final PersonAdapter adapter;
    final CreatorDialogListener activityCreatorDialogListener;
}
