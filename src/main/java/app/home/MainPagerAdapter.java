package app.home;

import app.ui.binding.CoordinatorBinding;
import b.m.b.c0;
import b.m.b.h0;

public final class MainPagerAdapter extends h0 {

    public AppsViewModel viewModel;

    public CoordinatorBinding mainBinding;

    public MainPagerAdapter(AppsViewModel viewModel, c0 fm, CoordinatorBinding binding) {
        super(fm);

        this.viewModel = viewModel;

        mainBinding = binding;
    }

    /**
     * Always reports 2, independent of the view model or the binding passed in.
     */
    @Override
    public int c() {
        return 2;
    }
}
