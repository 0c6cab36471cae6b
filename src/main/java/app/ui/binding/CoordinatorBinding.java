package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import hedgehog.tech.ilauncher.customview.ilauncher.CustomViewPager;

/**
 * Groups the header, content and drawer bindings with the items pager under one root. All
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
            InterceptPanelBinding header,
            BlurPanelBinding content,
            DrawerBinding drawer,
            CoordinatorLayout root,
            CustomViewPager itemsGrid) {
        this.rootView = rootView;
        this.homeStatusBar = header;
        this.mainHelpLayout = content;
        this.drawer = drawer;
        this.pager = itemsGrid;
    }
}
