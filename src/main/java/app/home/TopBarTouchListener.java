/*
 * Sends every touch on the top bar to the lifecycle's gesture detector, which is read again on
 * each event; the touch counts as handled only when the detector reports it consumed.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class TopBarTouchListener implements View.OnTouchListener {

    public final MainLifecycle lifecycle;

    public TopBarTouchListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetectorCompat detector = lifecycle.topBarDetector;
        return detector.onTouchEvent(motionEvent);
    }

}
