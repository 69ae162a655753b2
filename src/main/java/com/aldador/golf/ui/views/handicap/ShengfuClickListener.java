/*
 * Sends a new Message whose what is 84 to the group's handler when the win/loss title is clicked;
 * ScoringGroupView attaches it only in the captain's own block.
 */
package com.aldador.golf.ui.views.handicap;

import android.os.Message;
import android.view.View;

class ShengfuClickListener implements View.OnClickListener {
	final ScoringGroupView group;

	ShengfuClickListener(ScoringGroupView group) {
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		Message m = new Message();
		m.what = 84;
		group.handler.sendMessage(m);
	}
}
