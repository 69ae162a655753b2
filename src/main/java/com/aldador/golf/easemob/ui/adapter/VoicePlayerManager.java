/*
 * Plays a voice message's local file with a new MediaPlayer each time its row is tapped. The
 * static instance and isPlaying are shared by all rows, so a tap first stops whatever plays.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.aldador.golf.R;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import java.io.IOException;

/**
 * Plays a voice message when its row is tapped. One message plays at a time: instance is the one
 * playing while isPlaying is set, and tapping it again stops it.
 */
public class VoicePlayerManager implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    public static boolean isPlaying;
    public static VoicePlayerManager instance;
    private final EMMessage message;
    private final Activity activity;
    private MediaPlayer player;

    VoicePlayerManager(EMMessage message, Activity activity) {
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Read before stopping, since stopping clears isPlaying. Tapping A while A plays stops it;
        // tapping B stops A and plays B.
        boolean sameMessage = isPlaying && instance.message == message;
        if (isPlaying)
            instance.stopPlayVoice();
        if (sameMessage)
            return;
        player = new MediaPlayer();
        try {
            player.setDataSource(((VoiceMessageBody) message.getBody()).getLocalUrl());
            player.prepare();
        } catch (IOException e) {
            // On failure the player is released and the shared fields stay as they were.
            player.release();
            Toast.makeText(activity, R.string.voice_cannot_play, Toast.LENGTH_SHORT).show();
            return;
        }
        player.setOnCompletionListener(this);
        player.start();
        instance = this;
        isPlaying = true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // When playback ends by itself the player is released and the flag cleared.
        stopPlayVoice();
    }

    public void stopPlayVoice() {
        player.stop();
        player.release();
        isPlaying = false;
    }
}
