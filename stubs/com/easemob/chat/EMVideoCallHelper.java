// Stand-in for the Easemob chat SDK's EMVideoCallHelper: there is no video stream, so it does nothing.
package com.easemob.chat;

import android.view.SurfaceView;

public class EMVideoCallHelper {
    private static final EMVideoCallHelper instance = new EMVideoCallHelper();

    public static EMVideoCallHelper getInstance() {
        return instance;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
    }

    public void onWindowResize(int width, int height, int format) {
    }

    /** A frame of the local camera to send to the other side. */
    public void processPreviewData(int width, int height, byte[] data) {
    }
}
