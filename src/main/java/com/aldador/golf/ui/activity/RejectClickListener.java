package com.aldador.golf.ui.activity;

import android.view.View;

/**
 * Delete button of a pending player.
 */
class RejectClickListener implements View.OnClickListener {
    /**
     * constructor
     * @param playerListAdapter adapter of the players
     * @param position position of the player
     */
    RejectClickListener(PlayerListAdapter playerListAdapter, final int position) {
        super();
        this.playerListAdapter = playerListAdapter;
        this.position = position;
    }

    public void onClick(final View view) {
        // The player is looked up by position when tapped, so users must not be reordered while
        // the row is shown.
        playerListAdapter.detailActivity.checkJoin(playerListAdapter.users.get(position).user_id, 0);
    }

    final PlayerListAdapter playerListAdapter;
    private final int position;
}
