/*
 * Handles a click on the airplane-mode control by opening a system settings screen, since the code
 * itself writes no airplane value. It tries the airplane-mode settings action first, then the
 * wireless settings action, and shows a toast if neither screen can be started. Afterwards it asks
 * the activity's view model to refresh connectivity state.
 */
package app.lanrelia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.dialog.ToastHelper;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AirplaneModeListener implements View.OnClickListener {
   
   public AirplaneModeListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FastSettingsActivity act = this.activity;
      Intrinsics.checkNotNullParameter(act, "this$0");
      LanreLiaViewModel viewModel = act.viewModel;
      // A click before the activity's viewModel is assigned throws
      // UninitializedPropertyAccessException; the throw on the next line is never reached because
      // that call always throws.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      Intrinsics.checkNotNullParameter(act, "context");
      Intrinsics.checkNotNullParameter(act, "context");
      Settings.System.getInt(act.getContentResolver(), "airplane_mode_on", 0);
      Intrinsics.checkNotNullParameter(act, "context");
      Context context = act;

      // open the airplane mode settings, falling back to the wireless settings
      Intent intent;
      try {
         intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
         // Both attempts set this flag, so either screen opens as a new task apart from this
         // activity's task.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         try {
            intent = new Intent("android.settings.WIRELESS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
         } catch (ActivityNotFoundException fallbackError) {
            ToastHelper.showToast("Not able set airplane");
         }
      }
      // This refresh runs after a launch or the toast, whichever happened, as soon as
      // startActivity returns rather than when the user leaves the opened screen.
      viewModel.updateConnectivityStatus(act);
   }

   public final FastSettingsActivity activity;
}
