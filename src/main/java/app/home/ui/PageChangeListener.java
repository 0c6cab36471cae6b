package app.home.ui;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.PagerIndicatorBinding;

import com.rd.PageIndicatorView;

public final class PageChangeListener implements ViewPager.i {
    @Override
    public void c(int state) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Syncs the indicator to the new position. The static bindings are read each time, and after Q
     * clears them the call is skipped.
     */
    @Override
    public void d(int position) {
        PagerIndicatorBinding homeViews = HomeFragment.homeViews;
        PageIndicatorView indicator = homeViews == null ? null : homeViews.indicator;
        if (indicator != null) {
            indicator.setSelection(position);
        }
    }
}
