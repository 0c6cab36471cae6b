package ui.notification;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.model.item.Notification;

import java.util.ArrayList;
import java.util.List;

public final class NotificationRepository {
    public static int nextId = 0;

    public static MutableLiveData<List<Notification>> notificationsLiveData = new MutableLiveData<>();

    public static List<Notification> notifications = new ArrayList<Notification>();
    public static List<String> packageNames = new ArrayList<String>();

    public static final void addNotification(String packageName, String title, String text, String appName, Drawable iconNotificationApp) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(iconNotificationApp, "iconNotificationApp");
        Notification notification = new Notification(nextId, appName, iconNotificationApp, title, text, "");

        try {
            // The package name is appended only if the insert succeeds, so both lists grow
            // together.
            notifications.add(notifications.size(), notification);
            packageNames.add(packageName);
        }catch(Exception exc){
            // A failed insert adds nothing to either list
        }

        // Each notification is appended at the end, so removals never leave the insert index past
        // the list; the id keeps growing, so ids stay unique.
        nextId++;
        notificationsLiveData.setValue(notifications);
    }
}
