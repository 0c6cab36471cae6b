/*
 * Opens the system battery saver settings on a click, then re-reads power saving mode into the
 * view model, which still reflects the state before any change.
 */
package app.lanrelia

import android.content.Intent
import android.provider.Settings
import android.view.View
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity

class BatterySaverClickListener(private val activity: FastSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel

        activity.startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
        viewModel.updatePowerSaveStatus(activity)
    }
}
