/*
 * Builds the home screen from a view pager of app pages, a page indicator, a progress bar with its
 * load layout, and an app bar of four shortcuts. View lookup, app loading and listener wiring
 * happen in the fragment's view callbacks in that order, all going through the static binding.
 * Loading runs as a coroutine in the view model's scope rather than the view's, so it is tied to
 * the view model's lifetime. The phone, messages, safari and camera views map to the dialer, SMS,
 * browser and camera listeners.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.rd.PageIndicatorView;

import hedgehog.tech.ilauncher.R;

/**
 * Home screen. onCreateView stores the bound views in the static homeViews, the listeners read it,
 * and onDestroyView clears it.
 */
public final class HomeFragment extends Fragment {
    /**
     * Static and shared by all instances. It is set only by a successful onCreateView and reset to null by
     * onDestroyView.
     */
    public static PagerIndicatorBinding homeViews;
    /**
     * Supplies the coroutine scope for AppLoader; viewModelScope is cancelled only when the view
     * model is cleared, not when this view is destroyed.
     */
    public AppsViewModel viewModel;
    /**
     * Handed to AppLoader unchanged and not otherwise used here.
     */
    public CoordinatorBinding mainBinding;
    /**
     * One instance per fragment, so the object added to the pager in onViewCreated is the same one
     * removed in onDestroyView.
     */
    public PageChangeListener pageChangeListener;

    public HomeFragment(AppsViewModel viewModel, CoordinatorBinding mainBinding) {
        super();
        this.viewModel = viewModel;
        this.mainBinding = mainBinding;
        pageChangeListener = new PageChangeListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // Bind the layout's views; the first missing one is reported by name
        int missingId = R.id.home_app_bar;
        // Each nested step sets missingId to the id it is about to check, so a null lookup unwinds
        // with that id still set; for example, if messages is null, the throw reports
        // home_appbar_messages. From the load layout on, the else branches set it after the failed
        // check instead.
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
                            // The layout's root must be a CoordinatorLayout or this cast throws;
                            // the same root fills two slots of the binding below.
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
                                            // homeViews keeps its prior value and onCreateView throws.
                                            homeViews = new PagerIndicatorBinding(root, appBar, camera, messages, phone, safari,
                                                    root, loadLayout, indicator, progressBar, pager);

                                            return root;
                                        }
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
        // getResourceName gives the full package:type/entry form, so the message names the missing
        // view's id entry.
        String resourceName = v.getResources().getResourceName(missingId);
        // The exception leaves onCreateView, so the fragment gets no view and onViewCreated is not
        // called.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts app loading with the current homeViews, so onCreateView must have run first. It then wires the
     * pager listener and the four app bar buttons.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getContext can be null when the fragment is detached, and AppLoader receives it as is;
        // requireActivity throws in that case instead.
        Context context = getContext();
        FragmentActivity activity = requireActivity();
        // AppLoader gets the homeViews reference held at this moment, so clearing the static field
        // later does not change the binding it uses.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AppLoader(viewModel, homeViews, context, mainBinding, activity));

        // Each guard covers homeViews having been cleared by onDestroyView, or onCreateView having
        // failed.
        if (homeViews != null && homeViews.viewPager != null) {
            homeViews.viewPager.addOnPageChangeListener(pageChangeListener);
        }

        if (homeViews != null && homeViews.appBarPhone != null) {
            homeViews.appBarPhone.setOnClickListener(DialClickListener.INSTANCE);
        }
        if (homeViews != null && homeViews.appBarMessages != null) {
            homeViews.appBarMessages.setOnClickListener(SmsClickListener.INSTANCE);
        }
        if (homeViews != null && homeViews.appBarBrowser != null) {
            homeViews.appBarBrowser.setOnClickListener(BrowserClickListener.INSTANCE);
        }
        if (homeViews != null && homeViews.appBarCamera != null) {
            // Unlike the three shared singletons above, the camera listener is created per
            // fragment because it needs this fragment's context at click time.
            homeViews.appBarCamera.setOnClickListener(new CameraClickListener(this));
        }
    }

    /**
     * Removes the listener added in onViewCreated before clearing homeViews; after this, PageChangeListener
     * sees null and does nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (homeViews != null && homeViews.viewPager != null) {
            homeViews.viewPager.removeOnPageChangeListener(pageChangeListener);
        }

        // Clearing comes after the listener removal, since that removal needs the pager from the
        // binding.
        homeViews = null;
    }
}
