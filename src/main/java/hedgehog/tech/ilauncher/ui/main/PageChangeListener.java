/*
 * Shows the home pager indicator while the user scrolls between pages 0 and 1, and hides it once
 * the pager rests on page 0.
 */
package hedgehog.tech.ilauncher.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.PagerIndicatorBinding;
import app.home.ui.HomeFragment;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the leftmost visible page, so 0 covers page 0 and any drag toward page 1.
        if (position == 0) {
            // For example, dragging from page 1 toward page 0 reports position 0 with an offset
            // between 0 and 1, which shows the indicator.
            if (positionOffset > 0) {
                PagerIndicatorBinding homeViews = HomeFragment.homeViews;
                ViewGroup pager = homeViews == null ? null : homeViews.viewPager;

                if (pager != null) {
                    pager.setVisibility(View.VISIBLE);
                }
            }

            // An offset of exactly 0 means page 0 is fully settled.
            if (positionOffset == 0) {
                PagerIndicatorBinding homeViews = HomeFragment.homeViews;
                ViewGroup pager = homeViews == null ? null : homeViews.viewPager;

                if (pager != null) {
                    pager.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        //Empty
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Empty
    }

}
