/*
 * Wires the notification drawer once, when the observed lifecycle reports ON_CREATE. A view model
 * feeds a list observer that updates the adapter. A swipe helper draws the Open and Clear buttons
 * into one shared NotificationButton. A gesture detector and the top sheet behavior let the status
 * bar open the drawer. Every listener built here receives this object, and its public fields carry
 * the shared view model, adapter, detector, sheet behavior and expanded flag between them. Those
 * fields stay null until ON_CREATE has been handled.
 */
package hedgehog.tech.ilauncher.ui.main;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CameraLaunchClickListener;
import app.home.NotificationClearListener;
import app.home.NotificationListObserver;
import app.home.NotificationManageListener;
import app.home.NotificationOpenListener;
import app.home.TorchClickListener;
import app.home.TopBarTouchListener;
import app.home.TopSheetCallback;
import app.ui.binding.CoordinatorBinding;
import app.ui.binding.DrawerBinding;
import hedgehog.tech.ilauncher.customview.topsheet.TopSheetBehavior;
import ui.notification.NotificationAdapter;
import ui.notification.NotificationButton;
import ui.notification.NotificationRepository;
import ui.notification.NotificationViewModel;
import ui.notification.SwipeCallback;

/**
 * Joins the notification drawer when the main screen is created: its list, the swipe buttons of
 * its rows, the top sheet that the status bar opens, and its camera and lamp buttons.
 */
public final class MainLifecycle implements LifecycleEventObserver {
    /**
     * Owned by the caller; the drawer and status bar views are reached through it.
     */
    public final CoordinatorBinding binding;
    public final Context context;
    public final LifecycleOwner owner;
    public NotificationViewModel notificationViewModel;
    public NotificationAdapter notificationAdapter;
    public GestureDetectorCompat topBarDetector;
    public TopSheetBehavior<ConstraintLayout> topSheetBehavior;
    /**
     * Set to true only by the fling handler here; other holders of this object may read or reset
     * it.
     */
    public boolean topSheetExpanded;

    public MainLifecycle(CoordinatorBinding binding, Context context, LifecycleOwner owner) {
        this.binding = binding;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event is ignored, so the wiring runs only once for a single
        // creation.
        if (event != Lifecycle.Event.ON_CREATE) {
            return;
        }
        DrawerBinding drawer = binding.drawer;
        // The view model and adapter are built fresh on each ON_CREATE, replacing any earlier
        // instances.
        notificationViewModel = new NotificationViewModel(new NotificationRepository());
        notificationAdapter = new NotificationAdapter();
        RecyclerView recycler = drawer.notificationRecycler;
        // The layout manager and adapter go in before the observer is attached, so the first list
        // that arrives already has a target to render into.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(notificationAdapter);
        // Tied to owner, so list updates stop once that owner is destroyed.
        notificationViewModel.notificationsLiveData.observe(owner, new NotificationListObserver(this));

        // The same button instance goes to the swipe callback, so the bounds, type and position
        // written by drawButton are the ones its three listeners read.
        NotificationButton button = new NotificationButton(new NotificationOpenListener(this),
                new NotificationManageListener(this), new NotificationClearListener(this));
        new ItemTouchHelper(new SwipeCallback(recycler, notificationAdapter, context, button)).attachToRecyclerView(recycler);

        // The sheet behavior has to exist before the gesture detector is built, because the fling
        // handler calls it directly.
        topSheetBehavior = TopSheetBehavior.from(drawer.topSheet);
        topSheetBehavior.setTopSheetCallback(new TopSheetCallback(this));
        topBarDetector = new GestureDetectorCompat(context, new TopBarGestureListener());
        // Only the date panel takes touches for opening the sheet; the rest of the status bar gets
        // no listener here.
        binding.homeStatusBar.datePanel.setOnTouchListener(new TopBarTouchListener(this));

        drawer.cameraButton.setOnClickListener(new CameraLaunchClickListener(this));
        drawer.lampButton.setOnClickListener(new TorchClickListener(this));
    }

    /**
     * A downward fling on the status bar opens the drawer.
     */
    private final class TopBarGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // On screen, y grows downward, so a positive velocityY means a downward fling. Upward
            // or purely sideways flings return false and are left unconsumed.
            if (velocityY <= 0) {
                return false;
            }
            // Expands the sheet and records that fact in the shared flag.
            topSheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
            topSheetExpanded = true;
            return true;
        }
    }
}
