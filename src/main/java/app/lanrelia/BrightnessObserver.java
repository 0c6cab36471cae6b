/*
 * Moves the brightness seek bar to each observed Integer, then passes the activity's settings
 * launcher to the write-settings dialog helper.
 */
package app.lanrelia;

import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import app.dialog.PermissionHelper;
import app.ui.binding.LanreLiaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrightnessObserver implements Observer {
   
   public BrightnessObserver(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      FastSettingsActivity activity = this.activity;
      Integer brightness = (Integer)value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      LanreLiaBinding binding = activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      SeekBar seek = binding.brightnessSeek;
      Intrinsics.checkNotNullExpressionValue(brightness, "brightness");
      // A null value fails the not-null check before the bar moves. SeekBar clamps values outside
      // its range to the nearest end.
      seek.setProgress(brightness.intValue());
      PermissionHelper helper = new PermissionHelper(activity);
      ActivityResultLauncher launcher = activity.settingsLauncher;
      // This runs for every delivered value, after the bar has moved.
      helper.showWriteSettingsDialog(launcher);
   }

   public final FastSettingsActivity activity;
}
