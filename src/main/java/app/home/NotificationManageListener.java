/*
 * Handles the manage action on a notification row the same way as clearing: after logging, the
 * entry at that position is removed from the notification view model.
 */
package app.home;

import android.util.Log;

import ui.notification.ItemClickListener;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class NotificationManageListener implements ItemClickListener {

    public final MainLifecycle lifecycle;

    public NotificationManageListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onItemClick(int position) {
        Log.d("onClick", "onClick MANAGE position = " + position);
        lifecycle.notificationViewModel.remove(position);
    }

}
