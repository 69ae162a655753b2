/*
 * Shows the stored message as a short toast on the voice call activity when run.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

class VoiceCallToastRunnable implements Runnable {
	final VoiceCallActivity activity;
	private final String message;
	VoiceCallToastRunnable(VoiceCallActivity activity, String message) {
		this.activity = activity;
		this.message = message;

	}

	@Override
	public void run() {
		Toast.makeText(activity,message, Toast.LENGTH_SHORT).show();
	}
}
