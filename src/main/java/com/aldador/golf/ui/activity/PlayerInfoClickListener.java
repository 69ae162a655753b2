/*
 * Opens the profile of the player at a fixed adapter position when the avatar is tapped, through
 * ContactManager. When that player is the current user, the tap does nothing. The position is
 * captured when the row is bound, and the player is read from the adapter's users at click time.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import com.aldador.golf.easemob.avatar.ContactManager;

import static com.aldador.golf.util.GolfUtils.isMe;

class PlayerInfoClickListener implements View.OnClickListener {
    /**
     * constructor
     * @param playerListAdapter adapter of the players
     * @param position position of the player
     */
    PlayerInfoClickListener(PlayerListAdapter playerListAdapter, final int position) {
        super();
        this.playerListAdapter = playerListAdapter;
        this.position = position;
    }

    public void onClick(final View v) {
        if (!isMe(playerListAdapter.users.get(position).user_id)) {
            ContactManager.getInstance(playerListAdapter.hostActivity).getFriendInfoAndGotoUserInfoActivity(playerListAdapter.detailActivity, playerListAdapter.users.get(position).user_id);
        }
    }
    
    final PlayerListAdapter playerListAdapter;
    private final int position;
}
