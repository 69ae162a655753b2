/*
 * Final step of a disconnected voice call, posted with a delay by CallErrorRunnable: saves the
 * call record with argument 0, starts an 800 ms fade-out on the root layout and finishes the
 * activity.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.aldador.golf.R;

class FinishCallRunnable implements Runnable{
	final CallErrorRunnable parent;
	FinishCallRunnable(CallErrorRunnable parent) {
		this.parent = parent;

	}
	@Override
	public void run() {
		parent.listener.activity.saveCallRecord(0);
		final Animation animationFadeOut = new AlphaAnimation(1.0f, 0.0f);
		animationFadeOut.setDuration(800);
		parent.listener.activity.findViewById(R.id.root_layout).startAnimation(
				animationFadeOut);
		parent.listener.activity.finish();
	}
}
