/*
 * Runs as the system's notification listener and turns each posted notification into an in-process
 * broadcast. Title and text are read from the notification's extras.
 */
package ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Hands each notification that another app posts to the main screen as the local broadcast
 * "notification_message", with its package, title and text.
 */
public final class NotificationListener extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        // Either value may be absent, in which case the extra is put as null and not skipped.
        CharSequence title = extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
        // Receivers must register for this exact action string and read these three keys.
        Intent message = new Intent("notification_message")
                .putExtra("package", sbn.getPackageName())
                .putExtra("title", title == null ? null : title.toString())
                .putExtra("text", text == null ? null : text.toString());
        // A LocalBroadcastManager message reaches only receivers in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(message);
    }
}
