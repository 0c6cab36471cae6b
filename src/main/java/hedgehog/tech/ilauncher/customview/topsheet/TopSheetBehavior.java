/*
 * Coordinator behavior for a sheet hidden above the top edge through translationY. setState moves
 * it between collapsed (minus its height) and expanded (0) and tells the callback, and
 * onLayoutChild records the sheet and reapplies the current state's offset after each layout.
 * Touches are handled only while expanded or dragging: onInterceptTouchEvent takes an upward move
 * past the touch slop, onTouchEvent follows the finger upward while feeding one VelocityTracker,
 * and on lift finishDrag settles the sheet. No touch path expands a collapsed sheet; only setState
 * does.
 */
package hedgehog.tech.ilauncher.customview.topsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The behavior of a sheet that slides down from the top: collapsed it lies above the screen,
 * expanded it covers it from the top. Dragging or flinging the expanded sheet up collapses it.
 */
public final class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * These are the codes getState returns and setState takes; for the offset, setState treats
     * every value but STATE_EXPANDED as collapsed.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /**
     * Told of each state change and of the sheet's position while it is dragged.
     */
    public abstract static class Callback {
        /**
         * Called only when the state really changes and a sheet has been laid out.
         */
        public abstract void onStateChanged(View topSheet, int newState);

        /**
         * slideOffset is 1 when fully expanded and falls toward 0 as the sheet is dragged up by
         * its full height.
         */
        public abstract void onSlide(View topSheet, float slideOffset);
    }

    /**
     * Starts collapsed, so the first layout places the sheet above the screen.
     */
    private int state = STATE_COLLAPSED;
    private Callback callback;
    /**
     * Null until the first onLayoutChild; until then setState only records the state, and the next
     * layout applies its offset.
     */
    private V sheet;
    /**
     * The y of the last down event; drag distance and direction are measured from it.
     */
    private float downY;
    /**
     * Obtained lazily by track and recycled in finishDrag.
     */
    private VelocityTracker velocityTracker;

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        return (TopSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
    }

    public void setTopSheetCallback(Callback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    /**
     * The offset is applied even when the state is unchanged, which snaps a dragged sheet into
     * place. For example, a 600 px sheet set to collapsed gets translationY -600, and
     * STATE_DRAGGING hides it the same way.
     */
    public void setState(int newState) {
        if (sheet != null) {
            sheet.setTranslationY(newState == STATE_EXPANDED ? 0 : -sheet.getHeight());
        }
        // The callback hears only real changes, so setting the current state again moves the sheet
        // but reports nothing.
        if (state != newState) {
            state = newState;
            if (callback != null && sheet != null) {
                callback.onStateChanged(sheet, newState);
            }
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Records the laid-out child as the sheet, so setState can move it later.
        sheet = child;
        // The coordinator lays the child out normally first; layout does not touch translationY,
        // so the offset below is applied on top.
        parent.onLayoutChild(child, layoutDirection);
        // During a drag the finger's offset is kept, so a relayout in mid-gesture does not make
        // the sheet jump.
        if (state != STATE_DRAGGING) {
            child.setTranslationY(state == STATE_EXPANDED ? 0 : -child.getHeight());
        }
        // true tells the coordinator this child is already laid out.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // A collapsed sheet lets every touch through to its children.
        if (state != STATE_EXPANDED && state != STATE_DRAGGING) {
            return false;
        }
        track(event);
        // The down is never intercepted, so children still get taps; only its y is noted.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        // Only an upward move past the touch slop is taken from the sheet's children.
        int slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        // Example: with a slop of 24 px, a finger at y 300 after a down at 340 has moved 40 px up
        // and is taken; a downward move never is.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && downY - event.getY() > slop;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (state != STATE_EXPANDED && state != STATE_DRAGGING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                track(event);
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                track(event);
                // Any move that reaches onTouchEvent counts as a drag, with or without the slop.
                state = STATE_DRAGGING;
                // Clamped at 0, so the sheet only moves up from expanded: a finger 150 px below
                // the down leaves it at 0, while 150 px above gives -150.
                float offset = Math.min(0, event.getY() - downY);
                child.setTranslationY(offset);
                if (callback != null) {
                    // Example: a 600 px sheet at offset -150 reports 1 + (-150 / 600) = 0.75; a
                    // sheet of zero height reports 0 instead of dividing by zero.
                    callback.onSlide(child, child.getHeight() == 0 ? 0 : 1 + offset / child.getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
                track(event);
                // Units of 1000 give pixels per second; an upward fling has a negative y velocity,
                // hence the sign flip below.
                velocityTracker.computeCurrentVelocity(1000);
                // A fling up, or a drag past a third of the sheet, collapses it; else it springs back.
                boolean collapse = state == STATE_DRAGGING
                        && (-velocityTracker.getYVelocity() > ViewConfiguration.get(parent.getContext()).getScaledMinimumFlingVelocity()
                        || downY - event.getY() > child.getHeight() / 3f);
                // Example: a 600 px sheet dragged 250 px up collapses even with no fling speed,
                // since 250 is more than 200. An up with no move in between leaves the state
                // expanded, so only the tracker is released.
                finishDrag(collapse);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel always springs a dragging sheet back to expanded and returns false.
                finishDrag(false);
                return false;
            default:
                // Other actions, such as extra pointers, are consumed and ignored.
                return true;
        }
    }

    /**
     * Releases the tracker, then settles only if a drag was in progress; setState jumps
     * translationY to 0 or minus the height without animating.
     */
    private void finishDrag(boolean collapse) {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (state == STATE_DRAGGING) {
            setState(collapse ? STATE_COLLAPSED : STATE_EXPANDED);
        }
    }

    /**
     * Obtains a tracker on first use and adds each event passed in, so the velocity covers the
     * current gesture.
     */
    private void track(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
}
