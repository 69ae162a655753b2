package com.aldador.golf.easemob.ui.activity;

/**
 * Starts the looping outgoing tone of a video call on the speaker, unless the screen is already
 * closing.
 */
class CallStartTask implements Runnable {
    final VideoCallActivity activity;

    CallStartTask(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing())
            return;
        activity.enableSpeaker();
        activity.streamId = activity.soundPool.play(activity.outgoing, 0.3f, 0.3f, 1, -1, 1);
    }
}
