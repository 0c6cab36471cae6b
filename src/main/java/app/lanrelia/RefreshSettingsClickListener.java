package app.lanrelia;

import android.view.View;

import app.camera.CameraHelper;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that flips the torch through CameraHelper and then refreshes its status.
 */
public final class RefreshSettingsClickListener implements View.OnClickListener {
   
   public RefreshSettingsClickListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FastSettingsActivity act = this.activity;
      int N = FastSettingsActivity.initialState;
      Intrinsics.checkNotNullParameter(act, "this$0");
      LanreLiaViewModel viewModel = act.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      Intrinsics.checkNotNullParameter(act, "context");
      // The second argument is the inverse of the current torch state, so a tap with the torch off
      // passes true.
      CameraHelper.startCameraAnalysis(act, CameraHelper.isTorchOn(act) ^ true);

      // refresh the torch status in the view model's coroutine scope
      c.b.a.e.a.M(b.j.b.f_2.H(viewModel), null, null, new FlashlightStatusCoroutine(act, viewModel, null), 3, null);
   }

   public final FastSettingsActivity activity;
}
