/*
 * Dialog button listener whose onClick takes no action, whichever button it is attached to.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
    final ActivityScoring activity;

    NoopDialogListener(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
