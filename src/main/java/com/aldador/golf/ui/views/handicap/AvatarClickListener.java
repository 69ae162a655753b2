/*
 * Forwards a click on the avatar area of a ScoreTitleRow to that row's handler as a new Message
 * whose what is 79.
 */
package com.aldador.golf.ui.views.handicap;

import android.os.Message;
import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final ScoreTitleRow row;

	AvatarClickListener(ScoreTitleRow row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		Message m = new Message();
		m.what = 79;
		row.handler.sendMessage(m);

	}
}
