/*
 * Plays the call sound and stores the returned stream id, which ShowInCallRunnable later uses to
 * stop it.
 */
package com.aldador.golf.easemob.ui.activity;

class InitCallRunnable implements Runnable {
	final VoiceCallActivity activity;
	InitCallRunnable(VoiceCallActivity activity) {
		this.activity = activity;

	}
	@Override
	public void run() {

		activity.streamId = activity.playCallSound();
	}

}
