package app.home;

import app.model.item.Notification;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationListObserver implements b.p.t {

    public final MainLifecycle lifecycle;

    public NotificationListObserver(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void a(Object obj) {
        List<Notification> notifications = (List<Notification>) obj;
        b.t.b.e_2 differ = lifecycle.notificationAdapter.differ;
        // Each notification is rebuilt from its fields, so the adapter holds its own objects
        // rather than those of the observed list.
        ArrayList<Notification> copies = new ArrayList<>(c.b.a.e.a.e(notifications, 10));
        for (Notification notification : notifications) {
            copies.add(new Notification(notification.id, notification.title, notification.icon,
                    notification.action, notification.mainInfo, notification.additionalInfo));
        }
        // hands the copied list to the adapter's list differ
        int generation = ++differ.h;
        List current = differ.f;
        if (copies != current) {
            List previous = differ.g;
            // With no list held yet, the copies are installed at once on this thread; otherwise
            // the comparison runs through execute.
            if (current == null) {
                differ.f = copies;
                differ.g = Collections.unmodifiableList(copies);
                differ.b_4.b(0, copies.size());
                differ.a(previous, null);
            } else {
                differ.c.a.execute(new b.t.b.d_2(differ, current, copies, generation, null));
            }
        }
    }

}
