/*
 * Pushes each new notification list into the notification adapter, after first rebuilding every
 * Notification as a new object inside a new list.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.model.item.Notification;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class NotificationListObserver implements Observer {

    public final MainLifecycle lifecycle;

    public NotificationListObserver(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onChanged(Object obj) {
        // This is an unchecked cast, so elements that are not Notification fail only when the loop
        // reads them.
        List<Notification> notifications = (List<Notification>) obj;
        AsyncListDiffer<Notification> differ = lifecycle.notificationAdapter.differ;
        // The capacity matches the incoming size; an empty input gives an empty copy, which the
        // differ treats as removing every item.
        ArrayList<Notification> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
        // AsyncListDiffer ignores a list instance it already holds, so the newly built list makes
        // sure a diff always runs.
        for (Notification notification : notifications) {
            copies.add(new Notification(notification.id, notification.title, notification.icon,
                    notification.action, notification.mainInfo, notification.additionalInfo));
        }
        // hands the copied list to the adapter's list differ
        differ.submitList(copies);
    }

}
