package com.aldador.golf.easemob.ui.adapter;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * Sends a message off the UI thread; the callback reports the result.
 */
class SendMessageTask implements Runnable {
    private final EMMessage message;
    private final SendMessageCallback callback;

    SendMessageTask(EMMessage message, SendMessageCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        EMChatManager.getInstance().sendMessage(message, callback);
    }
}
