/*
 * A ViewPager with only the Context and AttributeSet constructor a layout inflates with; otherwise
 * it behaves as a plain ViewPager.
 */
package hedgehog.tech.ilauncher.customview.ilauncher;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's pager, usable from a layout.
 */
public final class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
