package app.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.home.AppLoader;
import app.home.AppsViewModel;
import app.ui.binding.CoordinatorBinding;
import app.ui.binding.PagerIndicatorBinding;

import b.j.b.f_2;
import b.m.b.m;
import b.m.b.p;

import c.b.a.e.a;

import com.rd.PageIndicatorView;

import hedgehog.tech.ilauncher.R;

/**
 * Home screen. P stores the bound views in the static homeViews, the listeners read it, and Q
 * clears it.
 */
public final class HomeFragment extends m {
    /**
     * Static and shared by all instances. It is set only by a successful P and reset to null by Q.
     */
    public static PagerIndicatorBinding homeViews;
    public AppsViewModel viewModel;
    public CoordinatorBinding mainBinding;
    public PageChangeListener pageChangeListener;

    public HomeFragment(AppsViewModel viewModel, CoordinatorBinding mainBinding) {
        super();
        this.viewModel = viewModel;
        this.mainBinding = mainBinding;
        pageChangeListener = new PageChangeListener();
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the inflated view is returned to the caller as the root.
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // Bind the layout's views; the first missing one is reported by name
        int missingId = R.id.home_app_bar;
        LinearLayout appBar = (LinearLayout) v.findViewById(R.id.home_app_bar);
        if (appBar != null) {
            missingId = R.id.home_appbar_camera;
            ImageView camera = (ImageView) v.findViewById(R.id.home_appbar_camera);
            if (camera != null) {
                missingId = R.id.home_appbar_messages;
                ImageView messages = (ImageView) v.findViewById(R.id.home_appbar_messages);
                if (messages != null) {
                    missingId = R.id.home_appbar_phone;
                    ImageView phone = (ImageView) v.findViewById(R.id.home_appbar_phone);
                    if (phone != null) {
                        missingId = R.id.home_appbar_safari;
                        ImageView safari = (ImageView) v.findViewById(R.id.home_appbar_safari);
                        if (safari != null) {
                            CoordinatorLayout root = (CoordinatorLayout) v;
                            LinearLayout loadLayout = (LinearLayout) v.findViewById(R.id.home_load_layout);
                            if (loadLayout != null) {
                                PageIndicatorView indicator = (PageIndicatorView) v.findViewById(R.id.home_page_indicator);
                                if (indicator != null) {
                                    ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.home_progress_bar);
                                    if (progressBar != null) {
                                        ViewPager pager = (ViewPager) v.findViewById(R.id.home_viewpager);
                                        if (pager != null) {
                                            // Assigned only when every lookup succeeds; otherwise
                                            // homeViews keeps its prior value and P throws.
                                            homeViews = new PagerIndicatorBinding(root, appBar, camera, messages, phone, safari,
                                                    root, loadLayout, indicator, progressBar, pager);

                                            return root;
                                        }
                                        // The outer lookups preset missingId before searching,
                                        // while the inner ones set it after a failed search.
                                        // Either way it ends up naming the first missing view.
                                        missingId = R.id.home_viewpager;
                                    } else {
                                        missingId = R.id.home_progress_bar;
                                    }
                                } else {
                                    missingId = R.id.home_page_indicator;
                                }
                            } else {
                                missingId = R.id.home_load_layout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts app loading with the current homeViews, so P must have run first. It then wires the
     * pager listener and the four app bar buttons.
     */
    @Override
    public void d0(View view, Bundle savedInstanceState) {
        Context context = j();
        p activity = j0();
        a.M(f_2.H(viewModel), null, null, new AppLoader(viewModel, homeViews, context, mainBinding, activity, null), 3, null);

        // Each guard covers homeViews having been cleared by Q, or P having failed.
        if (homeViews != null && homeViews.pager_wrapper != null) {
            homeViews.pager_wrapper.b(pageChangeListener);
        }

        // third dials, second opens messaging, fourth opens the browser and first opens the
        // camera.
        if (homeViews != null && homeViews.third != null) {
            homeViews.third.setOnClickListener(DialClickListener.INSTANCE);
        }
        if (homeViews != null && homeViews.second != null) {
            homeViews.second.setOnClickListener(SmsClickListener.INSTANCE);
        }
        if (homeViews != null && homeViews.fourth != null) {
            homeViews.fourth.setOnClickListener(BrowserClickListener.INSTANCE);
        }
        if (homeViews != null && homeViews.first != null) {
            homeViews.first.setOnClickListener(new CameraClickListener(this));
        }
    }

    /**
     * Removes the listener added in d0 before clearing homeViews; after this, PageChangeListener
     * sees null and does nothing.
     */
    @Override
    public void Q() {
        Q = true;

        if (homeViews != null && homeViews.pager_wrapper != null) {
            homeViews.pager_wrapper.t(pageChangeListener);
        }

        // Drops the static view references once the view is gone.
        homeViews = null;
    }
}
