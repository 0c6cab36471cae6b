/*
 * Refreshes the monitor's location icon when the location providers change; any other action, or a
 * null intent, is ignored.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class LocationReceiver extends BroadcastReceiver {

    public final SystemStatusMonitor monitor;

    public LocationReceiver(SystemStatusMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        // compareTo returns 0 only when the action matches exactly.
        if (action != null && action.compareTo("android.location.PROVIDERS_CHANGED") == 0) {
            monitor.updateLocationIcon();
        }
    }
}
