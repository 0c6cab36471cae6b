package ui.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.t.b.t;

import f.i.b.j;

/**
 * Handles swipes on notification rows. It tracks which row was swiped and whether its buttons
 * still wait for a tap.
 */
public final class SwipeCallback extends t.g_2{
    public final RecyclerView recyclerView;
    public final NotificationAdapter adapter;
    public final NotificationButton button;
    public int swipedPosition;
    public boolean isIdle;
    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener touchListener;

    public SwipeCallback(RecyclerView recyclerView, NotificationAdapter notificationAdapter, Context context, NotificationButton button) {
        super(0, 12);
        j.d(recyclerView, "recyclerView");
        j.d(notificationAdapter, "notificationAdapter");
        j.d(context, "context");
        j.d(button, "button");
        this.recyclerView = recyclerView;
        this.adapter = notificationAdapter;
        this.button = button;
        // -1 means no row is swiped, and the touch listener ignores touches while it is negative.
        this.swipedPosition = -1;
        this.isIdle = true;
        this.touchListener = new SwipeTouchListener(this);
        // Setting this replaces any touch listener already set on the list.
        recyclerView.setOnTouchListener(this.touchListener);
    }

    @Override
    public void g(Canvas canvas, RecyclerView recyclerView, RecyclerView.b0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        j.d(canvas, "c");
        j.d(recyclerView, "recyclerView");
        j.d(viewHolder, "viewHolder");
        int itemPosition = viewHolder.e();
        // The negative position is stored, so the touch listener treats it as no swipe.
        if(itemPosition < 0){
            swipedPosition = itemPosition;
            return;
        }
        // Action state 1 is a swipe
        if(actionState == 1) {

            // Right swipes move the row at 35% of the finger distance and left swipes at 80%. For
            // example, dX 200 draws it at 70, and dX -200 at -160.
            float scale = 0.8F;
            if(dX > 0){
                scale = 0.35F;
                adapter.drawButton((NotificationAdapter.NotificationViewHolder) viewHolder, canvas, 8, this.button);
            }else{
                scale = 0.8F;
                adapter.drawButton((NotificationAdapter.NotificationViewHolder) viewHolder, canvas, 4, this.button);
            }

            super.g(canvas, recyclerView, viewHolder, dX*scale, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean h(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target) {
        j.d(recyclerView, "recyclerView");
        j.d(viewHolder, "viewHolder");
        j.d(target, "target");
        return true;
    }

    @Override
    public void i(RecyclerView.b0 viewHolder, int direction) {
        j.d(viewHolder, "viewHolder");
        // Opens this row for button taps until the next finger lift.
        this.swipedPosition = viewHolder.e();
        this.isIdle = false;
    }
}
