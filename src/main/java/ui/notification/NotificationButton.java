/*
 * Holds the open, manage and clear row callbacks together with the state of the swipe button: its
 * bounds, its type and its row position. SwipeTouchListener reads these fields on a tap to choose
 * which listener to call and with which position.
 */
package ui.notification;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationButton {
    public final ItemClickListener openListener;
    public final ItemClickListener manageListener;
    public final ItemClickListener clearListener;

    /**
     * Null bounds make SwipeTouchListener ignore the tap, and a null type is handled like the
     * clear button.
     */
    public RectF bounds;
    public Integer type;
    public int position;

    public NotificationButton(ItemClickListener clickListenerOpen, ItemClickListener clickListenerManage, ItemClickListener clickListenerClear) {
        Intrinsics.checkNotNullParameter(clickListenerOpen, "clickListenerOpen");
        Intrinsics.checkNotNullParameter(clickListenerManage, "clickListenerManage");
        Intrinsics.checkNotNullParameter(clickListenerClear, "clickListenerClear");
        openListener = clickListenerOpen;
        manageListener = clickListenerManage;
        clearListener = clickListenerClear;
    }
}
