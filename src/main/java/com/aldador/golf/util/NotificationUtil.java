/*
 * Wraps NotificationManager to post a notification, cancel one or cancel all. The text-based
 * showNotification posts only while NetManager.session.isReceive is set. It plays the app's
 * message sound through ActivitySetting, builds a notification with no sound of its own and passes
 * it to the id-based overload with a fresh id.
 */
package com.aldador.golf.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.aldador.golf.ui.activity.mine.ActivitySetting;

import common.net.api.NetManager;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtil {

    // Starts after 1, the id the chat message notifier uses for its own notification.
    private static final AtomicInteger sNextNotifyId = new AtomicInteger(1);

    public static void cancelAllNotification(Context ctx) {
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    public static void cancelNotification(Context ctx, int notifyId) {
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notifyId);
    }

    public static void showNotification(Context ctx, Notification notification, int notifyId) {
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // A SecurityException from notify is printed and swallowed, so callers get no signal that
        // posting failed.
        try {
            mNotificationManager.notify(notifyId, notification);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    public static void showNotification(Context ctx, String title, String content, int iconId, PendingIntent pending,
                                        int defaults) {

        // Nothing is posted or played when receiving is off; the first id handed out is 2, because
        // incrementAndGet increments before it returns.
        if (NetManager.session.isReceive) {
            // Each notification gets the next id from a counter, so one does not replace another.
            int notifyId = sNextNotifyId.incrementAndGet();

            ActivitySetting.playMessage(ctx);

            Notification notification = new Notification(iconId, content, System.currentTimeMillis());

            // defaults is OR-ed into flags, and sound is cleared because the sound was already
            // played above.
            notification.flags |= defaults;
            notification.sound = null;

            notification.setLatestEventInfo(ctx, title, content, pending);

            showNotification(ctx, notification, notifyId);
        }
    }
}
