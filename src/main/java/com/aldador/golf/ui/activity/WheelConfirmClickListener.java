/*
 * Serves the confirm and cancel buttons of the player-count wheel dialog on
 * ActivityScoreCreateWanfa; confirm stores the count and shows it, while cancel only closes the
 * dialog.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import common.wheel.WheelView;

/**
 * 选择打球人数
 */
class WheelConfirmClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView confirmView;
    private final TextView cancelView;
    private final WheelView wheelView;
    final ActivityScoreCreateWanfa activity;

    WheelConfirmClickListener(ActivityScoreCreateWanfa activity, WheelView wheelView, TextView confirmView, Dialog dialog, TextView cancelView) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.confirmView = confirmView;
        this.dialog = dialog;
        this.cancelView = cancelView;
    }

    @Override
    public void onClick(View view) {
        try {
            // The wheel index is zero-based, so adding 1 gives the count: index 0 means 1 player,
            // index 3 means 4.
            int nCurITem = wheelView.getCurrentItem() + 1;
            if (view == confirmView) {
                activity.playersCount = nCurITem;
                dialog.dismiss();
                activity.playersCountText.setText(nCurITem + "");
            } else if (view == cancelView) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
