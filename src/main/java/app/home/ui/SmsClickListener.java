/*
 * Opens a messaging app from the application context with NEW_TASK, as that context is not an
 * activity; a failed start shows a toast.
 */
package app.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.ToastHelper;

import hedgehog.tech.ilauncher.app.App;

public final class SmsClickListener implements View.OnClickListener {
    public static final SmsClickListener INSTANCE = new SmsClickListener();

    @Override
    public final void onClick(View v) {
        try {
            // fromParts with an empty part builds a bare sms: URI, so no recipient is preset.
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "", null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().getApplicationContext().startActivity(smsIntent);
        } catch (Exception e) {
            String message = "Not found sms";

            ToastHelper.showToast(message);
        }
    }
}
