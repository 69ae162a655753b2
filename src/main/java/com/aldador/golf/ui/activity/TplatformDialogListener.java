/*
 * Click handler for the five tee options of a selection dialog. It dismisses the dialog on any
 * click, then maps the clicked option view to tee number 1 to 5.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

class TplatformDialogListener implements View.OnClickListener {
    final ActivityScoring activity;
    private final Dialog dialog;
    private final ImageView option2;
    private final ImageView option5;
    private final ImageView option4;
    private final ImageView option3;
    private final ImageView option1;

    TplatformDialogListener(ActivityScoring activity, Dialog dialog, ImageView option1, ImageView option2, ImageView option3, ImageView option4, ImageView option5) {
        this.activity = activity;
        this.dialog = dialog;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v == option1) {
            // changeT runs only when the chosen number differs from myPlayer.tplatform. Picking
            // option 3 while already on tee 3 just closes the dialog with no change request.
            if (activity.myPlayer.tplatform != 1)
                activity.changeT(1);
        } else if (v == option2) {
            if (activity.myPlayer.tplatform != 2)
                activity.changeT(2);
        } else if (v == option3) {
            if (activity.myPlayer.tplatform != 3)
                activity.changeT(3);
        } else if (v == option4) {
            if (activity.myPlayer.tplatform != 4)
                activity.changeT(4);
        } else if (v == option5) {
            if (activity.myPlayer.tplatform != 5)
                activity.changeT(5);
        }
    }
}
