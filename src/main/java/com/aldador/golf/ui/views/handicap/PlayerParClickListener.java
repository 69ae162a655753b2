/*
 * Maps a tap on one of the five stroke-allowance buttons to 0, 0.5, 1, 1.5 or 2. It closes the
 * dialog first, then hands the value to PlayerHandicapView.givePlayerPar, which posts it through
 * RequestManager.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class PlayerParClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView zeroButton;
    private final TextView halfButton;
    private final TextView oneButton;
    private final TextView onePointFiveButton;
    private final TextView twoButton;
    final PlayerHandicapView handicapView;

    PlayerParClickListener(PlayerHandicapView playerHandicapView, Dialog dialog,
            TextView zeroButton, TextView halfButton, TextView oneButton,
            TextView onePointFiveButton, TextView twoButton) {
        handicapView = playerHandicapView;
        this.dialog = dialog;
        this.zeroButton = zeroButton;
        this.halfButton = halfButton;
        this.oneButton = oneButton;
        this.onePointFiveButton = onePointFiveButton;
        this.twoButton = twoButton;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the five buttons keeps this default, so such a click still sends an
        // allowance of 0.
        float par = 0;
        dialog.dismiss();
        // Comparison is by reference, so the buttons must be the instances found in the shown
        // dialog's view.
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
        handicapView.givePlayerPar(par);
    }
}
