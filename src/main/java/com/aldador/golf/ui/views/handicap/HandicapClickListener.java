/*
 * Handles taps on a player's handicap label. For another player it opens the stroke-allowance menu
 * on the owning view. For the local user it asks that view to post its refresh message instead.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Activity;
import android.view.View;

import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;

class HandicapClickListener implements View.OnClickListener {
    final PlayerHandicapView handicapView;
    private final Member player;
    private final Activity activity;

    HandicapClickListener(PlayerHandicapView playerHandicapView,
            Member player, Activity activity) {
        this.handicapView = playerHandicapView;
        this.player = player;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!GolfUtils.isMe(player)) {
            handicapView.showHandicapMenu(activity);
        } else {
            handicapView.sendRefreshMessage();
        }
    }
}
