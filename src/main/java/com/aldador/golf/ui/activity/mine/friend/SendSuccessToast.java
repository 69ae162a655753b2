/*
 * Runnable that AddFriendCallback posts to the UI thread when a friend request succeeds. It shows
 * the send-successful string resource as a long toast using the application context.
 */
package com.aldador.golf.ui.activity.mine.friend;

import android.widget.Toast;

import com.aldador.golf.R;

class SendSuccessToast implements Runnable {

    final AddFriendCallback holder;

    SendSuccessToast(AddFriendCallback holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        String success = holder.owner.getResources().getString(
                R.string.send_successful);
        Toast.makeText(holder.owner.activity.getApplicationContext(), success,
                Toast.LENGTH_LONG).show();
    }

}
