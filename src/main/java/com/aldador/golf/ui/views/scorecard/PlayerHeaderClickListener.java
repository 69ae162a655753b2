/*
 * Forwards a click on a header's handicapPoints view to showBeirangMenu on its owning
 * PlayerScoreHeader. The stored activity is used as the dialog context.
 */
package com.aldador.golf.ui.views.scorecard;

import android.app.Activity;
import android.view.View;

class PlayerHeaderClickListener implements View.OnClickListener{
	private final Activity activity;
	final PlayerScoreHeader owner;

	PlayerHeaderClickListener(PlayerScoreHeader owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		owner.showBeirangMenu(activity);
	}
	
}
