/*
 * Handles the tee-color dialog on ActivityScoreSetting: the tapped image view closes the dialog,
 * sets tTaiIndex to a one-based position and shows a fixed label in tTaiValue. That index is what
 * SuperScorecardCreateRequest and SubScorecardCreateRequest later send as tplatform.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

class ColorClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final ImageView firstColorView;
    private final ImageView secondColorView;
    private final ImageView thirdColorView;
    private final ImageView fourthColorView;
    private final ImageView fifthColorView;
    final ActivityScoreSetting activity;

    ColorClickListener(ActivityScoreSetting activity, Dialog dialog, ImageView firstColorView, ImageView secondColorView, ImageView thirdColorView, ImageView fourthColorView, ImageView fifthColorView) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstColorView = firstColorView;
        this.secondColorView = secondColorView;
        this.thirdColorView = thirdColorView;
        this.fourthColorView = fourthColorView;
        this.fifthColorView = fifthColorView;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the check, so even a tap on an unmatched view dismisses it
        // without changing tTaiIndex.
        dialog.dismiss();
        if (view == firstColorView) {
            // Indexes run 1 to 5 in the order of the constructor's image arguments, so the first
            // view gives 1 and the fifth gives 5, and no view yields 0.
            activity.tTaiIndex = 1;
            activity.tTaiValue.setText("金T");
        } else if (view == secondColorView) {
            activity.tTaiIndex = 2;
            activity.tTaiValue.setText("蓝T");
        } else if (view == thirdColorView) {
            activity.tTaiIndex = 3;
            activity.tTaiValue.setText("白T");
        } else if (view == fourthColorView) {
            activity.tTaiIndex = 4;
            activity.tTaiValue.setText("红T");
        } else if (view == fifthColorView) {
            activity.tTaiIndex = 5;
            activity.tTaiValue.setText("黑T");
        }
    }
}
