package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

/**
 * Exactly four slider dots are held, sliderDot1 to sliderDot4. Code that picks a dot by page index
 * must stay within four.
 */
public final class PagerIndicatorBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout sliderDots;
    public final ImageView sliderDot1;
    public final ImageView sliderDot2;
    public final ImageView sliderDot3;
    public final ImageView sliderDot4;
    public final LinearLayout pagerLayout;
    public final PageIndicatorView pageIndicatorView;
    public final ViewPager viewPager;

    /**
     * rootView is the first argument and a second CoordinatorLayout comes sixth. Because they
     * share a type, the compiler cannot catch the two being swapped; the same holds for the five
     * ImageView parameters.
     */
    public PagerIndicatorBinding(
            CoordinatorLayout rootView,
            LinearLayout sliderDots,
            ImageView sliderDot1,
            ImageView sliderDot2,
            ImageView sliderDot3,
            ImageView sliderDot4,
            CoordinatorLayout root,
            LinearLayout pagerLayout,
            PageIndicatorView pageIndicatorView,
            ProgressBar welcomeScreenProgress,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.sliderDots = sliderDots;
        this.sliderDot1 = sliderDot1;
        this.sliderDot2 = sliderDot2;
        this.sliderDot3 = sliderDot3;
        this.sliderDot4 = sliderDot4;
        this.pagerLayout = pagerLayout;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }
}
