/*
 * Toggles the ringer between silent and normal on each click, then refreshes the ringer and volume
 * values.
 */
package app.lanrelia

import android.content.Context
import android.media.AudioManager
import android.view.View
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity

class RingerModeClickListener(private val activity: FastSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        // True when the ringer is not silent now, so vibrate mode also switches to silent.
        val newValue = !((activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_SILENT)
        (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode = if (newValue) AudioManager.RINGER_MODE_SILENT else AudioManager.RINGER_MODE_NORMAL
        viewModel.updateRingerStatus(activity)
    }
}
