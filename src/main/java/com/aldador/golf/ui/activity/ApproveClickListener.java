package com.aldador.golf.ui.activity;

import android.view.View;

/**
 * Pass button of a pending player.
 */
class ApproveClickListener implements View.OnClickListener {
    /**
     * constructor
     * @param playerListAdapter adapter of the players
     * @param position position of the player
     */
    ApproveClickListener(PlayerListAdapter playerListAdapter, final int position) {
        super();
        this.playerListAdapter = playerListAdapter;
        this.position = position;
    }

    public void onClick(final View view) {
        // Passes 1 to checkJoin. RejectClickListener passes 0 after the same lookup by position.
        playerListAdapter.detailActivity.checkJoin(playerListAdapter.users.get(position).user_id, 1);
    }
    
    final PlayerListAdapter playerListAdapter;
    private final int position;
}
