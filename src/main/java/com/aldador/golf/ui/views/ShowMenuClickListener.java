/*
 * Click handler that opens a ScoreMarkItemView's beirang menu, using the stored activity as the
 * dialog's context.
 */
package com.aldador.golf.ui.views;

import android.app.Activity;
import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {

	final ScoreMarkItemView owner;
	private final Activity activity;

	ShowMenuClickListener(ScoreMarkItemView owner,
			Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		owner.showBeirangMenu(activity);
	}
}
