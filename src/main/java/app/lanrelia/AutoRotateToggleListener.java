/*
 * Toggles the system auto-rotate setting on click. It reads accelerometer_rotation, writes the
 * opposite value, and then asks the view model to refresh rotation state. If the write is refused
 * with a SecurityException, a dialog asking for the write-settings grant is shown through the
 * activity's settings launcher.
 */
package app.lanrelia;

import android.provider.Settings;
import android.view.View;

import app.dialog.PermissionHelper;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AutoRotateToggleListener implements View.OnClickListener {
   
   public AutoRotateToggleListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FastSettingsActivity act = this.activity;
      Intrinsics.checkNotNullParameter(act, "this$0");
      LanreLiaViewModel viewModel = act.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      Intrinsics.checkNotNullParameter(act, "context");
      Intrinsics.checkNotNullParameter(act, "context");
      // flip auto-rotation between on (1) and off (0)
      int current = Settings.System.getInt(act.getContentResolver(), "accelerometer_rotation", 0);
      // Any non-zero value becomes 1, so the XOR always gives a 0 or 1 opposite: stored 1 gives 0,
      // stored 0 gives 1, and a stored 3 also gives 0.
      int on = current != 0 ? 1 : 0;
      int next = 1 ^ on;
      Intrinsics.checkNotNullParameter(act, "context");
      // Writing system settings needs the write-settings grant; without it the grant is asked for.
      try {
         Settings.System.putInt(act.getContentResolver(), "accelerometer_rotation", next);
      } catch (SecurityException e) {
         new PermissionHelper(act).showWriteSettingsDialog(act.settingsLauncher);
      }
      // This refresh runs whether or not the write succeeded.
      viewModel.updateRotationStatus(act);
   }

   public final FastSettingsActivity activity;
}
