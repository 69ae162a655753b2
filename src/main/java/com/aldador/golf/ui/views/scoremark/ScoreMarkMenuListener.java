/*
 * Closes the stroke-allowance dialog and writes the chosen value as text into the owning cell's
 * beirangText. Unlike the handicap listeners, it issues no request and only changes what is shown.
 */
package com.aldador.golf.ui.views.scoremark;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class ScoreMarkMenuListener implements View.OnClickListener {
    final ScoreMarkItemView scoreMarkView;
    private final Dialog dialog;
    private final TextView zeroButton;
    private final TextView halfButton;
    private final TextView oneButton;
    private final TextView onePointFiveButton;
    private final TextView twoButton;

    ScoreMarkMenuListener(ScoreMarkItemView scoreMarkItemView,
            Dialog dialog, TextView zeroButton,
            TextView halfButton, TextView oneButton,
            TextView onePointFiveButton, TextView twoButton) {
        scoreMarkView = scoreMarkItemView;
        this.dialog = dialog;
        this.zeroButton = zeroButton;
        this.halfButton = halfButton;
        this.oneButton = oneButton;
        this.onePointFiveButton = onePointFiveButton;
        this.twoButton = twoButton;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Buttons are matched by reference; a view matching none of them leaves the label
        // unchanged, though the dialog is still dismissed.
        if (v == zeroButton) {
            // Values are written as fixed strings, so the label reads exactly "0.5" and not a
            // formatted float.
            scoreMarkView.beirangText.setText("0");
        } else if (v == halfButton) {
            scoreMarkView.beirangText.setText("0.5");
        } else if (v == oneButton) {
            scoreMarkView.beirangText.setText("1");
        } else if (v == onePointFiveButton) {
            scoreMarkView.beirangText.setText("1.5");
        } else if (v == twoButton) {
            scoreMarkView.beirangText.setText("2");
        }
    }
}
