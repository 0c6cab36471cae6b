/*
 * Forwards every touch on the attached view to the activity's gesture detector and returns the
 * detector's result. The view consumes the event only when the detector reports it handled it.
 */
package app.lanrelia;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TouchDetectorListener implements View.OnTouchListener {
   
   public TouchDetectorListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      FastSettingsActivity act = this.activity;
      Intrinsics.checkNotNullParameter(act, "this$0");
      GestureDetectorCompat detector = act.gestureDetector;
      // gestureDetector must be assigned before the first touch; otherwise an
      // UninitializedPropertyAccessException naming detector is thrown.
      if (detector != null) {
         return detector.onTouchEvent(event);
      }
      else {
         Intrinsics.throwUninitializedPropertyAccessException("detector");
         throw null;
      }
   }

   public final FastSettingsActivity activity;
}
