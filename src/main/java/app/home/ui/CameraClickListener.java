/*
 * Starts the still-image camera from the owning fragment's context, showing a toast if no camera
 * activity can be started.
 */
package app.home.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.dialog.ToastHelper;

public final class CameraClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public CameraClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // requireContext sits outside the try, so an unattached fragment throws instead of showing
        // the toast.
        Context context = owner.requireContext();

        try {
            Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            context.startActivity(cameraIntent);
        } catch (Exception e) {
            String message = "Not found camera";

            ToastHelper.showToast(message);
        }
    }
}
