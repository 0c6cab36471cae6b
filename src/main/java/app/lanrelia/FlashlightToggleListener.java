/*
 * Torch tile click: reads the current torch state, starts camera analysis with the opposite state,
 * then launches FlashlightStatusCoroutine in the view model's scope, which calls
 * updateFlashlightStatus. Both the activity and its view model are read at click time, not when
 * the listener is built.
 */
package app.lanrelia;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.camera.CameraHelper;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler that flips the torch through CameraHelper and then refreshes its status.
 */
public final class FlashlightToggleListener implements View.OnClickListener {
   
   public FlashlightToggleListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FastSettingsActivity act = this.activity;
      Intrinsics.checkNotNullParameter(act, "this$0");
      // Read on each click, so a click before onCreate has set the field throws
      // UninitializedPropertyAccessException.
      LanreLiaViewModel viewModel = act.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      // The refresh coroutine is built with a null completion; launch makes the running copy
      // through create, passing its own completion.
      Intrinsics.checkNotNullParameter(act, "context");
      // The second argument is the inverse of the current torch state, so a tap with the torch off
      // passes true.
      CameraHelper.startCameraAnalysis(act, CameraHelper.isTorchOn(act) ^ true);

      // refresh the torch status in the view model's coroutine scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new FlashlightStatusCoroutine(act, viewModel, null));
   }

   /**
    * Set once by the constructor; it provides both the context for CameraHelper and the view
    * model.
    */
   public final FastSettingsActivity activity;
}
