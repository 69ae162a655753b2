// Stand-in for the Easemob chat SDK's VoiceMessageBody.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends MessageBody {
    private final String localUrl;
    private final int length;

    /** length is in seconds. */
    public VoiceMessageBody(File voice, int length) {
        localUrl = voice.getAbsolutePath();
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }
}
