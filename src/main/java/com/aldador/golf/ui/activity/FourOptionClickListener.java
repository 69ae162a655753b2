/*
 * Handles the four-option rule dialog on ActivityScoreSetting: after the dialog closes, the tapped
 * option writes a code into ruleType, copies its label into playRuleValue and gets the checked
 * icon on its right side. ruleType is what SubScorecardCreateRequest sends as coach_rules.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

class FourOptionClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView firstOption;
    private final TextView secondOption;
    private final TextView thirdOption;
    private final TextView fourthOption;
    private final Drawable checkedIcon;
    final ActivityScoreSetting activity;

    FourOptionClickListener(ActivityScoreSetting activity, Dialog dialog, TextView firstOption, Drawable checkedIcon, TextView secondOption, TextView thirdOption, TextView fourthOption) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstOption = firstOption;
        this.checkedIcon = checkedIcon;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Codes do not follow screen order: the first and second options give 0 and 1, but the
        // third gives 3 and the fourth gives 2.
        if (view == firstOption) {
            activity.ruleType = 0;
            activity.playRuleValue.setText(firstOption.getText());
            // setCompoundDrawables draws the icon at the bounds it already has, so the caller must
            // have set those bounds; the right slot is the third argument.
            firstOption.setCompoundDrawables(null, null, checkedIcon, null);
        } else if (view == secondOption) {
            activity.ruleType = 1;
            activity.playRuleValue.setText(secondOption.getText());
            secondOption.setCompoundDrawables(null, null, checkedIcon, null);
        } else if (view == thirdOption) {
            activity.ruleType = 3;
            activity.playRuleValue.setText(thirdOption.getText());
            thirdOption.setCompoundDrawables(null, null, checkedIcon, null);
        } else if (view == fourthOption) {
            activity.ruleType = 2;
            activity.playRuleValue.setText(fourthOption.getText());
            fourthOption.setCompoundDrawables(null, null, checkedIcon, null);
        }

    }
}
