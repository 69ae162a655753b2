/*
 * Run on the UI thread once the call is accepted: it stops the ringing sound, turns the speaker
 * off unless hands-free is on, shows whether the call is direct or relayed, starts the timer from
 * zero and marks the call NORMAL.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.R;
import com.easemob.chat.EMChatManager;

class ShowInCallRunnable implements Runnable {
	final VoiceCallStateListener listener;
	ShowInCallRunnable(VoiceCallStateListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		// Any exception while stopping the ringing stream is caught so the in-call setup below
		// still runs.
		try {
			if (listener.activity.soundPool != null) {
				listener.activity.soundPool.stop(listener.activity.streamId);
			}
		} catch (Exception e) {

		}
		if(!listener.activity.isHandsfree)
		    listener.activity.closeSpeaker();
		// 根据isp_p2p的值确认当前通话是否为p2p直接通话
		((TextView) listener.activity.findViewById(R.id.tv_is_p2p))
				.setText(EMChatManager.getInstance().isDirectCall() ? R.string.direct_call
						: R.string.relay_call);

		listener.activity.chronometer.setVisibility(View.VISIBLE);
		// A base of now makes the chronometer count from zero.
		listener.activity.chronometer.setBase(SystemClock.elapsedRealtime());
		// 开始记时
		listener.activity.chronometer.start();
		String callingState = listener.activity.getResources().getString(
				R.string.In_the_call);
		listener.activity.callStateTextView.setText(callingState);
		
		listener.activity.callingState = CallStatus.NORMAL;

	}
}
