/*
 * Click handler that stores a notification adapter and a notification. A click only checks that
 * the adapter reference is non-null and does nothing else.
 */
package ui.notification;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.model.item.Notification;

public final class AdapterClickListener implements View.OnClickListener{
    public final NotificationAdapter adapter;
    public final Notification notification;

    @Override
    public final void onClick(View v) {
        // The click has no effect beyond this check
        Intrinsics.checkNotNullParameter(adapter, "this$0");
    }

    public AdapterClickListener(NotificationAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }
}
