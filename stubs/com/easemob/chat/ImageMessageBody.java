// Stand-in for the Easemob chat SDK's ImageMessageBody.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final String localUrl;

    public ImageMessageBody(File image) {
        localUrl = image.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
