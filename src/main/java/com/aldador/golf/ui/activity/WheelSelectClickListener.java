/*
 * Applies the same confirm-and-cancel handling to the player-count wheel on ActivityScoreSetting,
 * storing the chosen count in playerCount and showing it in playersCountValue.
 */
package com.aldador.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import common.wheel.WheelView;

class WheelSelectClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView confirmView;
    private final TextView cancelView;
    private final WheelView wheelView;
    final ActivityScoreSetting activity;

    WheelSelectClickListener(ActivityScoreSetting activity, WheelView wheelView, TextView confirmView, Dialog dialog, TextView cancelView) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.confirmView = confirmView;
        this.dialog = dialog;
        this.cancelView = cancelView;
    }

    @Override
    public void onClick(View view) {
        try {
            // Adding 1 turns the zero-based wheel index into a count, so the top entry means 1
            // player.
            int nCurITem = wheelView.getCurrentItem() + 1;
            if (view == confirmView) {
                activity.playerCount = nCurITem;
                dialog.dismiss();
                activity.playersCountValue.setText(nCurITem + "");
            } else if (view == cancelView) {
                dialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
