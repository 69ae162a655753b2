package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;

import com.aldador.golf.R;
import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * Base of the call screens: the call's peer and direction, its tones, the speaker, and the record
 * of the call that is kept in the conversation with the peer.
 */
public class ChatBaseActivity extends Activity {
    EMCallStateChangeListener callStateListener;
    /** The call timer's text when the call ended, e.g. "01:23". */
    String callDruationText;
    CallStatus callStatus = CallStatus.CANCED;
    AudioManager audioManager;
    SoundPool soundPool;
    /** The sound id of raw/outgoing in soundPool. */
    int outgoing;
    Ringtone ringtone;
    boolean isComingCall;
    String username;
    String callId;
    private boolean recorded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null)
            soundPool.release();
        if (ringtone != null && ringtone.isPlaying())
            ringtone.stop();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setMicrophoneMute(false);
        if (callStateListener != null)
            EMChatManager.getInstance().removeCallStateChangeListener(callStateListener);
        super.onDestroy();
    }

    void enableSpeaker() {
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    void disableSpeaker() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Saves the call as a text message in the conversation with the peer: sent for an outgoing
     * call, received for an incoming one. callType 0 is a voice call, 1 a video call. Only the
     * first call of it on a screen saves.
     */
    void recordCall(int callType) {
        if (recorded)
            return;
        recorded = true;
        EMMessage message;
        if (isComingCall) {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(username);
        } else {
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setReceipt(username);
        }
        String text;
        switch (callStatus) {
        case NORMAL:
            text = getString(R.string.call_duration) + callDruationText;
            break;
        case REFUESD:
            text = getString(R.string.Has_refused_to);
            break;
        case BEREFUESD:
            text = getString(R.string.The_other_party_refused_to_accept);
            break;
        case OFFLINE:
            text = getString(R.string.The_other_party_is_not_online);
            break;
        case BUSY:
            text = getString(R.string.The_other_is_on_the_phone_please);
            break;
        case NORESPONSE:
            text = getString(R.string.The_other_party_did_not_answer_new);
            break;
        case UNANSWERED:
            text = getString(R.string.did_not_answer);
            break;
        default:
            text = getString(R.string.Has_been_cancelled);
            break;
        }
        message.addBody(new TextMessageBody(text));
        message.setAttribute(callType == 0 ? "is_voice_call" : "is_video_call", true);
        message.status = EMMessage.Status.SUCCESS;
        EMChatManager.getInstance().getConversation(username).addMessage(message);
    }
}
