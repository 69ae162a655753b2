/*
 * A dialog button listener that does nothing of its own.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final ActivitySystemMessage activity;

    EmptyDialogClickListener(ActivitySystemMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
