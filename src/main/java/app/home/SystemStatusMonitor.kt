/*
 * Keeps the home status bar and the drawer header in step with system state: Wi-Fi signal, battery
 * level, location, time and date. The update methods read system services through the application
 * context and write straight into the views of the binding. The four receiver fields are each
 * built with this monitor; WifiReceiver, for one, calls updateWifiIcon on every broadcast.
 * register and unregister keep every registration in one list, so only receivers still registered
 * are unregistered. App.onCreate must have run before construction, because the context field
 * reads App.instance.
 */
package app.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import androidx.core.location.LocationManagerCompat
import app.dialog.TimeFormatter
import app.dialog.ToastHelper
import app.lazy.LazyHolder
import app.ui.binding.CoordinatorBinding
import hedgehog.tech.ilauncher.R
import hedgehog.tech.ilauncher.app.App
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Instances come only through the companion, which hands this private constructor to LazyHolder.
 */
class SystemStatusMonitor private constructor(@JvmField var binding: CoordinatorBinding) {

    /**
     * Holds one entry per register call, and an entry leaves only through unregister.
     */
    private val receivers: MutableList<BroadcastReceiver> = mutableListOf()
    /**
     * This is read once at construction, so App.instance must already be set. It is the
     * application context, so holding it keeps no activity alive.
     */
    private val context = App.instance.applicationContext
    /**
     * The receivers are built here but not registered; a caller registers them through register
     * with a filter of its choice.
     */
    @JvmField val wifiReceiver = WifiReceiver(this)
    @JvmField val batteryReceiver = BatteryReceiver(this)
    @JvmField val timeTickReceiver = TimeTickReceiver(this)
    @JvmField val locationReceiver = LocationReceiver(this)


