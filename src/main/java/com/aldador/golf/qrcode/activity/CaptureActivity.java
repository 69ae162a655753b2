/*
 * Scans camera preview frames for a QR code until one decodes. onCreate sets up the shared
 * CameraManager and a reader limited to QR codes. onResume opens the camera at once if the preview
 * surface exists, or else waits for surfaceCreated, with hasSurface telling the two cases apart.
 * Each frame is requested singly: a failed decode asks for the next one, a success returns the
 * text and finishes, and onPause releases the camera.
 */
package com.aldador.golf.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.qrcode.camera.CameraManager;
import com.aldador.golf.qrcode.view.ResultPointForwarder;
import com.aldador.golf.qrcode.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code with the camera: each preview frame is decoded with zxing until one holds a
 * code, whose text is returned to the caller as the result extra "result".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private ViewfinderView viewfinderView;
    private TextView resultText;
    private MultiFormatReader reader;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, so onResume knows whether the camera
     * can be opened right away.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        CameraManager.init(this);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        resultText = (TextView) findViewById(R.id.txtResult);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Points found while a frame is decoded are passed to the viewfinder view as they are
        // found.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointForwarder(viewfinderView));
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (hasSurface)
            initCamera(holder);
        else
            holder.addCallback(this);
    }

    @Override
    protected void onPause() {
        // The camera is released while paused; onResume opens it again, either directly or through
        // the surface callback.
        CameraManager.get().closeDriver();
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException e) {
            // If the camera cannot be attached to the surface, the scan ends with RESULT_CANCELED
            // and no result extra.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        CameraManager.get().startPreview();
        // Only the next frame is delivered; onPreviewFrame requests each following one, so decodes
        // never overlap.
        CameraManager.get().requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the luminance source, from (0,0) at full preview size such as
        // 640x480, not flipped; NV21 data begins with its width*height luminance bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
            finish();
        } catch (NotFoundException e) {
            // No code in this frame, so another one is requested, which keeps the scan going.
            CameraManager.get().requestPreviewFrame(this);
        } finally {
            // The reader is reset after every attempt, found or not, so the next frame starts from
            // a clean state.
            reader.reset();
        }
    }

    /** Places the hint text below the scan frame, between its left and right edges. */
    public void changeTextResultLocation(int bottomY, int left, int rightGap) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) resultText.getLayoutParams();
        // Margins are reassigned only when one differs, so an unchanged position causes no new
        // layout pass.
        if (params.topMargin != bottomY || params.leftMargin != left || params.rightMargin != rightGap) {
            params.setMargins(left, bottomY, rightGap, 0);
            resultText.setLayoutParams(params);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
