/*
 * Handles taps in a two-option dialog on ActivityScoreCreateWanfa: the dialog always closes, and
 * the tapped option sets the activity's beilvRule to 0 or 1 and copies its own label into
 * beilvText.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class ChoiceClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView firstOption;
    private final TextView secondOption;
    final ActivityScoreCreateWanfa activity;

    ChoiceClickListener(ActivityScoreCreateWanfa activity, Dialog dialog, TextView firstOption, TextView secondOption) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Views are matched by identity, so a tap on any other view only closes the dialog and
        // leaves beilvRule unchanged.
        if (view == firstOption) {
            activity.beilvRule = 0;
            activity.beilvText.setText(firstOption.getText());
        } else if (view == secondOption) {
            activity.beilvRule = 1;
            activity.beilvText.setText(secondOption.getText());
        }
    }
}
