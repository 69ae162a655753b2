/*
 * Receives call state changes from the call engine and posts a matching runnable to the UI thread:
 * CONNECTING, CONNECTED, ACCEPTED and DISCONNNECTED each get their own runnable, with the
 * disconnect error passed along, and other states are ignored.
 */
package com.aldador.golf.easemob.ui.activity;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.easemob.chat.EMCallStateChangeListener.CallState;

class VoiceCallStateListener implements EMCallStateChangeListener {
	final VoiceCallActivity activity;
	VoiceCallStateListener(VoiceCallActivity activity) {
		this.activity = activity;

	}
	@Override
	public void onCallStateChanged(CallState callState, CallError error) {
		switch (callState) {
		case CONNECTING:
			activity.runOnUiThread(new RefreshPeerNameRunnable(this));
			break;
			case CONNECTED:
		    activity.runOnUiThread(new ShowConnectedRunnable(this));
			break;
		    case ACCEPTED:
			activity.runOnUiThread(new ShowInCallRunnable(this));
			break;
			case DISCONNNECTED: 	
 			activity.runOnUiThread(new CallErrorRunnable(this,error));
			break;

			default:
			break;
		}

	}
}
