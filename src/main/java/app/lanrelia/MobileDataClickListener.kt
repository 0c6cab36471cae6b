/*
 * Handles the mobile data tile by opening the data usage screen and then refreshing the view
 * model's connectivity values. Under airplane mode the mobile data state counts as off. Otherwise
 * it is read through the reflected getMobileDataEnabled, in the same way as the view model.
 */
package app.lanrelia

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.View
import app.dialog.ToastHelper
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity

class MobileDataClickListener(private val activity: FastSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel

        // Off under airplane mode. Otherwise the hidden getter is called, and any failure is
        // logged and counts as off.
        val currentValue = if (Settings.System.getInt(activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            false
        } else {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            try {
                val getMobileDataEnabledMethod = Class.forName(connectivityManager!!.javaClass.name).getDeclaredMethod("getMobileDataEnabled")
                getMobileDataEnabledMethod.isAccessible = true
                getMobileDataEnabledMethod.invoke(connectivityManager) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }


        // From P on, the public data usage action is used. Earlier releases name the Settings
        // app's activity as an explicit component; where that activity does not exist a toast
        // says so.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Intent(Settings.ACTION_DATA_USAGE_SETTINGS)
        else {
            Intent().apply {
                component = ComponentName("com.android.settings", "com.android.settings.Settings\$DataUsageSummaryActivity")
            }
        }


        // Only ActivityNotFoundException is caught. Any other startActivity failure propagates.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToast("Not able open data usage")
        }
        // startActivity returns before the user acts, so this refresh shows the state at the time
        // of the click.
        viewModel.updateConnectivityStatus(activity)
    }
}
