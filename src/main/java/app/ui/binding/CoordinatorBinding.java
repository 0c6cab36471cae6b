package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import hedgehog.tech.ilauncher.customview.ilauncher.CustomViewPager;

/**
 * Groups the homeStatusBar, mainHelpLayout and drawer bindings with the items pager under one root. All
 * references are fixed at construction.
 */
public final class CoordinatorBinding {
    public final CoordinatorLayout rootView;
    public final InterceptPanelBinding homeStatusBar;
    public final BlurPanelBinding mainHelpLayout;
    public final DrawerBinding drawer;
    public final CustomViewPager pager;

    public CoordinatorBinding(
            CoordinatorLayout rootView,
            InterceptPanelBinding homeStatusBar,
            BlurPanelBinding mainHelpLayout,
            DrawerBinding drawer,
            CoordinatorLayout root,
            CustomViewPager pager) {
        this.rootView = rootView;
        this.homeStatusBar = homeStatusBar;
        this.mainHelpLayout = mainHelpLayout;
        this.drawer = drawer;
        this.pager = pager;
    }
}
