/*
 * Click handler that dismisses its dialog, then opens the system screen where the user lets this
 * app modify system settings. It goes through the caller's result launcher, so the caller's
 * callback runs when the user returns.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class WriteSettingsClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public WriteSettingsClickListener(AlertDialog alertDialog, ActivityResultLauncher<Intent> resultLauncher) {
        this.dialog = alertDialog;
        this.resultLauncher = resultLauncher;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        ActivityResultLauncher<Intent> resultLauncher = this.resultLauncher;
        // A null launcher throws here, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(resultLauncher, "$resultLauncher");
        if (dialog!=null)
            dialog.dismiss();
        // Same string as Settings.ACTION_MANAGE_WRITE_SETTINGS.
        android.content.Intent intent = new android.content.Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        resultLauncher.launch(intent, null);
    }
}
