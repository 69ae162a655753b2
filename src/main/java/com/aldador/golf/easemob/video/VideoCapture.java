package com.aldador.golf.easemob.video;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.easemob.chat.EMVideoCallHelper;

import java.io.IOException;

/**
 * Shows the front camera on the local preview surface of a video call and, once the call has
 * started (start flag set), hands each preview frame to the call helper to send.
 */
public class VideoCapture implements Camera.PreviewCallback {
    private final EMVideoCallHelper callHelper;
    private final SurfaceHolder holder;
    private Camera camera;
    private boolean started;

    public VideoCapture(EMVideoCallHelper callHelper, SurfaceHolder holder) {
        this.callHelper = callHelper;
        this.holder = holder;
    }

    public void setStartFlag(boolean started) {
        this.started = started;
    }

    public boolean isStarted() {
        return started;
    }

    /** Opens the front camera (else the first) once; later calls keep the running preview. */
    public void startCapture() {
        if (camera != null)
            return;
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                cameraId = i;
        }
        camera = Camera.open(cameraId);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
            camera = null;
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (started) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            callHelper.processPreviewData(size.width, size.height, data);
        }
    }

    public void stopCapture() {
        if (camera == null)
            return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
