/*
 * Surface callback for the video call view: each size or format change is passed to the call
 * helper, and while capture has not started an outgoing call is placed. surfaceCreated sets the
 * GPU surface type; surfaceDestroyed does nothing.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.SurfaceHolder;
import android.widget.Toast;

import com.aldador.golf.R;
import com.easemob.chat.EMChatManager;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
	final VideoCallActivity activity;
	VideoSurfaceCallback(VideoCallActivity activity) {
		this.activity = activity;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){

		activity.callHelper.onWindowResize(width, height, format);
		// place the outgoing call once, when capture has not started yet
		if(!activity.videoCapture.isStarted()){
			if(!activity.isComingCall){
				try {
					EMChatManager.getInstance().makeVideoCall(activity.username);
					// The start flag is set only after makeVideoCall returns; on
					// EMServiceNotReadyException it is left unset and a not-connected toast is
					// shown.
					activity.videoCapture.setStartFlag(true);
				} catch (com.easemob.exceptions.EMServiceNotReadyException e) {
					Toast.makeText(activity,
							R.string.Is_not_yet_connected_to_the_server, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder){
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder){
	}
}
