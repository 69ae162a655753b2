package com.aldador.golf.qrcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera of the QR scan screen: its preview on the screen's surface, one preview frame at a
 * time on request, and the square on the screen that the scan frame is drawn around.
 */
public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private Camera camera;
    private Rect framingRect;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null)
            cameraManager = new CameraManager(context.getApplicationContext());
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Opens the back camera onto the surface, turned for a portrait screen. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
        }
    }

    public void startPreview() {
        camera.startPreview();
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The next preview frame goes to callback (as NV21 of the camera's preview size). */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null)
            camera.setOneShotPreviewCallback(callback);
    }

    /** A centred square three quarters as wide as the screen's shorter side, in screen pixels. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 4;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }
}
