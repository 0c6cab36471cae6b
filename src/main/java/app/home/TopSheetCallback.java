/*
 * Tracks the top sheet for the lifecycle: slide progress is ignored, and every state change,
 * whatever newState is, sets topSheetExpanded to false.
 */
package app.home;

import android.view.View;

import hedgehog.tech.ilauncher.customview.topsheet.TopSheetBehavior;
import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class TopSheetCallback extends TopSheetBehavior.Callback {

    public final MainLifecycle lifecycle;

    public TopSheetCallback(MainLifecycle lifecycle) {
        super();
        this.lifecycle = lifecycle;
    }

    @Override
    public void onSlide(View topSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View topSheet, int newState) {
        lifecycle.topSheetExpanded = false;
    }
}
