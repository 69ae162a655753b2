/*
 * Posted to the UI thread by the add-friend response handler after an OK reply; shows a long toast
 * with the sent-successfully string.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Toast;

import com.aldador.golf.R;

class AddFriendSuccessRunnable implements Runnable {
	final AddFriendResponseHandler listener;
	AddFriendSuccessRunnable(AddFriendResponseHandler listener) {
		this.listener = listener;

	}

	@Override
	public void run() {

		String s5 = listener.activity.getResources().getString(R.string.send_successful);
		Toast.makeText(listener.activity.getApplicationContext(), s5,
				Toast.LENGTH_LONG).show();
	}
}
