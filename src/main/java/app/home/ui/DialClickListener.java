/*
 * Opens the dialer with no number filled in, starting it from the application context, which needs
 * NEW_TASK since that context is not an activity; a failed start shows a toast.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import app.dialog.ToastHelper;

import hedgehog.tech.ilauncher.app.App;

public final class DialClickListener implements View.OnClickListener {
    public static final DialClickListener INSTANCE = new DialClickListener();

    @Override
    public final void onClick(View v) {
        try {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().getApplicationContext().startActivity(dialIntent);
        } catch (Exception e) {
            String message = "Not found dial";

            ToastHelper.showToast(message);
        }
    }
}
