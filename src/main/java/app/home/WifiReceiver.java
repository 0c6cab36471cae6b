/*
 * Broadcast receiver bound to one SystemStatusMonitor, which creates it in its wifiReceiver field
 * and receives every broadcast it gets as a Wi-Fi icon refresh.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WifiReceiver extends BroadcastReceiver {

    public final SystemStatusMonitor monitor;

    public WifiReceiver(SystemStatusMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Refreshes the Wi-Fi icon on any broadcast, without checking the intent or its action.
        monitor.updateWifiIcon();
    }
}
