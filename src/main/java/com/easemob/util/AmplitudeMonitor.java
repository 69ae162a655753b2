/*
 * Polls the owner's recorder every 100 ms while it is recording, posting the scaled peak amplitude
 * as each message's what to the owner's handler; any exception stops polling and is logged.
 */
package com.easemob.util;

import android.os.Message;
import android.os.SystemClock;

class AmplitudeMonitor implements Runnable {
    final VoiceRecorder owner;

    AmplitudeMonitor(VoiceRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            while (true) {
                if (!owner.isRecording)
                    return;
                Message msg = new Message();
                // Integer math: 16383 * 13 / 0x7FFF gives 6, and 0x7FFF itself gives 13.
                msg.what = owner.recorder.getMaxAmplitude() * 13 / 0x7FFF;
                owner.handler.sendMessage(msg);
                SystemClock.sleep(100);
            }
        } catch (Exception e) {
            EMLog.e("voice" , e.toString());
        }
    }
};
