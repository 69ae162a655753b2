/*
 * Posted to the UI thread by SendMessageCallback.onError. It hides the holder's progress bar with
 * INVISIBLE, which keeps its space, and unlike the success path it does not refresh the adapter.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;

class ClearProgressOnError implements java.lang.Runnable {
    final SendMessageCallback callback;
    private final ProgressViewHolder holder;
    ClearProgressOnError(final SendMessageCallback callback, final ProgressViewHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }
	public void run() {
	    holder.progressBar.setVisibility(View.INVISIBLE);
	}
}
