/*
 * Surface callback that starts video capture on every size or format change; creation and
 * destruction do nothing.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.SurfaceHolder;

class VideoCallSurfaceCallback implements SurfaceHolder.Callback {
	final VideoCallActivity activity;
	VideoCallSurfaceCallback(VideoCallActivity activity) {
		this.activity = activity;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int widthi, int height) {
		activity.videoCapture.startCapture();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
