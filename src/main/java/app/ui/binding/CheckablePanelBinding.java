/*
 * Holds final references to a panel's root layout, action button, check box, title text and view
 * pager, set once by the constructor and never reassigned.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class CheckablePanelBinding {
    public final ConstraintLayout rootView;
    public final Button actionButton;
    public final CheckBox checkBox;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * titleText and checkBoxText share the TextView type and arguments are positional, so
     * titleText must be the fourth argument. Passing the two swapped compiles but binds the wrong
     * label.
     */
    public CheckablePanelBinding(
            ConstraintLayout rootView,
            Button actionButton,
            CheckBox checkBox,
            TextView titleText,
            LinearLayout checkBoxRow,
            TextView checkBoxText,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
