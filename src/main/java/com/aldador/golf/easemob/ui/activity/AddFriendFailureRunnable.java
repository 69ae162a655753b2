/*
 * Runs on the UI thread after an add-friend reply that is not OK, closing the activity's progress
 * dialog and showing a long toast with the failure string.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

class AddFriendFailureRunnable implements Runnable {
	final AddFriendResponseHandler listener;
	AddFriendFailureRunnable(AddFriendResponseHandler listener) {
		this.listener = listener;

	}
	@Override
	public void run() {
		listener.activity.progressDialog.dismiss();
		String s5 = listener.activity.getResources().getString(R.string.Request_add_buddy_failure);
		Toast.makeText(listener.activity.getApplicationContext(), s5,
				Toast.LENGTH_LONG).show();
	}
}
