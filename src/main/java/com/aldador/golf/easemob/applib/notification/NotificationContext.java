package com.aldador.golf.easemob.applib.notification;

/**
 * Gives ToastBroadcastReceiver the helper whose context shows its toasts.
 */
class NotificationContext {
    final AppHelper helper;

    NotificationContext(AppHelper helper) {
        this.helper = helper;
    }
}
