/*
 * Handles the Wi-Fi tile. From Q on it opens the system Wi-Fi panel; before Q it flips Wi-Fi
 * directly. Either way it then refreshes the connectivity values.
 */
package app.lanrelia

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity

class WifiClickListener(private val activity: FastSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        // True when Wi-Fi is not fully enabled, so the enabling and disabling states also lead to
        // enabling.
        val enable = (activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).wifiState != WifiManager.WIFI_STATE_ENABLED

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            activity.startActivity(Intent(Settings.Panel.ACTION_WIFI))
        else
            (activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = enable
        // Runs before the panel or the Wi-Fi switch finishes, so the value may still show the old
        // state.
        viewModel.updateConnectivityStatus(activity)
    }
}
