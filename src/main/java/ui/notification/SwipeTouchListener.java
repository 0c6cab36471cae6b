/*
 * Routes taps on swiped notification rows. While SwipeCallback holds a swiped position, a finger
 * lift inside that row's vertical span, with the row not idle, is tested against the drawn
 * button's bounds. The open button calls the open listener and launches the notification's app by
 * package name. Any other button type calls the clear listener when the tap lands in its right
 * part. A lift outside the row, or a lift while idle, forgets the swiped position.
 */
package ui.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import hedgehog.tech.ilauncher.app.App;

public final class SwipeTouchListener implements View.OnTouchListener{
    public final SwipeCallback swipeCallback;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        SwipeCallback swipeCallback = this.swipeCallback;
        Intrinsics.checkNotNullParameter(swipeCallback, "this$0");
        if(swipeCallback.swipedPosition >= 0) {
            Point point = new Point((int) event.getRawX(), (int) event.getRawY());
            // The holder is null when the row is not laid out. The rect then stays empty, so the
            // lift counts as outside the row.
            RecyclerView.ViewHolder swipedHolder = swipeCallback.recyclerView.findViewHolderForAdapterPosition(swipeCallback.swipedPosition);
            View swipedView = swipedHolder == null ? null : swipedHolder.itemView;
            Rect rect = new Rect();
            if(swipedView != null) swipedView.getGlobalVisibleRect(rect);

            if(event.getAction() == MotionEvent.ACTION_UP){
                // A tap inside the swiped row while its buttons are shown
                if(rect.top < point.y && rect.bottom > point.y && !swipeCallback.isIdle){
                    Log.d("my", "swipe: " + swipeCallback.swipedPosition);
                    NotificationButton button = swipeCallback.button;
                    // Button hit tests use coordinates local to the touched view, not the raw
                    // coordinates used for the row check.
                    float pointX = event.getX();
                    float pointY = event.getY();

                    RectF buttonBounds = button.bounds;
                    if (buttonBounds != null) {
                        Integer type = button.type;
                        // Type 8 is the right swipe with the open button, otherwise the clear button is shown
                        if(type == null || type.intValue() != NotificationAdapter.BUTTON_OPEN) {
                            // The clear area starts at the bounds width divided by 1.4, measured
                            // from 0 rather than from bounds.left. For example, bounds from 0 to
                            // 1400 give a clear area from x 1000 to x 1400.
                            RectF clearBounds = new RectF((float) ((buttonBounds.right - buttonBounds.left) / 1.4), buttonBounds.top, buttonBounds.right, buttonBounds.bottom);
                            if (clearBounds.contains(pointX, pointY)) {
                                Log.d("my", "onClick >>>> 3");
                                button.clearListener.onItemClick(button.position);
                            }
                        }
                        else if (buttonBounds.contains(pointX, pointY)) {
                            Log.d("my", "onClick >>>> 1");
                            // Read before the listener removes the row and its package name.
                            String packageName = NotificationRepository.packageNames.get(button.position);
                            button.openListener.onItemClick(button.position);
                            try {
                                Intent intent = null;
                                Context context = App.getInstance().getApplicationContext();
                                if(context != null){
                                    PackageManager manager = context.getPackageManager();
                                    if(manager != null){
                                        intent = manager.getLaunchIntentForPackage(packageName);
                                    }
                                }
                                if(context != null){
                                    context.startActivity(new Intent(intent).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));}
                            }catch (Exception exc){
                                // Failures to launch the app are ignored
                            }
                        }
                    }
                    // Because idle is set again here, a second lift in the same row takes the else
                    // branch and drops the swiped position.
                    swipeCallback.isIdle = true;
                }
                else{
                    swipeCallback.swipedPosition = -1;
                }
            }
        }
        // Returning false leaves the event for the RecyclerView and its ItemTouchHelper.
        return false;
    }

    public SwipeTouchListener(SwipeCallback swipeCallback) {
        this.swipeCallback = swipeCallback;
    }
}
