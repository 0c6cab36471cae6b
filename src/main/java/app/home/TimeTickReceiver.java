/*
 * Refreshes the monitor's date text on each TIME_TICK broadcast, which the system sends every
 * minute; other actions and a null intent do nothing.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TimeTickReceiver extends BroadcastReceiver {

    public final SystemStatusMonitor monitor;

    public TimeTickReceiver(SystemStatusMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        // This is an exact match, because compareTo returns 0 only for equal strings.
        if (action != null && action.compareTo("android.intent.action.TIME_TICK") == 0) {
            monitor.updateDateText();
        }
    }
}
