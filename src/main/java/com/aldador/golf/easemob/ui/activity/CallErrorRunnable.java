/*
 * Runs on the UI thread when the voice call disconnects: it stops the chronometer, keeps its shown
 * text as the call duration, then picks a status and message from the error and the call flags
 * before scheduling the close. Branches are tested in order, so an explicit error wins over the
 * isAnswered and isIncomingCall flags.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.R;
import com.easemob.chat.EMCallStateChangeListener.CallError;

class CallErrorRunnable implements Runnable {
	final VoiceCallStateListener listener;
	private final CallError error;
	CallErrorRunnable(VoiceCallStateListener listener, CallError error) {
		this.listener = listener;
		this.error = error;
	}
	/**
	 * The 200 ms delay on the activity handler leaves the final status text visible before
	 * FinishCallRunnable saves the record and closes the screen.
	 */
	private void scheduleFinish() {
		listener.activity.handler.postDelayed(new FinishCallRunnable(this), 200);
	}
	@Override
	public void run() {
		listener.activity.chronometer.stop();
		// Read after stop, so the stored duration matches the frozen display.
		listener.activity.callDuration = listener.activity.chronometer.getText().toString();
		String refused = listener.activity.getResources().getString(
				R.string.The_other_party_refused_to_accept);
		String connectionFailed = listener.activity.getResources().getString(R.string.Connection_failure);
		String otherOffline = listener.activity.getResources()
				.getString(R.string.The_other_party_is_not_online);
		String otherBusy = listener.activity.getResources().getString(
				R.string.The_other_is_on_the_phone_please);
		String otherNoAnswer = listener.activity.getResources().getString(
				R.string.The_other_party_did_not_answer_new);
		String otherHungUp = listener.activity.getResources().getString(
				R.string.The_other_is_hang_up);
		String notAnswered = listener.activity.getResources().getString(R.string.did_not_answer);
		String cancelled = listener.activity.getResources().getString(
				R.string.Has_been_cancelled);
		String hungUp = listener.activity.getResources().getString(R.string.hang_up);

		if (error == CallError.REJECTED) {
			listener.activity.callingState = CallStatus.BEREFUESD;
			listener.activity.callStateTextView.setText(refused);
			
		} else if (error == CallError.ERROR_TRANSPORT) {
			// A transport error changes only the text; callingState keeps its previous value.
			listener.activity.callStateTextView.setText(connectionFailed);
		} else if (error == CallError.ERROR_INAVAILABLE) {
			listener.activity.callingState = CallStatus.OFFLINE;
			listener.activity.callStateTextView.setText(otherOffline);
		} else if (error == CallError.ERROR_BUSY) {
			listener.activity.callingState = CallStatus.BUSY;
			listener.activity.callStateTextView.setText(otherBusy);
		} else if (error == CallError.ERROR_NORESPONSE) {
			listener.activity.callingState = CallStatus.NORESPONSE;
			listener.activity.callStateTextView.setText(otherNoAnswer);
			
		} else if (listener.activity.isAnswered)
		{
			// No error code and the call was answered: a normal end, with the other-party-hung-up
			// text only when endCallTriggerByMe is false; otherwise the text is left as it was.
			listener.activity.callingState = CallStatus.NORMAL;
			if(! listener.activity.endCallTriggerByMe)
			listener.activity.callStateTextView.setText(otherHungUp);
		}
		else if (listener.activity.isIncomingCall) {
			listener.activity.callingState = CallStatus.UNANSWERED;
			listener.activity.callStateTextView.setText(notAnswered);
		}
		else {
			// Outgoing and never answered: any state other than NORMAL becomes CANCED with the
			// cancelled text, while NORMAL keeps its state and shows the hang-up text.
			if (listener.activity.callingState != CallStatus.NORMAL) {
				listener.activity.callingState = CallStatus.CANCED;
				listener.activity.callStateTextView.setText(cancelled);

			} else {
				listener.activity.callStateTextView.setText(hungUp);
			}
		}
		scheduleFinish();

	}
}
