/*
 * The activity registers this for its settingsLauncher, so it runs whenever a screen started
 * through that launcher returns. It builds a fresh PermissionHelper on the activity and calls
 * canWriteSettings, dropping the returned value.
 */
package app.lanrelia;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import app.dialog.PermissionHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result callback that checks the write-settings state through PermissionHelper when the launched
 * screen returns.
 */
public final class WriteSettingsResultCallback implements ActivityResultCallback {
   
   /**
    * Created in the activity's field initializer, before onCreate, so only the reference is stored
    * here.
    */
   public WriteSettingsResultCallback(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      FastSettingsActivity act = this.activity;
      ActivityResult r = (ActivityResult)result;
      // The ActivityResult is never read, so every result code leads to the same check.
      Intrinsics.checkNotNullParameter(act, "this$0");
      (new PermissionHelper(act)).canWriteSettings();
   }

   public final FastSettingsActivity activity;
}
