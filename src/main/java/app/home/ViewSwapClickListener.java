/*
 * On click, hides one view with GONE and shows the other; the clicked view is ignored, and repeat
 * clicks change nothing further.
 */
package app.home;

import android.view.View;

public final class ViewSwapClickListener implements View.OnClickListener {

    public final View hiddenView;

    public final View shownView;

    public ViewSwapClickListener(View hiddenView, View shownView) {
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public final void onClick(View view) {
        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);
    }

}
