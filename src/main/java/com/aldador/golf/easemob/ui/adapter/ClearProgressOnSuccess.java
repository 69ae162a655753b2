/*
 * Posted to the UI thread by SendMessageCallback.onSuccess. It hides the holder's progress bar,
 * then notifies the callback's adapter so the list redraws its rows.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;

class ClearProgressOnSuccess implements java.lang.Runnable {
	final SendMessageCallback callback;
    private final ProgressViewHolder holder;
    ClearProgressOnSuccess(final SendMessageCallback callback, final ProgressViewHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }
	public void run() {
	    holder.progressBar.setVisibility(View.INVISIBLE);
	    callback.adapter.notifyDataSetChanged();
	}
}
