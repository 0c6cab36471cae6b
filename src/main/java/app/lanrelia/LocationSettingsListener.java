/*
 * Opens the system location settings screen when clicked, shows a toast if it cannot be started,
 * then asks the view model to refresh location state.
 */
package app.lanrelia;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.ToastHelper;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsListener implements View.OnClickListener {
   
   public LocationSettingsListener(FastSettingsActivity activity) {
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
      Context context = act;
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
         // Unlike the airplane listener, there is no fallback screen here: any failure goes
         // straight to the toast.
         context.startActivity(intent);
      } catch (Exception e) {
         ToastHelper.showToast("Error set location status");
      }
      // Runs whether or not the launch worked, right after startActivity returns rather than when
      // the user leaves the settings screen.
      viewModel.updateLocationStatus(act);
   }

   public final FastSettingsActivity activity;
}
