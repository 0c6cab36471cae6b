/*
 * Click listener that toggles the torch, using the state CameraHelper reports for the lifecycle's
 * context.
 */
package app.home;

import android.view.View;

import app.camera.CameraHelper;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class TorchClickListener implements View.OnClickListener {

    /**
     * Supplies the context for both CameraHelper calls; it is read on each click, not at
     * construction.
     */
    public final MainLifecycle lifecycle;

    public TorchClickListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Flips the torch by reading its state then binding the camera with the other one, so two
     * quick taps cancel out.
     */
    @Override
    public final void onClick(View view) {
        boolean enabled = CameraHelper.isTorchOn(lifecycle.context);
        CameraHelper.startCameraAnalysis(lifecycle.context, !enabled);
    }

}
