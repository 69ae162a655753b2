/*
 * Runs the video call screen for both the caller and the callee. onCreate wires the views, creates
 * a VideoCapture on the local surface, gives the remote surface to EMVideoCallHelper and registers
 * a CallStateListener. For an outgoing call, it then loads the outgoing sound and posts
 * CallStartTask 300 ms later. For an incoming call, it shows the answer and refuse controls and
 * plays the ringtone. onClick drives answering, refusing, hanging up, and the mute and speaker
 * toggles through EMChatManager; each of these records the call and finishes only when that call
 * throws. onDestroy clears the inCall flag and releases the capture and surfaces.
 */
package com.aldador.golf.easemob.ui.activity;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.video.VideoCapture;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMVideoCallHelper;

import java.util.UUID;

public class VideoCallActivity extends ChatBaseActivity implements
		View.OnClickListener {
	private SurfaceView localSurface;
	/**
	 * This field is static, so it is shared by all instances; onDestroy sets it back to null.
	 */
	private static SurfaceView oppositeSurface;
	private SurfaceHolder localHolder;
	private SurfaceHolder oppositeHolder;
	VideoCapture videoCapture;
	EMVideoCallHelper callHelper;
	private LinearLayout topContainer;
	private LinearLayout comingCallLayout;
	private LinearLayout voiceControlLayout;
	private RelativeLayout buttonsLayout;
	RelativeLayout rootLayout;
	private LinearLayout bottomContainer;

	private Button refuseButton;
	private Button answerButton;
	private Button hangupButton;
	private ImageView muteImage;
	ImageView handsFreeImage;
	TextView stateText;
	TextView nickText;
	Chronometer chronometer;
	/**
	 * muted and handsFree track the icon state that onClick toggles; handsFree also becomes true
	 * when the callee answers.
	 */
	private boolean muted;
	boolean handsFree;
	boolean answered;
	/**
	 * The stream id passed to soundPool.stop when hanging up.
	 */
	int streamId;
	boolean hangingUp = false;
	/**
	 * Created with the activity, so posted tasks such as CallStartTask run on the thread that
	 * created it.
	 */
	Handler handler = new Handler();

	/**
	 * Called once from onCreate. It stores the listener in callStateListener before registering it
	 * with EMChatManager.
	 */
	void registerCallStateListener() {
		callStateListener = new CallStateListener(this);
		EMChatManager.getInstance().addVoiceCallStateChangeListener(
				callStateListener);
	}

	@Override
	public void onBackPressed() {
		EMChatManager.getInstance().endCall();
		// The chronometer text is captured as the duration before recordCall(1) and finish.
		callDruationText = chronometer.getText().toString();
		recordCall(1);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.root_layout:
			// Tapping the background shows or hides the top and bottom bars only while callStatus
			// is NORMAL.
			if (callStatus == CallStatus.NORMAL) {
				if (bottomContainer.getVisibility() == View.VISIBLE) {
					bottomContainer.setVisibility(View.GONE);
					topContainer.setVisibility(View.GONE);
				} else {
					bottomContainer.setVisibility(View.VISIBLE);
					topContainer.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.iv_mute:
			if (muted) {
				// 变为非静音
				muteImage.setImageResource(R.drawable.em_icon_mute_normal);
				audioManager.setMicrophoneMute(false);
				muted = false;
			} else {
				// 变为静音
				muteImage.setImageResource(R.drawable.em_icon_mute_on);
				audioManager.setMicrophoneMute(true);
				muted = true;
			}
			break;
		case R.id.iv_handsfree:
			if (handsFree) {
				// 关闭免提
				handsFreeImage
						.setImageResource(R.drawable.em_icon_speaker_normal);
				disableSpeaker();
				handsFree = false;
			} else {
				handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
				enableSpeaker();
				handsFree = true;
			}
			break;
		case R.id.btn_hangup_call:
			// The button is disabled first so a second tap cannot issue endCall again. If endCall
			// succeeds, the screen stays open showing "hanging up"; only an exception records the
			// call and finishes here.
			hangupButton.setEnabled(false);
			if (soundPool != null)
				soundPool.stop(streamId);
			chronometer.stop();
			hangingUp = true;
			stateText.setText(getResources().getString(R.string.hanging_up));
			try {
				EMChatManager.getInstance().endCall();
			} catch (Exception e) {
				e.printStackTrace();
				recordCall(1);
				this.finish();
			}
			break;
		case R.id.btn_refuse_call:
			refuseButton.setEnabled(false);
			if (ringtone != null)
				ringtone.stop();
			try {
				EMChatManager.getInstance().rejectCall();
			} catch (Exception e) {
				e.printStackTrace();
				recordCall(1);
				this.finish();
			}
			// This assignment runs whether or not rejectCall threw.
			callStatus = CallStatus.REFUESD;
			break;
		case R.id.btn_answer_call:
			answerButton.setEnabled(false);
			if (ringtone != null)
				ringtone.stop();
			// Only the callee calls answerCall here; for the caller, this case only switches the
			// layout.
			if (isComingCall) {// 接听方接听才能走这里
				try {
					stateText.setText("正在接听...");// 接听方，点击接听按钮后文字显示的是“正在接听...”
					EMChatManager.getInstance().answerCall();
					// The capture flag and speaker are switched on only after answerCall returns
					// without an exception; the speaker starts on, so handsFree is set to match
					// the icon.
					videoCapture.setStartFlag(true);
					enableSpeaker();
					handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
					answered = true;
					handsFree = true;
				} catch (Exception e) {
					e.printStackTrace();
					recordCall(1);
					this.finish();
					// Returning skips the layout switch below, because the activity is already
					// finishing.
					return;
				}
			}
			// 接听方和拨打方接听后，底部显示静音、免提那一栏
			comingCallLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			voiceControlLayout.setVisibility(View.VISIBLE);
			localSurface.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated instance finishes immediately, so the call screen is never restored from
		// saved state. It also returns before inCall is set.
		if (savedInstanceState != null) {
			finish();
			return;
		}
		setContentView(R.layout.em_activity_video_call);
		
		// This flag is reset in onDestroy.
		AppInstance.getInstance().inCall = true;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 锁屏时也显示并保持屏幕常亮
		stateText = (TextView) findViewById(R.id.tv_call_state);
		comingCallLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		refuseButton = (Button) findViewById(R.id.btn_refuse_call);
		answerButton = (Button) findViewById(R.id.btn_answer_call);
		hangupButton = (Button) findViewById(R.id.btn_hangup_call);
		muteImage = (ImageView) findViewById(R.id.iv_mute);
		handsFreeImage = (ImageView) findViewById(R.id.iv_handsfree);
		stateText = (TextView) findViewById(R.id.tv_call_state);
		nickText = (TextView) findViewById(R.id.tv_nick);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
		buttonsLayout = (RelativeLayout) findViewById(R.id.ll_btns);
		topContainer = (LinearLayout) findViewById(R.id.ll_top_container);
		bottomContainer = (LinearLayout) findViewById(R.id.ll_bottom_container);

		refuseButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);
		hangupButton.setOnClickListener(this);
		muteImage.setOnClickListener(this);
		handsFreeImage.setOnClickListener(this);
		rootLayout.setOnClickListener(this);

		// 生成会话id
		callId = UUID.randomUUID().toString();
		// The extra defaults to false, so an intent without it is treated as an outgoing call.
		isComingCall = getIntent().getBooleanExtra("isComingCall", false);
		username = getIntent().getStringExtra("username");
		nickText.setText(username);

		localSurface = (SurfaceView) findViewById(R.id.local_surface);
		// The local preview is drawn above the opposite surface.
		localSurface.setZOrderMediaOverlay(true);
		localSurface.setZOrderOnTop(true);
		localHolder = localSurface.getHolder();

		callHelper = EMVideoCallHelper.getInstance();
		videoCapture = new VideoCapture(callHelper, localHolder);

		oppositeSurface = (SurfaceView) findViewById(R.id.opposite_surface);
		oppositeHolder = oppositeSurface.getHolder();
		// The remote surface is handed to the helper before the surface callbacks are added.
		callHelper.setSurfaceView(oppositeSurface);

		localHolder.addCallback(new VideoCallSurfaceCallback(this));
		oppositeHolder.addCallback(new VideoSurfaceCallback(this));

		registerCallStateListener();

		if (!isComingCall) { // 拨打电话
			// The pool allows one stream at a time on the ring stream. load runs asynchronously
			// and returns the sound id stored in outgoing.
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			outgoing = soundPool.load(this, R.raw.outgoing, 1);

			comingCallLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			String st = getResources().getString(
					R.string.Are_connected_to_each_other);
			stateText.setText(st);
			// CallStartTask is posted 300 ms later on the handler.
			handler.postDelayed(new CallStartTask(this), 300);
		} else {
			// 一进来有通话接听页面显示
			voiceControlLayout.setVisibility(View.INVISIBLE); // 把底部的 静音，扬声器，挂断这一栏先隐藏
			// The local preview stays hidden until the callee answers, which makes it visible
			// again.
			localSurface.setVisibility(View.INVISIBLE);
			Uri ringUri = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			// The ringtone mode and speakerphone are set before the ringtone plays.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, ringUri);
			ringtone.play();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppInstance.getInstance().inCall = false;
	
		try {
			// If onCreate finished early, callHelper and videoCapture are null here. The resulting
			// NullPointerException, like any other exception in this block, is swallowed by the
			// empty catch.
			callHelper.setSurfaceView(null);
			videoCapture.stopCapture();
			oppositeSurface = null;
			videoCapture = null;

		} catch (Exception ee) {

		}
	}
}