    /**
     * Hides the Wi-Fi icon unless the radio is enabled; when it is enabled, one of three drawables
     * is picked from the RSSI of the current connection.
     */
    fun updateWifiIcon() {
        val wifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Only WIFI_STATE_ENABLED shows the icon, so the enabling, disabling and unknown states
        // hide it just as disabled does.
        if (wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            binding.homeStatusBar.statusBarWifi.visibility = View.VISIBLE
            // With 5 levels the result is 0 to 4: 4 shows the full icon, 2 or 3 the middle one,
            // and 0 or 1 the lowest.
            val level = WifiManager.calculateSignalLevel(
                (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    .connectionInfo.rssi, 5
            )
            when (level) {
                2, 3 -> binding.homeStatusBar.statusBarWifi.setImageResource(R.drawable.ic_white_wifi_enabled_2)
                4 -> binding.homeStatusBar.statusBarWifi.setImageResource(R.drawable.ic_white_wifi_enabled)
                else -> binding.homeStatusBar.statusBarWifi.setImageResource(R.drawable.ic_white_wifi_enabled_1)
            }
        } else {
            // GONE, so the hidden icon takes no space in the layout.
            binding.homeStatusBar.statusBarWifi.visibility = View.GONE
        }
    }

    /**
     * This is the one place the battery drawable is set; updateBatteryIcon decides which resource
     * to pass.
     */
    fun setBatteryIcon(resource: Int) {
        binding.homeStatusBar.batteryIcon.apply {
            setImageResource(resource)
        }
    }

    /**
     * Only receivers tracked here are unregistered, since unregisterReceiver throws for a receiver
     * that is not registered.
     */
    fun unregister(receiver: BroadcastReceiver) {
        // contains and remove both compare with equals, which is identity for a receiver that does
        // not override it. remove drops only the first matching entry.
        if (receivers.contains(receiver)) {
            // unregisterReceiver runs before the entry is removed, so if it throws, the entry
            // stays in the list.
            context.unregisterReceiver(receiver)
            receivers.remove(receiver)
        }
    }

    /**
     * The same receiver registered twice adds two entries, and each unregister call removes one.
     */
    fun register(receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        // The receiver is registered on the application context, so it stays registered until
        // unregister is called, not until some activity ends.
        receivers.add(receiver)
        context.registerReceiver(receiver, intentFilter)
    }

    /**
     * Shows the location icon only while location is on. The system is asked afresh on every call,
     * so the icon also hides again when location turns off.
     */
    fun updateLocationIcon() {
        val active: Boolean = try {
            val manager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // From Android P, LocationManagerCompat reports the system setting; below it, either
            // the network or the GPS provider counts as enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocationManagerCompat.isLocationEnabled(manager)
            } else {
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        } catch (e: Exception) {
            // Falls back to false, so a failure to read the state hides the icon instead of
            // leaving its last visibility.
            ToastHelper.showToast("Error get location status")
            false
        }

        // Visibility is set on every call, whether or not it changed.
        with(binding.homeStatusBar.locationIcon) {
            visibility = if (active) View.VISIBLE else View.GONE
        }
    }

    /**
     * Writes the same time text to the status bar and the drawer, then builds the drawer's date
     * line as day name, day of month and month name, for example "Monday, 3 March".
     */
    fun updateDateText() {
        binding.homeStatusBar.timeText.text = TimeFormatter.currentTimeText()
        binding.drawer.drawerTime.text = TimeFormatter.currentTimeText()
        // with makes the application context the receiver, so resources below means its resources.
        binding.drawer.dateText.text = with(App.instance.applicationContext) {
            val date = java.util.Calendar.getInstance()

            // Some locales give lowercase day names, so only the first character is title-cased.
            val day = SimpleDateFormat("EEEE").format(date.time)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            // Calendar.getInstance uses the default time zone, so this is the device's local day
            // number, from 1 to 31.
            val dayOfMonth = date[java.util.Calendar.DAY_OF_MONTH]
            // Configuration.locales exists from API 24; older versions only have the single locale
            // field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
            // Only the language of the configuration locale is kept, so en-GB and en-US give the
            // same month name. The day name above uses SimpleDateFormat's default locale instead.
            val month = SimpleDateFormat(
                "MMMM",
                Locale(locale.language)
            ).format(date.time)
            "$day, $dayOfMonth $month"
        }
    }

    /**
     * Each level matches at most one range, so at most one icon is set: 85 selects the 80 icon. A
     * level above 100 changes nothing, and a negative one gets the red icon.
     */
    fun updateBatteryIcon(level: Int) {
        // greenIcons picks the set: green drawables with the yellow and red "connect" variants for
        // low levels, or white ones with plain yellow and red. For example, level 15 with
        // greenIcons false gets ic_battery_yellow.
        if (greenIcons) {
            if (level == 100) setBatteryIcon(R.drawable.ic_battery_green_100)
            if (level in 80..99) setBatteryIcon(R.drawable.ic_battery_green_80)
            if (level in 60..79) setBatteryIcon(R.drawable.ic_battery_green_60)
            if (level in 40..59) setBatteryIcon(R.drawable.ic_battery_green_40)
            if (level in 20..39) setBatteryIcon(R.drawable.ic_battery_green_20)
            if (level in 10..19) setBatteryIcon(R.drawable.ic_battery_yellow_connect)
            if (level < 10) setBatteryIcon(R.drawable.ic_battery_red_connect)
        } else {
            if (level == 100) setBatteryIcon(R.drawable.ic_battery_white_100)
            if (level in 80..99) setBatteryIcon(R.drawable.ic_battery_white_80)
            if (level in 60..79) setBatteryIcon(R.drawable.ic_battery_white_60)
            if (level in 40..59) setBatteryIcon(R.drawable.ic_battery_white_40)
            if (level in 20..39) setBatteryIcon(R.drawable.ic_battery_white_20)
            if (level in 10..19) setBatteryIcon(R.drawable.ic_battery_yellow)
            if (level < 10) setBatteryIcon(R.drawable.ic_battery_red)
        }
    }

    /**
     * The constructor reference goes to LazyHolder, the only code here that can call the private
     * constructor. greenIcons is kept here so it can be set before any monitor exists.
     */
    companion object : LazyHolder<SystemStatusMonitor, CoordinatorBinding>(::SystemStatusMonitor) {
        /**
         * This is read on every updateBatteryIcon call, so a change shows on the next battery
         * update.
         */
        @JvmField var greenIcons: Boolean = false
    }
}
