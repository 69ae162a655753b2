/*
 * Run on the UI thread when the call reaches CONNECTED; it shows the have-connected-with string in
 * the call status view.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.R;

class ShowConnectedRunnable implements Runnable {
	final VoiceCallStateListener listener;
	ShowConnectedRunnable(VoiceCallStateListener listener) {
		this.listener = listener;

	}

	@Override
	public void run() {
		String st3 = listener.activity.getResources().getString(
				R.string.have_connected_with);
		listener.activity.callStateTextView.setText(st3);
	}
}
