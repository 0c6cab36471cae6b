/*
 * Builds the launcher's main screen and wires its live updates. onCreate inflates one layout,
 * looks each required view up by ID, and groups them into bindings for the status bar, the help
 * overlay and the top notification sheet, all wrapped in one CoordinatorBinding. That binding is
 * shared with MainLifecycle, the pager adapter and SystemStatusMonitor. onStart registers the
 * system-status receivers and the in-app notification receiver, and onStop unregisters the same
 * ones, so each start is paired with a stop. Notification broadcasts are resolved to an app name
 * and icon before they reach NotificationRepository.
 */
package hedgehog.tech.ilauncher.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.BlurPanelBinding;
import app.ui.binding.CoordinatorBinding;
import app.ui.binding.DrawerBinding;
import app.ui.binding.InterceptPanelBinding;
import app.ui.binding.PagerIndicatorBinding;
import app.home.ui.HomeFragment;
import app.home.HelpPageTransformer;
import app.home.HideBannerClickListener;
import app.home.MainPagerAdapter;
import app.home.AppsViewModel;
import app.home.SystemStatusMonitor;
import app.home.ViewSwapClickListener;
import ui.notification.NotificationRepository;

import eightbitlab.com.blurview.BlurView;

import hedgehog.tech.ilauncher.R;
import hedgehog.tech.ilauncher.customview.ilauncher.CustomViewPager;
import hedgehog.tech.ilauncher.customview.ilauncher.InterceptConstraintLayout;

import java.util.List;
import java.util.Objects;

public final class MainActivity extends AppCompatActivity {

	public CoordinatorBinding binding;
	public MainLifecycle mainLifecycle;
	public AppsViewModel viewModel;

	/**
	 * The pager starts one page past this index, on page 1, leaving page 0 to be reached by
	 * swiping.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Kept in a field so onDestroy can remove the same instance it added.
	 */
	public PageChangeListener pageChangeListener = new PageChangeListener();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = new ViewModelProvider(this).get(AppsViewModel.class);

