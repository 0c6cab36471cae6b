/*
 * Sets each page's alpha to one minus its distance from the centre, floored at 0. For example,
 * position -0.5 gives alpha 0.5, and position 1 or beyond gives 0.
 */
package app.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades each page of the main pager with its distance from the centre.
 */
public final class HelpPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
