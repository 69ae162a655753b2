/*
 * Shows chat messages as a single status-bar notification under a fixed id, so each new message
 * replaces the previous one; tapping it opens the conversation list. messageCount decides the
 * wording: the first message shows the sender's nick and a digest, later ones show the app name
 * and a count. reset cancels the notification and zeroes the count. reset and onNewMsg are both
 * synchronized on the same instance, so a count change and its notification are not interleaved.
 */
package com.aldador.golf.easemob.applib.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.easemob.ui.activity.ChatAllHistoryActivity;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.NotificationUtil;
import com.easemob.chat.EMMessage;

import java.util.List;

/**
 * Notifies chat messages that arrive while the app is in the background, one notification at a
 * time; it opens the conversation list. reset clears it when a screen shows again.
 */
public class Notifier {
    private static final int NOTIFICATION_ID = 1;
    private final Context context;
    private int messageCount;

    Notifier(Context context) {
        this.context = context;
    }

    public synchronized void onNewMsg(EMMessage message) {
        messageCount++;
        // With one message the sender's nick is the title; from the second message on, the app
        // name is used. For example, three messages give the text "3条新消息".
        String title = messageCount == 1 ? ContactManager.getInstance(context).getNickNameByUid(message.getFrom())
                : context.getString(R.string.app_name);
        String text = messageCount == 1 ? GolfUtils.getMessageDigest(message, context) : messageCount + "条新消息";
        Intent intent = new Intent(context, ChatAllHistoryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, which is
        // enough since this intent carries no extras.
        NotificationUtil.showNotification(context, new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title).setContentText(text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build(), NOTIFICATION_ID);
    }

    /**
     * Each message goes through onNewMsg in order, so a batch of five raises the count by five and
     * leaves one notification showing it.
     */
    public void onNewMesg(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            onNewMsg(message);
        }
    }

    public synchronized void reset() {
        NotificationUtil.cancelNotification(context, NOTIFICATION_ID);
        // The next message after this counts as the first again and shows the sender's nick.
        messageCount = 0;
    }
}
