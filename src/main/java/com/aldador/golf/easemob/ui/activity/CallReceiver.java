package com.aldador.golf.easemob.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the chat SDK's incoming-call broadcast (extras "from" and "type") and opens the voice
 * or video call screen for the incoming call.
 */
public class CallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Class<?> screen = "video".equals(intent.getStringExtra("type")) ? VideoCallActivity.class
                : VoiceCallActivity.class;
        context.startActivity(new Intent(context, screen).putExtra("username", intent.getStringExtra("from"))
                .putExtra("isComingCall", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
