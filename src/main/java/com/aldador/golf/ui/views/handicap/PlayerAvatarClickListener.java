/*
 * Opens another player's profile when their avatar is tapped. It asks the shared ContactManager to
 * fetch that user's friend info and move to the user info screen, and taps on the local user's own
 * avatar do nothing.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Activity;
import android.view.View;

import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;

class PlayerAvatarClickListener implements View.OnClickListener {
    final PlayerHandicapView handicapView;
    private final Member player;
    private final Activity activity;

    PlayerAvatarClickListener(PlayerHandicapView playerHandicapView, Member player,
            Activity activity) {
        this.handicapView = playerHandicapView;
        this.player = player;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Identity is checked here by user_id rather than by passing the Member object.
        if (!GolfUtils.isMe(player.user_id)) {
            final ContactManager contactManager = ContactManager
                    .getInstance(activity);
            contactManager.getFriendInfoAndGotoUserInfoActivity(activity,
                    player.user_id);
        }
    }
}
