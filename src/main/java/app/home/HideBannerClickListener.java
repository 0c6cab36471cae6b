/*
 * Hides the main help layout on any click; GONE also removes it from layout, so the views around
 * it take its space.
 */
package app.home;

import android.view.View;

import hedgehog.tech.ilauncher.ui.main.MainActivity;

public final class HideBannerClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public HideBannerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.binding.mainHelpLayout.rootView.setVisibility(View.GONE);
    }

}
