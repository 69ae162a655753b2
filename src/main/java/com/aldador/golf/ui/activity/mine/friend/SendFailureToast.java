/*
 * Runnable that AddFriendCallback posts to the UI thread when a friend request fails. It shows the
 * failure string resource as a long toast using the application context.
 */
package com.aldador.golf.ui.activity.mine.friend;

import android.widget.Toast;

import com.aldador.golf.R;

class SendFailureToast implements Runnable {

    final AddFriendCallback holder;

    SendFailureToast(AddFriendCallback holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        String s1 = holder.owner.getResources().getString(
                R.string.Request_add_buddy_failure);
        Toast.makeText(holder.owner.activity.getApplicationContext(), s1,
                Toast.LENGTH_LONG).show();
    }

}
