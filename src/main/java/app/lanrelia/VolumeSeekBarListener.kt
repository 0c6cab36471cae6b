/*
 * Sets the ring stream volume from the seek bar's progress and mirrors it into the view model's
 * volume LiveData.
 */
package app.lanrelia

import android.content.Context
import android.media.AudioManager
import android.widget.SeekBar
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity

class VolumeSeekBarListener(private val activity: FastSettingsActivity) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so a progress change made from code also writes the volume.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val viewModel = activity.viewModel

        try {
            (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                setStreamVolume(AudioManager.STREAM_RING, progress, 0)
            }
            // Set only after setStreamVolume returns without throwing, so the LiveData never holds
            // a value the stream refused.
            viewModel._volumeState.value = progress
        } catch (e: Exception) {
            e.printStackTrace()
            // A refused change puts the seek bar back to the volume the stream has.
            viewModel.updateVolumeStatus(activity)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
