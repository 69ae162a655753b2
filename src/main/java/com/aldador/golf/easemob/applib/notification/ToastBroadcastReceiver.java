/*
 * Shows a short toast of each received broadcast's "value" string extra, using the owning
 * NotificationContext helper's context instead of the receiver's context.
 */
package com.aldador.golf.easemob.applib.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class ToastBroadcastReceiver extends BroadcastReceiver {
    final NotificationContext owner;

    ToastBroadcastReceiver(NotificationContext owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra("value");
        Toast.makeText(owner.helper.context, value, Toast.LENGTH_SHORT).show();
    }
}
