/*
 * Turns a tap on one of five menu buttons into 0, 0.5, 1, 1.5 or 2, closes the dialog and passes
 * the value to the hole view's giveHolePar.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class HoleParClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView zeroButton;
    private final TextView halfButton;
    private final TextView oneButton;
    private final TextView onePointFiveButton;
    private final TextView twoButton;
    final ScoreMarkView holeView;

    HoleParClickListener(ScoreMarkView scoreMarkView, Dialog dialog,
            TextView zeroButton, TextView halfButton, TextView oneButton,
            TextView onePointFiveButton, TextView twoButton) {
        holeView = scoreMarkView;
        this.dialog = dialog;
        this.zeroButton = zeroButton;
        this.halfButton = halfButton;
        this.oneButton = oneButton;
        this.onePointFiveButton = onePointFiveButton;
        this.twoButton = twoButton;
    }

    @Override
    public void onClick(View v) {
        // A view that matches none of the five buttons keeps this default, so giveHolePar is still
        // called, with 0.
        float par = 0;
        // Dismissal comes first, so the dialog closes whichever view was tapped.
        dialog.dismiss();
        // Buttons are matched by reference identity, so the listener must get the exact TextView
        // instances found in the shown dialog.
        if (v == zeroButton) {
            par = 0;
        } else if (v == halfButton) {
            par = 0.5f;
        } else if (v == oneButton) {
            par = 1;
        } else if (v == onePointFiveButton) {
            par = 1.5f;
        } else if (v == twoButton) {
            par = 2;
        }
        holeView.giveHolePar(par);
    }
}
