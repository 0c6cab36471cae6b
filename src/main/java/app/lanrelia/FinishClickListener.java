/*
 * Closes FastSettingsActivity when the attached view is clicked, by calling finish() on the
 * activity given to the constructor.
 */
package app.lanrelia;

import android.app.Activity;
import android.view.View;

import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
   
   public FinishClickListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // finish() asks the system to close the activity, which is destroyed after onClick returns.
      activity.finish();
   }

   public final FastSettingsActivity activity;
}
