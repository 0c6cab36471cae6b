/*
 * FrameLayout that holds its touch listener itself: setOnTouchListener only stores it, and
 * dispatchTouchEvent feeds it each event ahead of the usual dispatch to children.
 */
package hedgehog.tech.ilauncher.customview.ilauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose touch listener sees every touch on it, its children's included, before the
 * children get them, while the children still get their clicks.
 */
public final class InterceptFrameLayout extends FrameLayout {
    private OnTouchListener touchListener;

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Kept here instead of in View, so View's dispatch never calls the listener a second time.
        // A null listener disables the forwarding.
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // Whatever onTouch returns is discarded; children are dispatched to regardless.
            touchListener.onTouch(this, event);
        }
        // With a listener the whole gesture stays here, so it sees the moves and the lift too.
        return super.dispatchTouchEvent(event) || touchListener != null;
    }
}
