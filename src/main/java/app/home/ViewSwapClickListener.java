package app.home;

import android.view.View;

public final class ViewSwapClickListener implements View.OnClickListener {

    public final View $view1;

    public final View $view2;

    public ViewSwapClickListener(View view1, View view2) {
        $view1 = view1;
        $view2 = view2;
    }

    /**
     * Swaps which of two views shows: the first is hidden, the second shown.
     */
    @Override
    public final void onClick(View view) {
        $view1.setVisibility(View.GONE);
        $view2.setVisibility(View.VISIBLE);
    }

}
