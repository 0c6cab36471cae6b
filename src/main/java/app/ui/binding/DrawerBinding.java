/*
 * Collects final references to the drawer's camera and lamp buttons, date and time text, top sheet
 * and notification list, all fixed once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DrawerBinding {
    public final FloatingActionButton cameraButton;
    public final FloatingActionButton lampButton;
    /**
     * dateText is the fourth argument and drawerTime the last. Both are TextView, so only their
     * position keeps each on its own view.
     */
    public final TextView dateText;
    public final ConstraintLayout topSheet;
    public final RecyclerView notificationRecycler;
    public final TextView drawerTime;

    /**
     * rootView and topSheet are both ConstraintLayout, and cameraButton and lampButton are
     * both FloatingActionButton. Arguments are positional, so swapping either pair compiles but
     * binds the wrong view.
     */
    public DrawerBinding(
            ConstraintLayout rootView,
            FloatingActionButton cameraButton,
            FloatingActionButton lampButton,
            TextView dateText,
            ConstraintLayout topSheet,
            ImageButton lockButton,
            ImageView rectangleImage,
            RecyclerView notificationRecycler,
            NestedScrollView scrollView,
            TextView drawerTime) {
        // Each assignment copies a reference only; the binding creates and inflates no views, so
        // the caller must build the layout before constructing it.
        this.cameraButton = cameraButton;
        this.lampButton = lampButton;
        this.dateText = dateText;
        this.topSheet = topSheet;
        this.notificationRecycler = notificationRecycler;
        this.drawerTime = drawerTime;
    }
}
