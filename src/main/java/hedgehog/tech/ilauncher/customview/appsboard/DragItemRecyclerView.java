/*
 * RecyclerView subclass with the two-argument constructor that layout inflation calls, plus two
 * public fields for dragging items.
 */
package hedgehog.tech.ilauncher.customview.appsboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.StableIdAdapter;

/**
 * A RecyclerView whose items can be dragged: the adapter that tracks the drag, and the drag state.
 */
public final class DragItemRecyclerView extends RecyclerView {
    /**
     * Static, so one value is shared by every instance rather than kept per view.
     */
    public static int dragState;
    /**
     * Null until some caller assigns it.
     */
    public StableIdAdapter dragAdapter;

    public DragItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
