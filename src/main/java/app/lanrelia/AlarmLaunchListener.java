/*
 * Opens the device's alarm list by starting the SHOW_ALARMS intent when clicked, and shows a toast
 * if that fails.
 */
package app.lanrelia;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.ToastHelper;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmLaunchListener implements View.OnClickListener {
   
   public AlarmLaunchListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FastSettingsActivity act = this.activity;
      Intrinsics.checkNotNullParameter(act, "this$0");
      LanreLiaViewModel viewModel = act.viewModel;
      // A click before viewModel is assigned throws UninitializedPropertyAccessException, so no
      // alarm screen opens.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      Intrinsics.checkNotNullParameter(act, "context");
      Context context = act;
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
         context.startActivity(intent);
      } catch (Exception e) {
         ToastHelper.showToast("Not found alarms");
      }

   }

   public final FastSettingsActivity activity;
}
