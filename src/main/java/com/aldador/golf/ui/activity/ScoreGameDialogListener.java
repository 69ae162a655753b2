/*
 * Dialog button listener that starts the game's scoring through the activity's scoreGame,
 * whichever button index it receives.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

class ScoreGameDialogListener implements DialogInterface.OnClickListener {
	final ActivityScoring1vsN activity;

	ScoreGameDialogListener(ActivityScoring1vsN activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.scoreGame();
	}
}
