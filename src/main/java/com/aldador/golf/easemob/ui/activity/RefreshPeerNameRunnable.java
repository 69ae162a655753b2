/*
 * Run on the UI thread when the call enters CONNECTING; it puts the activity's connecting text
 * into the call status view.
 */
package com.aldador.golf.easemob.ui.activity;

class RefreshPeerNameRunnable implements Runnable {
	final VoiceCallStateListener listener;

	RefreshPeerNameRunnable(VoiceCallStateListener listener) {
		this.listener = listener;

	}
	@Override
	public void run() {
		listener.activity.callStateTextView.setText(listener.activity.connectingText);
	}
}
