/*
 * Click handler that reports a header tap by sending a fresh message with what = 79 through the
 * row's handler.
 */
package com.aldador.golf.ui.views;

import android.os.Message;
import android.view.View;

class HeaderClickListener implements View.OnClickListener {
	final PlayerHeaderRow table;

	HeaderClickListener(PlayerHeaderRow scoreTableView) {
		table = scoreTableView;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.what = 79;
		table.handler.sendMessage(msg);
	}
}
