/*
 * Swipe handling for the notification list. Rows can be swiped left or right, and while a row
 * moves it is drawn with a button behind it and slides less far than the finger. A finished swipe
 * records the row position and clears the idle flag. SwipeTouchListener, attached to the same
 * RecyclerView in the constructor, reads those fields to send the next tap to a button listener.
 */
package ui.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback{
    public final RecyclerView recyclerView;
    public final NotificationAdapter adapter;
    public final NotificationButton button;
    public int swipedPosition;
    public boolean isIdle;
    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener touchListener;

    public SwipeCallback(RecyclerView recyclerView, NotificationAdapter notificationAdapter, Context context, NotificationButton button) {
        // No drag directions and both swipe directions are set, so rows can only be swiped
        // sideways.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(notificationAdapter, "notificationAdapter");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(button, "button");
        this.recyclerView = recyclerView;
        this.adapter = notificationAdapter;
        this.button = button;
        // -1 means there is no swiped row, and SwipeTouchListener ignores touches until this value
        // is non-negative.
        this.swipedPosition = -1;
        this.isIdle = true;
        this.touchListener = new SwipeTouchListener(this);
        // This replaces any touch listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(this.touchListener);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int itemPosition = viewHolder.getAdapterPosition();
        // A row with no adapter position, such as one being removed, clears the swiped position
        // and gets no default drawing.
        if(itemPosition < 0){
            swipedPosition = itemPosition;
            return;
        }
        // Action state 1 is a swipe
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            float scale = 0.8F;
            // The finger offset is scaled before the default translation: a dX of 200 moves the
            // row 70 pixels right, and a dX of -200 moves it 160 pixels left. A dX of 0 takes the
            // left branch with type 4. Action states other than swipe skip the default call
            // entirely, so no translation is applied for them.
            if(dX > 0){
                scale = 0.35F;
                adapter.drawButton((NotificationAdapter.NotificationViewHolder) viewHolder, canvas, NotificationAdapter.BUTTON_OPEN, this.button);
            }else{
                scale = 0.8F;
                adapter.drawButton((NotificationAdapter.NotificationViewHolder) viewHolder, canvas, 4, this.button);
            }

            super.onChildDraw(canvas, recyclerView, viewHolder, dX*scale, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The row is not removed here. Its position and the cleared idle flag wait for a tap that
        // SwipeTouchListener handles.
        this.swipedPosition = viewHolder.getAdapterPosition();
        this.isIdle = false;
    }
}
