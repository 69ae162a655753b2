/*
 * TimerTask whose run happens on the Timer's thread and only posts a VoiceProgressRunnable to the
 * adapter's activity. View changes thus stay on the UI thread, and the timer is passed along so
 * the runnable can cancel it.
 */
package com.aldador.golf.easemob.ui.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class VoiceProgressTask extends TimerTask {
	final ChatMessageAdapter adapter;
    private final ProgressViewHolder holder;
    private final EMMessage message;
    private final Timer timer;
    VoiceProgressTask(final ChatMessageAdapter adapter, final ProgressViewHolder holder, final EMMessage message, final Timer timer) {
		this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
	}
	public void run() {
		adapter.activity.runOnUiThread(new VoiceProgressRunnable(this, holder, message, timer));
    }
}