		// The view is inflated with no parent and is not attached, because setContentView below
		// installs it as the whole screen.
		View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);

		// Each lookup is scoped to the root of its section, so an ID is searched only inside that
		// part of the layout; any missing view throws before setContentView runs.
		View statusBarRoot = requireView(root, R.id.home_status_bar);
		ImageView blockOrientation = requireView(statusBarRoot, R.id.status_bar_block_orientation);
		ImageView batteryImg = requireView(statusBarRoot, R.id.status_bar_buttery_img);
		TextView batteryText = requireView(statusBarRoot, R.id.status_bar_buttery_text);
		// The section's root view is itself the InterceptConstraintLayout, so this cast throws
		// ClassCastException if the layout changes that root type.
		InterceptConstraintLayout statusBar = (InterceptConstraintLayout) statusBarRoot;
		ImageView locationImg = requireView(statusBarRoot, R.id.status_bar_location);
		ImageView mobileSignalImg = requireView(statusBarRoot, R.id.status_bar_mobile_signal_img);
		TextView mobileSignalText = requireView(statusBarRoot, R.id.status_bar_mobile_signal_text);
		ImageView soundMode = requireView(statusBarRoot, R.id.status_bar_sound_mode);
		TextView timeText = requireView(statusBarRoot, R.id.status_bar_time_text);
		ImageView wifiImg = requireView(statusBarRoot, R.id.status_bar_wifi);
		InterceptPanelBinding statusBarBinding = new InterceptPanelBinding(statusBar, blockOrientation, batteryImg,
				batteryText, statusBar, locationImg, mobileSignalImg, mobileSignalText, soundMode, timeText, wifiImg);

		View helpRoot = requireView(root, R.id.main_help_layout);
		BlurView helpBlurView = requireView(helpRoot, R.id.help_blur_view);
		FrameLayout helpLayout = (FrameLayout) helpRoot;
		ConstraintLayout helpSwipe1 = requireView(helpRoot, R.id.help_swipe_1);
		ConstraintLayout helpSwipe2 = requireView(helpRoot, R.id.help_swipe_2);
		ImageView helpSwipe2Arrow1 = requireView(helpRoot, R.id.help_swipe_2_arrow_1);
		ImageView helpSwipe2Arrow2 = requireView(helpRoot, R.id.help_swipe_2_arrow_2);
		ConstraintLayout helpSwipe3 = requireView(helpRoot, R.id.help_swipe_3);
		ImageView helpSwipe3Arrow1 = requireView(helpRoot, R.id.help_swipe_3_arrow_1);
		ImageView helpSwipe3Arrow2 = requireView(helpRoot, R.id.help_swipe_3_arrow_2);
		ImageView helpSwipe3Arrow3 = requireView(helpRoot, R.id.help_swipe_3_arrow_3);
		ConstraintLayout helpSwipe4 = requireView(helpRoot, R.id.help_swipe_4);
		BlurPanelBinding helpBinding = new BlurPanelBinding(helpLayout, helpBlurView, helpLayout, helpSwipe1,
				helpSwipe2, helpSwipe2Arrow1, helpSwipe2Arrow2, helpSwipe3,
				helpSwipe3Arrow1, helpSwipe3Arrow2, helpSwipe3Arrow3, helpSwipe4);

		View topSheetRoot = requireView(root, R.id.main_home_top_sheet);
		FloatingActionButton cameraButton = requireView(topSheetRoot, R.id.notification_btn_camera);
		FloatingActionButton lampButton = requireView(topSheetRoot, R.id.notification_btn_lamp);
		TextView dateStarted = requireView(topSheetRoot, R.id.notification_date_started);
		ConstraintLayout topSheet = (ConstraintLayout) topSheetRoot;
		ImageButton lockButton = requireView(topSheetRoot, R.id.notification_img_lock);
		ImageView rectangleImg = requireView(topSheetRoot, R.id.notification_img_rectangle);
		RecyclerView notificationRecycler = requireView(topSheetRoot, R.id.notification_recycler);
		NestedScrollView notificationScrollView = requireView(topSheetRoot, R.id.notification_scrollview);
		TextView timeStarted = requireView(topSheetRoot, R.id.notification_time_started);
		DrawerBinding topSheetBinding = new DrawerBinding(topSheet, cameraButton, lampButton,
				dateStarted, topSheet, lockButton, rectangleImg,
				notificationRecycler, notificationScrollView, timeStarted);

		CoordinatorLayout coordinator = (CoordinatorLayout) root;
		CustomViewPager mainViewPager = requireView(root, R.id.main_viewpager);
		// This single binding is the shared handle every later collaborator receives, and it must
		// be built before any of them.
		binding = new CoordinatorBinding(coordinator, statusBarBinding, helpBinding, topSheetBinding, coordinator, mainViewPager);

		setContentView(coordinator);

		mainLifecycle = new MainLifecycle(binding, this, this);
		getLifecycle().addObserver(mainLifecycle);

		// Each help step gets a ViewSwapClickListener built from itself and the next step,
		// chaining step 1 to 2, 2 to 3 and 3 to 4; step 4 gets a HideBannerClickListener instead.
		binding.mainHelpLayout.helpSwipe1.setOnClickListener(new ViewSwapClickListener(binding.mainHelpLayout.helpSwipe1, binding.mainHelpLayout.helpSwipe2));
		binding.mainHelpLayout.helpSwipe2.setOnClickListener(new ViewSwapClickListener(binding.mainHelpLayout.helpSwipe2, binding.mainHelpLayout.helpSwipe3));
		binding.mainHelpLayout.helpSwipe3.setOnClickListener(new ViewSwapClickListener(binding.mainHelpLayout.helpSwipe3, binding.mainHelpLayout.helpSwipe4));
		binding.mainHelpLayout.helpSwipe4.setOnClickListener(new HideBannerClickListener(this));

		final ViewPager viewPager = binding.pager;
		viewPager.setAdapter(new MainPagerAdapter(viewModel, getSupportFragmentManager(), binding));
		// Passing false keeps the normal drawing order, so later pages are drawn over earlier
		// ones.
		viewPager.setPageTransformer(false, new HelpPageTransformer());
		viewPager.addOnPageChangeListener(pageChangeListener);

		// With DEFAULT_INDEX at 0 this opens page 1.
		viewPager.setCurrentItem(DEFAULT_INDEX + 1);

		// The home pager indicator starts hidden because the app opens on page 1, while
		// PageChangeListener only changes its visibility while the scroll position is page 0. If
		// HomeFragment has not yet set homeViews, nothing is hidden here.
		PagerIndicatorBinding homeViews = HomeFragment.homeViews;
		ViewGroup pager = homeViews != null ? homeViews.viewPager : null;

		if (pager != null) {
			pager.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This undoes the addObserver in onCreate so the lifecycle holds no observer after the
		// activity is gone.
		getLifecycle().removeObserver(mainLifecycle);
		binding.pager.removeOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Date, Wi-Fi and location are refreshed once here because the receivers below react only
		// to later broadcasts.
		SystemStatusMonitor statusMonitor = SystemStatusMonitor.Companion.get(binding);
		statusMonitor.updateDateText();
		statusMonitor.updateWifiIcon();
		statusMonitor.updateLocationIcon();

		statusMonitor.register(statusMonitor.batteryReceiver,
				new IntentFilter() {{
					addAction(Intent.ACTION_POWER_CONNECTED);
					addAction(Intent.ACTION_POWER_DISCONNECTED);
					addAction(Intent.ACTION_BATTERY_CHANGED);
				}}
		);

		// ACTION_TIME_TICK is broadcast once a minute, which keeps the clock text current while
		// the screen is started.
		statusMonitor.register(statusMonitor.timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
		statusMonitor.register(statusMonitor.wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		statusMonitor.register(statusMonitor.locationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

		// LocalBroadcastManager delivers only broadcasts sent inside this process with the action
		// "notification_message".
		LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
				new IntentFilter("notification_message"));
		//Обработка уведомлений

	}

	@Override
	public void onStop() {
		super.onStop();

		SystemStatusMonitor statusMonitor = SystemStatusMonitor.Companion.get(binding);

		// These are the same four receivers registered in onStart, so the start and stop calls
		// stay balanced.
		statusMonitor.unregister(statusMonitor.timeTickReceiver);
		statusMonitor.unregister(statusMonitor.batteryReceiver);
		statusMonitor.unregister(statusMonitor.wifiReceiver);
		statusMonitor.unregister(statusMonitor.locationReceiver);

		LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
		//Обработка уведомлений
	}

	// Looks up a view of the layout, failing with the resource name when it is absent
	private static <T extends View> T requireView(View parent, int id) {
		T found = parent.findViewById(id);
		if (found == null) {
			// getResourceName yields a name in the form package:id/entry. It throws
			// Resources.NotFoundException instead if the ID is unknown.
			throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
		}
		return found;
	}

	/**
	 * An inner, non-static class, so it can call the activity's getPackageManager.
	 */
	private final class NotificationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A null intent or a missing package extra leaves packageName null, and the broadcast
			// is ignored.
			String packageName = intent == null ? null : intent.getStringExtra("package");
			String title = intent == null ? null : intent.getStringExtra("title");
			String text = intent == null ? null : intent.getStringExtra("text");

			if (packageName != null) {
				try {
					// The query asks for the package's launcher activities, which supply the icon
					// and label to show with the notification.
					Intent mainIntent = new Intent(Intent.ACTION_MAIN, null)
							.addCategory(Intent.CATEGORY_LAUNCHER)
							.setPackage(packageName);

					List<ResolveInfo> list = getPackageManager().queryIntentActivities(mainIntent, 0);

					// The first match is used. An empty list throws IndexOutOfBoundsException,
					// which the catch below swallows, so the notification is dropped.
					Drawable icon = list.get(0).loadIcon(getPackageManager());

					String appName = list.get(0).loadLabel(getPackageManager()).toString();

					// A null title or text throws here, so a notification without both is never
					// added.
					Objects.requireNonNull(title);
					Objects.requireNonNull(text);
					NotificationRepository.addNotification(packageName,
							title,
							text,
							appName,
							icon);
				} catch (Exception e) {
					// Notifications that cannot be resolved are skipped
				}
			}
		}
	}

	/**
	 * A single instance is created with the activity, because unregisterReceiver in onStop needs
	 * the same object that onStart registered.
	 */
	public final NotificationReceiver notificationReceiver = new NotificationReceiver();
	//Обработка уведомлений
}
