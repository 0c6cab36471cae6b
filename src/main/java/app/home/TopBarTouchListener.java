package app.home;

import android.view.MotionEvent;
import android.view.View;

import hedgehog.tech.ilauncher.ui.main.MainLifecycle;

public final class TopBarTouchListener implements View.OnTouchListener {

    public final MainLifecycle lifecycle;

    public TopBarTouchListener(MainLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Forwards every touch to the top-bar gesture detector; its result decides whether the touch
     * is consumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        b.j.k.e_2 detector = lifecycle.topBarDetector;
        return ((b.j.k.e_2.b_2) detector.a).a.onTouchEvent(motionEvent);
    }

}
