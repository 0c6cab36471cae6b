/*
 * Robolectric tests of the home status bar and the drawer's clock. They check time and date text,
 * wifi and location icons, and the battery percentage and icon, driven through system broadcasts
 * or by calling SystemStatusMonitor's update methods directly. The fake system state is set
 * through Robolectric shadows before the home screen starts or before the monitor is asked to
 * refresh. Also tested are that the monitor's receivers exist only between start and stop, and
 * that the time text is zero-padded.
 */
package hedgehog.tech.ilauncher;

import static hedgehog.tech.ilauncher.TestSupport.startHome;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWifiManager;

import app.dialog.TimeFormatter;
import app.home.SystemStatusMonitor;
import app.ui.binding.InterceptPanelBinding;
import hedgehog.tech.ilauncher.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.resetStatics();
    }

    private static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void setWifi(boolean on, float signal) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setWifiState(on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED);
        // This is a static setter on the shadow, so the signal level applies to every WifiManager
        // in the test.
        ShadowWifiManager.setSignalLevelInPercent(signal);
    }

    private void setLocation(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
    }

    private void broadcast(Intent intent) {
        // Idling the main looper delivers the broadcast to its receivers before the caller
        // asserts.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTimeDateWifiAndLocation() throws Exception {
        setWifi(true, 1f);
        setLocation(true);
        MainActivity activity = startHome();
        InterceptPanelBinding bar = activity.binding.homeStatusBar;
        // The bar's time is two-digit hours and minutes, and the drawer shows exactly the same
        // text.
        assertTrue(bar.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(bar.timeText.getText().toString(), activity.binding.drawer.drawerTime.getText().toString());
        // The date must read like "Monday, 5 March": a capitalised weekday, a comma, a day of one
        // or two digits, then the month.
        assertTrue(activity.binding.drawer.dateText.getText().toString().matches("[A-Z]\\w+, \\d{1,2} \\w+"));
        // The month is named in the language of the locale (en-US here), not of its country
        String month = Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        assertTrue(activity.binding.drawer.dateText.getText().toString().endsWith(" " + month));
        assertEquals(View.VISIBLE, bar.statusBarWifi.getVisibility());
        assertEquals(R.drawable.ic_white_wifi_enabled, shownResource(bar.statusBarWifi));
        assertEquals(View.VISIBLE, bar.locationIcon.getVisibility());
    }

    @Test
    public void wifiIconShowsTheLevelAndHidesWhenOff() throws Exception {
        setWifi(true, 0.5f);
        MainActivity activity = startHome();
        ImageView wifi = activity.binding.homeStatusBar.statusBarWifi;
        // At 50% signal the icon is ic_white_wifi_enabled_2, and at 25% it is
        // ic_white_wifi_enabled_1.
        assertEquals(R.drawable.ic_white_wifi_enabled_2, shownResource(wifi));
        SystemStatusMonitor monitor = SystemStatusMonitor.Companion.get(activity.binding);
        // No broadcast is sent here, so the monitor is asked to refresh directly after each
        // change.
        setWifi(true, 0.25f);
        monitor.updateWifiIcon();
        assertEquals(R.drawable.ic_white_wifi_enabled_1, shownResource(wifi));
        setWifi(false, 1f);
        monitor.updateWifiIcon();
        // With wifi off the icon is hidden, not swapped.
        assertEquals(View.GONE, wifi.getVisibility());
        setLocation(false);
        monitor.updateLocationIcon();
        assertEquals(View.GONE, activity.binding.homeStatusBar.locationIcon.getVisibility());
    }

    @Test
    public void batteryBroadcastSetsPercentAndIconAndChargingSwitchesIcons() throws Exception {
        MainActivity activity = startHome();
        InterceptPanelBinding bar = activity.binding.homeStatusBar;
        // The percentage is level times 100 over scale: 45 × 100 / 50 = 90, shown as "90%" with
        // the 80 icon.
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        assertEquals("90%", bar.batteryText.getText().toString());
        assertEquals(R.drawable.ic_battery_white_80, shownResource(bar.batteryIcon));

        // Connecting power leaves the text as it is. The green icon appears only with the next
        // battery broadcast.
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals("90%", bar.batteryText.getText().toString());
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        assertEquals(R.drawable.ic_battery_green_80, shownResource(bar.batteryIcon));

        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // After a disconnect, the next battery broadcast brings back the white icon.
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        assertEquals(R.drawable.ic_battery_white_80, shownResource(bar.batteryIcon));
    }

    @Test
    public void tickProvidersAndConnectivityBroadcastsRefreshTheBar() throws Exception {
        setWifi(false, 1f);
        setLocation(false);
        MainActivity activity = startHome();
        InterceptPanelBinding bar = activity.binding.homeStatusBar;
        // The texts are cleared first, so a filled text after the tick can only come from the
        // tick's receiver.
        bar.timeText.setText("");
        activity.binding.drawer.dateText.setText("");
        broadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertTrue(bar.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
        assertFalse(activity.binding.drawer.dateText.getText().toString().isEmpty());

        setLocation(true);
        // Each broadcast is sent after the matching state change, so its receiver must read the
        // new state.
        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals(View.VISIBLE, bar.locationIcon.getVisibility());

        setWifi(true, 1f);
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(View.VISIBLE, bar.statusBarWifi.getVisibility());
    }

    @Test
    public void receiversLiveFromStartToStopAndAStrayUnregisterIsSkipped() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Uses the home-category intent and the controller, so the test can drive pause and stop
        // itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        SystemStatusMonitor monitor = SystemStatusMonitor.Companion.get(controller.get().binding);
        ShadowApplication shadowApp = shadowOf(app);
        assertTrue(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        assertTrue(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        assertTrue(shadowApp.hasReceiverForIntent(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)));
        assertTrue(shadowApp.hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));

        // Stopping the activity must remove all four receivers.
        controller.pause().stop();
        assertFalse(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        assertFalse(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        assertFalse(shadowApp.hasReceiverForIntent(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)));
        assertFalse(shadowApp.hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));

        // The test passes only if both calls return without throwing. The battery receiver was
        // already removed by stop, and the anonymous one was never registered.
        monitor.unregister(monitor.batteryReceiver);
        monitor.unregister(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        });
    }

    @Test
    public void batteryIconRangesAtTheirEdges() throws Exception {
        MainActivity activity = startHome();
        SystemStatusMonitor monitor = SystemStatusMonitor.Companion.get(activity.binding);
        ImageView icon = activity.binding.homeStatusBar.batteryIcon;
        // Each level is paired with the icon at the same index in both tables. 100 alone gets the
        // full icon, 99 to 80 the 80 icon, 79 the 60 icon, 20 the 20 icon, 19 and 10 yellow, and 9
        // red.
        int[] levels = {100, 99, 80, 79, 20, 19, 10, 9};
        int[] plain = {R.drawable.ic_battery_white_100, R.drawable.ic_battery_white_80, R.drawable.ic_battery_white_80,
                R.drawable.ic_battery_white_60, R.drawable.ic_battery_white_20, R.drawable.ic_battery_yellow,
                R.drawable.ic_battery_yellow, R.drawable.ic_battery_red};
        int[] charging = {R.drawable.ic_battery_green_100, R.drawable.ic_battery_green_80, R.drawable.ic_battery_green_80,
                R.drawable.ic_battery_green_60, R.drawable.ic_battery_green_20, R.drawable.ic_battery_yellow_connect,
                R.drawable.ic_battery_yellow_connect, R.drawable.ic_battery_red_connect};
        for (int i = 0; i < levels.length; i++) {
            // The static greenIcons flag chooses the charging set. Only the yellow and red icons
            // have separate _connect forms.
            SystemStatusMonitor.greenIcons = false;
            monitor.updateBatteryIcon(levels[i]);
            assertEquals("level " + levels[i], plain[i], shownResource(icon));
            SystemStatusMonitor.greenIcons = true;
            monitor.updateBatteryIcon(levels[i]);
            assertEquals("charging level " + levels[i], charging[i], shownResource(icon));
        }
    }

    @Test
    public void timeIsZeroPadded() {
        TimeZone original = TimeZone.getDefault();
        try {
            // A zone in which it is now 09:05
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Current UTC time in minutes since midnight.
            int now = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
            // Offset in minutes that makes local time 09:05, kept within -720 to 719. For example,
            // at 14:30 UTC (870): floorMod(545 − 870 + 720, 1440) − 720 = −325, which gives
            // GMT-05:25.
            int offset = Math.floorMod(9 * 60 + 5 - now + 12 * 60, 24 * 60) - 12 * 60;
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                    offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
            String text = TimeFormatter.currentTimeText();
            // "09:06" is also accepted, in case the minute turns over between reading UTC and
            // formatting.
            assertTrue(text, text.equals("09:05") || text.equals("09:06"));
        } finally {
            // The default zone is shared by the whole JVM, so it is always restored here.
            TimeZone.setDefault(original);
        }
    }
}
