package ui.notification;

import android.graphics.drawable.Drawable;

import b.p.s;

import f.i.b.j;

import app.model.item.Notification;

import java.util.ArrayList;
import java.util.List;

public final class NotificationRepository {
    public static final NotificationRepository instance = null;

    public static int nextId = 0;

    public static s<List<Notification>> notificationsLiveData = new s<>();

    public static List<Notification> notifications = new ArrayList<Notification>();
    public static List<String> packageNames = new ArrayList<String>();

    public static final void addNotification(String packageName, String title, String text, String appName, Drawable iconNotificationApp) {
        j.d(packageName, "packageName");
        j.d(title, "title");
        j.d(text, "text");
        j.d(appName, "appName");
        j.d(iconNotificationApp, "iconNotificationApp");
        Notification notification = new Notification(nextId, appName, iconNotificationApp, title, text, "");

        try {
            // The package name is appended only if the insert succeeds, so both lists grow
            // together.
            notifications.add(nextId, notification);
            packageNames.add(packageName);
        }catch(Exception exc){
            // An index past the end of the list is ignored
        }

        // The id advances even when the insert was skipped. For example, after three adds and one
        // removal, index 3 exceeds the size of 2.
        nextId++;
        notificationsLiveData.k(notifications);
    }
}
