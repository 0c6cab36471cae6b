/*
 * ConstraintLayout that keeps its touch listener to itself instead of handing it to View:
 * setOnTouchListener stores it, and dispatchTouchEvent calls it before normal dispatch.
 */
package hedgehog.tech.ilauncher.customview.ilauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose touch listener sees every touch on it, its children's included, before
 * the children get them.
 */
public final class InterceptConstraintLayout extends ConstraintLayout {
    private OnTouchListener touchListener;

    public InterceptConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // super is not called, so View's own listener stays unset and onTouch runs once per event,
        // not twice. Passing null turns interception off.
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // The listener's return value is ignored, so it cannot stop an event from reaching the
            // children.
            touchListener.onTouch(this, event);
        }
        // With a listener the whole gesture stays here, so it sees the moves and the lift too.
        return super.dispatchTouchEvent(event) || touchListener != null;
    }
}
