/*
 * Handles a tap that opens a notification by logging the position and then only removing that
 * entry from the notification view model; nothing is launched.
 */
package app.home;

import android.util.Log;

import ui.notification.ItemClickListener;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class NotificationOpenListener implements ItemClickListener {

    public final MainLifecycle lifecycle;

    public NotificationOpenListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onItemClick(int position) {
        Log.d("onClick", "onClick OPEN position = " + position);
        lifecycle.notificationViewModel.remove(position);
    }

}
