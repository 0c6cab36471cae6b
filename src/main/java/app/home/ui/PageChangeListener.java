package app.home.ui;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.PagerIndicatorBinding;

import com.rd.PageIndicatorView;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Syncs the indicator to the new position. The static bindings are read each time, and after
     * onDestroyView clears them the call is skipped.
     */
    @Override
    public void onPageSelected(int position) {
        PagerIndicatorBinding homeViews = HomeFragment.homeViews;
        PageIndicatorView indicator = homeViews == null ? null : homeViews.pageIndicatorView;
        if (indicator != null) {
            indicator.setSelection(position);
        }
    }
}
