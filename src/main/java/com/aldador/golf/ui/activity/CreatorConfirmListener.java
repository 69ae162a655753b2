package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

import com.aldador.golf.ui.adapter.PersonAdapter;

/**
 * Handles the positive button of the new-creator dialog. It passes the user id currently selected
 * in the shared candidate adapter to the detail screen's changeCreator. The dialog and button
 * arguments are ignored, and the choice comes from the adapter's selectedUserId.
 */
class CreatorConfirmListener implements DialogInterface.OnClickListener {
    /**
     * constructor
     * @param activityCreatorDialogListener listener that opened the dialog
     * @param personAdapter adapter of the candidate players
     */
    CreatorConfirmListener(CreatorDialogListener activityCreatorDialogListener, final PersonAdapter personAdapter) {
        super();
        this.activityCreatorDialogListener = activityCreatorDialogListener;
        this.adapter = personAdapter;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        activityCreatorDialogListener.detailActivity.changeCreator(adapter.selectedUserId);
    }
    
    final CreatorDialogListener activityCreatorDialogListener;
    private final PersonAdapter adapter;
}
