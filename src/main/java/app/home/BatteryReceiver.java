/*
 * Updates the status bar's battery percentage and icon from battery broadcasts, and sets the
 * static greenIcons flag when power is connected or disconnected.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class BatteryReceiver extends BroadcastReceiver {

    public final SystemStatusMonitor monitor;

    public BatteryReceiver(SystemStatusMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The level is scaled by 100 before dividing, so level 45 with scale 50 gives 4500 /
            // 50 = 90. A null intent fails the unboxing and lands in the empty catch.
            float level = (float) ((intent == null ? null : intent.getIntExtra("level", -1)).intValue() * 100);
            int scale = (intent == null ? null : intent.getIntExtra("scale", -1)).intValue();

            // The cast drops the fraction, so a level of 2 out of 3 gives 66.
            int percent = (int) (level / ((float) scale));

            // Power connected and disconnected carry no level or scale, so both read -1: the text
            // and icon are left as they are.
            if (scale > 0) {
                monitor.binding.homeStatusBar.batteryText.setText(percent + "%");
                monitor.updateBatteryIcon(percent);
            }
        } catch (Exception e) {
        }
        // The power checks run whether or not the percentage update succeeded.
        if (Objects.equals(intent == null ? null : intent.getAction(), "android.intent.action.ACTION_POWER_CONNECTED")) {
            SystemStatusMonitor.greenIcons = true;
        }
        if (Objects.equals(intent == null ? null : intent.getAction(), "android.intent.action.ACTION_POWER_DISCONNECTED")) {
            SystemStatusMonitor.greenIcons = false;
        }
    }
}
