/*
 * Opens a fixed web page in whichever activity handles ACTION_VIEW for it, and shows a toast when
 * none can be started.
 */
package app.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.ToastHelper;

import hedgehog.tech.ilauncher.app.App;

public final class BrowserClickListener implements View.OnClickListener {
    public static final BrowserClickListener INSTANCE = new BrowserClickListener();

    @Override
    public final void onClick(View v) {
        try {
            Uri website = Uri.parse("http://www.yahoo.com");

            Intent viewIntent = new Intent(Intent.ACTION_VIEW, website);

            // NEW_TASK is required because the start comes from the application context, not an
            // activity; CLEAR_TASK with it clears any existing task for the target before it
            // starts.
            Intent browserIntent = new Intent(viewIntent)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            App.getInstance().getApplicationContext().startActivity(browserIntent);
        } catch (Exception e) {
            String message = "Not found browser";

            ToastHelper.showToast(message);
        }
    }
}
