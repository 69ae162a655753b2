/*
 * Click handler for a score table's title that sends a fresh message with what = 84 through the
 * table's shared handler.
 */
package com.aldador.golf.ui.views;

import android.os.Message;
import android.view.View;

class TitleClickListener implements View.OnClickListener {
	final ScoreTableView table;

	TitleClickListener(ScoreTableView scoreTableView) {
		table = scoreTableView;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.what = 84;
		table.handler.sendMessage(msg);
	}
}
