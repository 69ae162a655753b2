/*
 * Drives press-and-hold voice recording on the record button. DOWN checks for external storage,
 * takes the wake lock, stops any playing voice and starts recording. MOVE switches the hint by
 * finger position, and UP stops the recording and then discards or sends it. Any other action,
 * such as CANCEL, tears everything down and discards the recording. The activity's wakeLock,
 * recordingView, recordHintText and voiceRecorder are shared across these steps.
 */
package com.aldador.golf.easemob.ui.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.easemob.ui.adapter.VoicePlayerManager;
import com.aldador.golf.util.GolfUtils;

class VoiceRecordTouchListener implements android.view.View.OnTouchListener {
	VoiceRecordTouchListener(ChatActivity chatactivity) {
		chatActivity = chatactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// flag becomes onTouch's result; true means this listener consumed the event.
		boolean flag = false;
		switch (motionevent.getAction()) {
		// Returning true claims the gesture, so the following MOVE and UP events
		// reach this listener.
		case MotionEvent.ACTION_DOWN:
			// Without external storage, it toasts that voice messages need an SD card and returns
			// false without recording.
			if (!GolfUtils.isExitsSdcard()) {
				Toast.makeText(chatActivity, "发送语音需要sdcard支持",
						Toast.LENGTH_SHORT).show();
				flag = false;
			} else {
				try {
					view.setPressed(true);
					// The wake lock is held for the whole recording and released on UP, on cancel
					// or on a start failure.
					chatActivity.wakeLock.acquire();
					// Playback is stopped before recording starts, so the two don't run together.
					if (VoicePlayerManager.isPlaying)
						VoicePlayerManager.instance.stopPlayVoice();
					chatActivity.recordingView.setVisibility(View.VISIBLE);
					chatActivity.recordHintText.setText("手指上滑，取消发送");
					chatActivity.recordHintText.setBackgroundColor(Color.TRANSPARENT);
					chatActivity.voiceRecorder.startRecording(null,
							chatActivity.chatId, chatActivity
									.getApplicationContext());
					flag = true;
				} catch (Exception exception) {
					exception.printStackTrace();
					view.setPressed(false);
					if (chatActivity.wakeLock.isHeld())
						chatActivity.wakeLock.release();
					if (chatActivity.voiceRecorder != null)
						chatActivity.voiceRecorder.discardRecording();
					chatActivity.recordingView.setVisibility(View.INVISIBLE);
					Toast.makeText(chatActivity, R.string.recoding_fail,
							Toast.LENGTH_SHORT).show();
					flag = false;
				}
			}
			break;

		// A negative Y means the finger was released above the button's top edge,
		// which discards the recording.
		case MotionEvent.ACTION_UP:
			view.setPressed(false);
			// The recording view and wake lock are cleared before the cancel check, so both
			// outcomes leave them released.
			chatActivity.recordingView.setVisibility(View.INVISIBLE);
			if (chatActivity.wakeLock.isHeld())
				chatActivity.wakeLock.release();
			if (motionevent.getY() < 0.0F) {
				chatActivity.voiceRecorder.discardRecording();
				flag = true;
			} else {
				// The three messages are looked up before stopping, so the catch can still use the
				// failure text.
				String noPermissionText = chatActivity.getResources().getString(
						R.string.Recording_without_permission);
				String tooShortText = chatActivity.getResources().getString(
						R.string.The_recording_time_is_too_short);
				String sendFailureText =chatActivity.getResources().getString(
						R.string.send_failure_please);
				try {
					int recordLength = chatActivity.voiceRecorder.stopRecoding();
					// stopRecoding returns the length: a positive value sends the file with the
					// length as text, so 3 becomes "3", and any other non-positive value toasts
					// that the recording was too short.
					if (recordLength > 0)
						chatActivity.sendVoiceMessage(
								chatActivity.voiceRecorder
										.getVoiceFilePath(),
								chatActivity.voiceRecorder
										.getVoiceFileName(chatActivity.chatId),
								Integer.toString(recordLength), false);
					// -1011: recording permission denied
					else if (recordLength == -1011)
						Toast.makeText(
								chatActivity.getApplicationContext(), noPermissionText,
								Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(
								chatActivity.getApplicationContext(), tooShortText,
								Toast.LENGTH_SHORT).show();
				} catch (Exception exception1) {
					exception1.printStackTrace();
					Toast.makeText(chatActivity, sendFailureText,
							Toast.LENGTH_SHORT).show();
				}
				flag = true;
			}
			break;

		// The hint shows whether lifting the finger now would cancel the
		// recording.
		case MotionEvent.ACTION_MOVE:
			if (motionevent.getY() < 0.0F) {
				chatActivity.recordHintText.setText(chatActivity
						.getString(R.string.release_to_cancel));
				chatActivity.recordHintText
						.setBackgroundResource(R.drawable.em_recording_text_hint_bg);
			} else {
				chatActivity.recordHintText.setText(chatActivity
						.getString(R.string.move_up_to_cancel));
				chatActivity.recordHintText.setBackgroundColor(Color.TRANSPARENT);
			}
			flag = true;
			break;

		// The isHeld and null checks let this branch run even when no recording was started.
		default:
			view.setPressed(false);
			if (chatActivity.wakeLock.isHeld())
				chatActivity.wakeLock.release();
			chatActivity.recordingView.setVisibility(View.INVISIBLE);
			if (chatActivity.voiceRecorder != null)
				chatActivity.voiceRecorder.discardRecording();
			flag = false;
			break;
		}
		return flag;
	}

	final ChatActivity chatActivity;
}
