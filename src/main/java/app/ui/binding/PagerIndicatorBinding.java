/*
 * Holds final references to a pager screen's root, app bar, loading layout, page indicator and
 * view pager, set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

/**
 * The app bar holds four launch buttons, appBarCamera to appBarBrowser.
 */
public final class PagerIndicatorBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout appBar;
    public final ImageView appBarCamera;
    public final ImageView appBarMessages;
    public final ImageView appBarPhone;
    public final ImageView appBarBrowser;
    /**
     * Eighth argument. appBar, the second argument, shares its LinearLayout type, so swapping the
     * two compiles.
     */
    public final LinearLayout loadLayout;
    public final PageIndicatorView pageIndicatorView;
    public final ViewPager viewPager;

    /**
     * Arguments are positional. The four app-bar ImageViews must come third to sixth in the order
     * camera, messages, phone, browser. rootView must come first, because the seventh argument,
     * root, is also a CoordinatorLayout.
     */
    public PagerIndicatorBinding(
            CoordinatorLayout rootView,
            LinearLayout appBar,
            ImageView appBarCamera,
            ImageView appBarMessages,
            ImageView appBarPhone,
            ImageView appBarBrowser,
            CoordinatorLayout root,
            LinearLayout loadLayout,
            PageIndicatorView pageIndicatorView,
            ProgressBar progressBar,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarCamera = appBarCamera;
        this.appBarMessages = appBarMessages;
        this.appBarPhone = appBarPhone;
        this.appBarBrowser = appBarBrowser;
        this.loadLayout = loadLayout;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }
}
