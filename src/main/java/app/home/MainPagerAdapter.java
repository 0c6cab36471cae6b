/*
 * Feeds a two-page pager and passes the shared view model and coordinator binding into the home
 * page fragment.
 */
package app.home;

import app.ui.binding.CoordinatorBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.home.ui.HomeFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public AppsViewModel viewModel;

    public CoordinatorBinding mainBinding;

    public MainPagerAdapter(AppsViewModel viewModel, FragmentManager fm, CoordinatorBinding binding) {
        super(fm);

        this.viewModel = viewModel;

        mainBinding = binding;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Page 1 is the home screen; page 0, to its left, is an empty page.
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when none exists yet for that position; any
        // position other than 1 gets a blank Fragment.
        return position == 1 ? new HomeFragment(viewModel, mainBinding) : new Fragment();
    }
}
