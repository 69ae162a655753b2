// Stand-in for the Easemob chat SDK's VoiceRecorder: records AMR voice messages with MediaRecorder.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * While recording, AmplitudeMonitor sends the handler the microphone level (0 to 13) every
 * 100 ms.
 */
public class VoiceRecorder {
    MediaRecorder recorder;
    volatile boolean isRecording = false;
    Handler handler;
    private long startTime;
    private String voiceFilePath;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording into dir, or the app's files dir when dir is null, and returns the file
     * path.
     */
    public String startRecording(String dir, String chatId, Context context) throws IOException {
        discardRecording();
        startTime = SystemClock.elapsedRealtime();
        File folder = dir != null ? new File(dir) : context.getFilesDir();
        voiceFilePath = new File(folder, getVoiceFileName(chatId)).getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(voiceFilePath);
        recorder.prepare();
        recorder.start();
        isRecording = true;
        new Thread(new AmplitudeMonitor(this)).start();
        return voiceFilePath;
    }

    /** Stops and deletes the recording, if any. */
    public void discardRecording() {
        if (recorder == null)
            return;
        isRecording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
        }
        recorder.release();
        recorder = null;
        new File(voiceFilePath).delete();
    }

    /**
     * Returns the length in whole seconds, or -1011 when the recorder got no sound (no
     * permission to record), after deleting the file.
     */
    public int stopRecoding() {
        if (recorder == null)
            return 0;
        isRecording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            new File(voiceFilePath).delete();
            return -1011;
        }
        recorder.release();
        recorder = null;
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    /** The name of the current recording's file for chatId. */
    public String getVoiceFileName(String chatId) {
        return chatId + startTime + ".amr";
    }
}
