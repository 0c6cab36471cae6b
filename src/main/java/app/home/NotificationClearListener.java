/*
 * Handles the clear action on a notification row: it logs the position, then removes the entry at
 * that position from the lifecycle's notification view model.
 */
package app.home;

import android.util.Log;

import ui.notification.ItemClickListener;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class NotificationClearListener implements ItemClickListener {

    public final MainLifecycle lifecycle;

    public NotificationClearListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onItemClick(int position) {
        Log.d("onClick", "onClick CLEAR position = " + position);
        lifecycle.notificationViewModel.remove(position);
    }

}
