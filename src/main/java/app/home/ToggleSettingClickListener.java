package app.home;

import android.view.View;

import app.camera.CameraHelper;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class ToggleSettingClickListener implements View.OnClickListener {

    public final MainLifecycle lifecycle;

    public ToggleSettingClickListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Flips the stored camera setting by reading then writing, so two quick taps cancel out.
     */
    @Override
    public final void onClick(View view) {
        boolean enabled = CameraHelper.isEnabled(lifecycle.context);
        CameraHelper.setEnabled(lifecycle.context, !enabled);
    }

}
