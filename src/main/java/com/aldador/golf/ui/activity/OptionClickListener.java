/*
 * Handles a two-option dialog on ActivityScoreSetting: it closes the dialog, stores 0 or 1 in
 * beilvType, copies the tapped label into beilvValue and moves the checked icon to the tapped
 * option. beilvType is sent as win_rate by SubScorecardCreateRequest.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

class OptionClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView firstOption;
    private final TextView secondOption;
    private final Drawable checkedIcon;
    final ActivityScoreSetting activity;

    OptionClickListener(ActivityScoreSetting activity, Dialog dialog, TextView firstOption, Drawable checkedIcon, TextView secondOption) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstOption = firstOption;
        this.checkedIcon = checkedIcon;
        this.secondOption = secondOption;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (view == firstOption) {
            activity.beilvType = 0;
            activity.beilvValue.setText(firstOption.getText());
            firstOption.setCompoundDrawables(null, null, checkedIcon, null);
            // Clearing the other option's right drawable keeps exactly one checked icon between
            // the two views.
            secondOption.setCompoundDrawables(null, null, null, null);
        } else if (view == secondOption) {
            activity.beilvType = 1;
            activity.beilvValue.setText(secondOption.getText());
            secondOption.setCompoundDrawables(null, null, checkedIcon, null);
            firstOption.setCompoundDrawables(null, null, null, null);
        }

    }
}
