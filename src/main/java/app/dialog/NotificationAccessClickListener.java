/*
 * Click handler that dismisses its dialog and then opens the system notification-listener access
 * settings through the given result launcher, so the launcher's registered callback runs when the
 * user comes back.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAccessClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public NotificationAccessClickListener(AlertDialog alertDialog, ActivityResultLauncher<Intent> resultLauncher) {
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
        // This action string is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        resultLauncher.launch(intent, null);
    }
}
