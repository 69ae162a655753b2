/*
 * Runs one voice call, outgoing or incoming, from the intent extras: it registers a
 * VoiceCallStateListener with the chat manager, then either dials at once with the outgoing tone
 * loaded into a SoundPool or plays the device ringtone until the user answers or refuses. Button
 * taps in onClick drive the call through the chat manager, and the chronometer, callingState and
 * callDuration are copied into the base class by saveCallRecord before recordCall stores the call.
 * AppInstance.inCall is set while the screen lives and cleared in onDestroy, which also drops
 * every pending handler callback.
 */
package com.aldador.golf.easemob.ui.activity;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.util.UUID;

/**
 * Voice call screen for both sides of a call (extras "username" and "isComingCall"). An outgoing
 * call dials at once with the outgoing tone; an incoming one rings until answered or refused.
 */
public class VoiceCallActivity extends ChatBaseActivity implements View.OnClickListener {
    /**
     * Id of the playing outgoing-tone stream; the hang-up button stops the stream held here, so a
     * value returned by playCallSound must be stored here to be stopped.
     */
    int streamId;
    Handler handler = new Handler();
    Chronometer chronometer;
    String callDuration;
    /**
     * Starts as CANCED and changes only on refuse in this class; saveCallRecord copies it into the
     * record.
     */
    CallStatus callingState = CallStatus.CANCED;
    TextView callStateTextView;
    boolean isAnswered;
    boolean endCallTriggerByMe;
    boolean isIncomingCall;
    boolean isHandsfree;
    String connectingText;
    private View comingCallLayout;
    private View voiceControlLayout;
    private Button refuseButton;
    private Button answerButton;
    private Button hangupButton;
    private ImageView muteImage;
    private ImageView handsFreeImage;
    private boolean muted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen closes instead of dialling again or registering a second state
        // listener.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        setContentView(R.layout.em_activity_voice_call);
        AppInstance.getInstance().inCall = true;
        callStateTextView = (TextView) findViewById(R.id.tv_call_state);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        comingCallLayout = findViewById(R.id.ll_coming_call);
        voiceControlLayout = findViewById(R.id.ll_voice_control);
        refuseButton = (Button) findViewById(R.id.btn_refuse_call);
        answerButton = (Button) findViewById(R.id.btn_answer_call);
        hangupButton = (Button) findViewById(R.id.btn_hangup_call);
        muteImage = (ImageView) findViewById(R.id.iv_mute);
        handsFreeImage = (ImageView) findViewById(R.id.iv_handsfree);
        refuseButton.setOnClickListener(this);
        answerButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        muteImage.setOnClickListener(this);
        handsFreeImage.setOnClickListener(this);

        // A new random id for each call screen.
        callId = UUID.randomUUID().toString();
        username = getIntent().getStringExtra("username");
        isIncomingCall = getIntent().getBooleanExtra("isComingCall", false);
        isComingCall = isIncomingCall;
        ((TextView) findViewById(R.id.tv_nick)).setText(username);
        callStateListener = new VoiceCallStateListener(this);
        // The listener is registered before dialling so no state change of this call is missed.
        EMChatManager.getInstance().addVoiceCallStateChangeListener(callStateListener);

        if (!isIncomingCall) {
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            // The tone loads asynchronously; outgoing keeps the sound id that playCallSound needs.
            outgoing = soundPool.load(this, R.raw.outgoing, 1);
            comingCallLayout.setVisibility(View.INVISIBLE);
            connectingText = getString(R.string.Are_connected_to_each_other);
            callStateTextView.setText(connectingText);
            // Runs 300 ms later on the main thread; onDestroy removes it if the screen closes
            // first.
            handler.postDelayed(new InitCallRunnable(this), 300);
            try {
                EMChatManager.getInstance().makeVoiceCall(username);
            } catch (EMServiceNotReadyException e) {
                // Called on the main thread this runs at once, so the toast is shown before
                // finish.
                runOnUiThread(new VoiceCallToastRunnable(this,
                        getString(R.string.Is_not_yet_connected_to_the_server)));
                finish();
            }
        } else {
            voiceControlLayout.setVisibility(View.INVISIBLE);
            // The ringtone plays on the speaker until the answer or refuse button stops it.
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            ringtone = RingtoneManager.getRingtone(this,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            ringtone.play();
        }
    }

    /** Plays the outgoing tone on the speaker, looping, and returns its stream id. */
    int playCallSound() {
        enableSpeaker();
        // Volume 0.3 on both sides, priority 1, loop -1 repeats until stopped, rate 1 is normal
        // speed.
        return soundPool.play(outgoing, 0.3f, 0.3f, 1, -1, 1);
    }

    void closeSpeaker() {
        disableSpeaker();
    }

    void saveCallRecord(int callType) {
        // Fields of the base class that recordCall reads, so they must be set first.
        callStatus = callingState;
        callDruationText = callDuration;
        recordCall(callType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_refuse_call:
            // Disabling the button stops a second tap from rejecting twice.
            refuseButton.setEnabled(false);
            if (ringtone != null)
                ringtone.stop();
            try {
                EMChatManager.getInstance().rejectCall();
            } catch (Exception e) {
                // If rejecting fails, the record is saved before callingState below changes.
                saveCallRecord(0);
                finish();
            }
            callingState = CallStatus.REFUESD;
            break;
        case R.id.btn_answer_call:
            answerButton.setEnabled(false);
            if (ringtone != null)
                ringtone.stop();
            try {
                EMChatManager.getInstance().answerCall();
                // Set only when answerCall returns without throwing.
                isAnswered = true;
            } catch (Exception e) {
                saveCallRecord(0);
                finish();
                // Return so the controls are not shown for a call that was not answered.
                return;
            }
            comingCallLayout.setVisibility(View.INVISIBLE);
            voiceControlLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.btn_hangup_call:
            hangupButton.setEnabled(false);
            // soundPool exists only for outgoing calls.
            if (soundPool != null)
                soundPool.stop(streamId);
            chronometer.stop();
            // Set before endCall so the flag is in place by any state change that endCall causes.
            endCallTriggerByMe = true;
            callStateTextView.setText(R.string.hanging_up);
            EMChatManager.getInstance().endCall();
            break;
        case R.id.iv_mute:
            muted = !muted;
            muteImage.setImageResource(muted ? R.drawable.em_icon_mute_on : R.drawable.em_icon_mute_normal);
            // The icon and the microphone follow the same toggled value.
            audioManager.setMicrophoneMute(muted);
            break;
        case R.id.iv_handsfree:
            isHandsfree = !isHandsfree;
            handsFreeImage.setImageResource(isHandsfree ? R.drawable.em_icon_speaker_on
                    : R.drawable.em_icon_speaker_normal);
            if (isHandsfree)
                enableSpeaker();
            else
                closeSpeaker();
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        EMChatManager.getInstance().endCall();
        // The chronometer text, such as 00:00 if it never started, becomes the recorded duration.
        callDuration = chronometer.getText().toString();
        saveCallRecord(0);
        finish();
    }

    @Override
    protected void onDestroy() {
        AppInstance.getInstance().inCall = false;
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
