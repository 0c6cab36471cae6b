package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * This binding exposes no root view field, so callers need another reference to reach the drawer
 * root.
 */
public final class DrawerBinding {
    public final FloatingActionButton btnAddBh;
    public final FloatingActionButton btnEditListItems;
    public final TextView dateText;
    public final ConstraintLayout listItemLayout;
    public final RecyclerView listItemsRv;
    public final TextView drawerTime;

    /**
     * rootView and listItemLayout are both ConstraintLayout, and btnAddBh and btnEditListItems are
     * both FloatingActionButton. Arguments are positional, so swapping either pair compiles but
     * binds the wrong view.
     */
    public DrawerBinding(
            ConstraintLayout rootView,
            FloatingActionButton btnAddBh,
            FloatingActionButton btnEditListItems,
            TextView listItemHeader,
            ConstraintLayout listItemLayout,
            ImageButton handle,
            ImageView imageView35,
            RecyclerView listItemsRv,
            NestedScrollView scrollLayout,
            TextView tvListItemIsEmpty) {
        this.btnAddBh = btnAddBh;
        this.btnEditListItems = btnEditListItems;
        this.dateText = listItemHeader;
        this.listItemLayout = listItemLayout;
        this.listItemsRv = listItemsRv;
        this.drawerTime = tvListItemIsEmpty;
    }
}
