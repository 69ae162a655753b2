/*
 * Receives send results for one message row. Success and error each pass a Runnable to
 * runOnUiThread instead of changing views here. Success also refreshes the adapter, error only
 * hides the progress bar, and progress reports are ignored.
 */
package com.aldador.golf.easemob.ui.adapter;

import com.easemob.EMCallBack;

class SendMessageCallback implements EMCallBack {
	final ChatMessageAdapter adapter;
    private final ProgressViewHolder holder;
    SendMessageCallback(final ChatMessageAdapter adapter, final ProgressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onSuccess() {
		adapter.activity.runOnUiThread(new ClearProgressOnSuccess(this, holder));
	}

	public void onError(int code, String error) {
		adapter.activity.runOnUiThread(new ClearProgressOnError(this, holder));
	}

	public void onProgress(int progress, String status) {}
}
