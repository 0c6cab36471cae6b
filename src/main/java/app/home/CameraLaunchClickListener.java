/*
 * On click, opens the still-image camera from the lifecycle's context; if no activity handles that
 * action, startActivity throws and a toast is shown instead.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.ToastHelper;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class CameraLaunchClickListener implements View.OnClickListener {

    public final MainLifecycle lifecycle;

    public CameraLaunchClickListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onClick(View view) {
        Context context = lifecycle.context;
        try {
            context.startActivity(new Intent("android.media.action.STILL_IMAGE_CAMERA"));
        } catch (Exception e) {
            ToastHelper.showToast("Not found camera");
        }
    }

}
