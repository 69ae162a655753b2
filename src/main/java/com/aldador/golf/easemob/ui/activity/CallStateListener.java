/*
 * Updates the video call screen as the chat SDK reports call states, writing to fields that
 * VideoCallActivity shares with its base class. Each callback is moved to the UI thread and
 * handled in show. ACCEPTED stops the outgoing tone, starts the call timer and sets callStatus to
 * NORMAL. DISCONNNECTED freezes the timer text, turns the error and the call flags into a
 * CallStatus and a message, then posts recordCall(1), the video-call record, and finish to the
 * activity's handler.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.R;
import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;

/**
 * Shows the video call's states on its screen. When the call ends it picks the status and text
 * for the error, then saves the call record and closes the screen 200 ms later.
 */
class CallStateListener implements EMCallStateChangeListener {
    final VideoCallActivity activity;

    CallStateListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(final CallState callState, final CallError error) {
        // The SDK may deliver this callback on a background thread, and views may only be changed
        // on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(callState, error);
            }
        });
    }

    void show(CallState callState, CallError error) {
        switch (callState) {
        case CONNECTING:
            activity.stateText.setText(R.string.Are_connected_to_each_other);
            break;
        case CONNECTED:
            activity.stateText.setText(R.string.have_connected_with);
            break;
        case ACCEPTED:
            // Stops the looping tone whose stream id CallStartTask saved. The check skips this
            // when no SoundPool was created for this screen.
            if (activity.soundPool != null)
                activity.soundPool.stop(activity.streamId);
            // Unless the user turned on hands-free, audio moves back off the speaker that
            // CallStartTask turned on for the tone.
            if (!activity.handsFree)
                activity.disableSpeaker();
            ((TextView) activity.findViewById(R.id.tv_is_p2p)).setText(EMChatManager
                    .getInstance().isDirectCall() ? R.string.direct_call : R.string.relay_call);
            activity.chronometer.setVisibility(View.VISIBLE);
            // Setting the base to the current elapsedRealtime makes the timer start at 00:00 when
            // the call is accepted.
            activity.chronometer.setBase(SystemClock.elapsedRealtime());
            activity.chronometer.start();
            activity.stateText.setText(R.string.In_the_call);
            // NORMAL makes recordCall write the call duration, and the cancelled branch below
            // tests for it.
            activity.callStatus = CallStatus.NORMAL;
            break;
        case DISCONNNECTED:
            activity.chronometer.stop();
            // The text is read now, before the delayed recordCall, so the record shows the length
            // at hang-up, e.g. "01:23".
            activity.callDruationText = activity.chronometer.getText().toString();
            // The order matters. Explicit SDK errors are checked first, then whether the call was
            // answered, then whether it was incoming, and last whether it ever reached NORMAL.
            if (error == CallError.REJECTED) {
                activity.callStatus = CallStatus.BEREFUESD;
                activity.stateText.setText(R.string.The_other_party_refused_to_accept);
            } else if (error == CallError.ERROR_TRANSPORT) {
                // A transport error changes only the text. callStatus keeps its value: NORMAL if
                // the call was accepted, otherwise whatever it held before, which starts as
                // CANCED.
                activity.stateText.setText(R.string.Connection_failure);
            } else if (error == CallError.ERROR_INAVAILABLE) {
                activity.callStatus = CallStatus.OFFLINE;
                activity.stateText.setText(R.string.The_other_party_is_not_online);
            } else if (error == CallError.ERROR_BUSY) {
                activity.callStatus = CallStatus.BUSY;
                activity.stateText.setText(R.string.The_other_is_on_the_phone_please);
            } else if (error == CallError.ERROR_NORESPONSE) {
                activity.callStatus = CallStatus.NORESPONSE;
                activity.stateText.setText(R.string.The_other_party_did_not_answer_new);
            } else if (activity.answered) {
                activity.callStatus = CallStatus.NORMAL;
                // When this side hung up, the text is left as it is and is not replaced with "the
                // other party hung up".
                if (!activity.hangingUp)
                    activity.stateText.setText(R.string.The_other_is_hang_up);
            } else if (activity.isComingCall) {
                activity.callStatus = CallStatus.UNANSWERED;
                activity.stateText.setText(R.string.did_not_answer);
            } else if (activity.callStatus != CallStatus.NORMAL) {
                activity.callStatus = CallStatus.CANCED;
                activity.stateText.setText(R.string.Has_been_cancelled);
            } else {
                activity.stateText.setText(R.string.hang_up);
            }
            // The 200 ms delay leaves the final text on screen briefly. recordCall saves at most
            // once per screen, so a repeated disconnect cannot add a second record.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.recordCall(1);
                    activity.finish();
                }
            }, 200);
            break;
        default:
            break;
        }
    }
}
