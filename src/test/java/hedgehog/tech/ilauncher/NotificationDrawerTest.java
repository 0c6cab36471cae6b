/*
 * Robolectric tests of the home screen's pull-down drawer. They cover notifications becoming rows
 * in the drawer's RecyclerView, the top sheet opening and closing on swipes, the camera and lamp
 * buttons, and the open and clear actions a swiped row exposes. post feeds a StatusBarNotification
 * to a freshly set up NotificationListener. openDrawer drags the status bar down and waits for the
 * sheet to expand. drawerWithTwoRows combines both, so the swipe tests start from an expanded
 * sheet holding Chat at position 0 and Mail at position 1. The swipe and tap helpers take their
 * coordinates from the rows' on-screen rectangles.
 */
package hedgehog.tech.ilauncher;

import static hedgehog.tech.ilauncher.TestSupport.addLauncherApp;
import static hedgehog.tech.ilauncher.TestSupport.startHome;
import static hedgehog.tech.ilauncher.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Process;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.camera.CameraHelper;
import hedgehog.tech.ilauncher.customview.topsheet.TopSheetBehavior;
import hedgehog.tech.ilauncher.ui.main.MainActivity;
import ui.notification.NotificationListener;

@RunWith(RobolectricTestRunner.class)
public class NotificationDrawerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before every test. The Application it returns is the one later shadow checks and
        // local broadcasts go through.
        app = TestSupport.resetStatics();
    }

    /**
     * A null title or text is stored as a null extra, which broadcastsThatCannotBeShownAddNothing
     * relies on. Every call sets up a new listener service and uses notification id 1, with the
     * package name as both package and op package.
     */
    private void post(String packageName, String title, String text) {
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putString(Notification.EXTRA_TEXT, text);
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                notification, Process.myUserHandle(), null, 0));
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.binding.drawer.notificationRecycler;
    }

    /**
     * Needs the row's view holder to exist, so the list must already be laid out. Otherwise
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String rowText(MainActivity activity, int position, int id) {
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Drags from the horizontal middle of the date panel, from y 5 down to y 300. After the sheet
     * reports STATE_EXPANDED, the window is laid out again at its current size, so on-screen
     * rectangles and later taps see the expanded sheet.
     */
    private static void openDrawer(MainActivity activity) throws Exception {
        View bar = activity.binding.homeStatusBar.datePanel;
        TestSupport.swipe(activity, bar.getWidth() / 2f, 5, bar.getWidth() / 2f, 300, 100);
        waitFor(() -> activity.mainLifecycle.topSheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED);
        activity.getWindow().getDecorView().layout(0, 0, activity.getWindow().getDecorView().getWidth(),
                activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void postedNotificationBecomesARow() throws Exception {
        addLauncherApp("com.example.chat", "Chat");
        MainActivity activity = startHome();
        post("com.example.chat", "Anna", "See you at six");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        // The row has no view holder until the list is measured and laid out: 480 wide exactly,
        // with its height left free.
        list(activity).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list(activity).layout(0, 0, 480, list(activity).getMeasuredHeight());
        // The title view shows the launcher label given to addLauncherApp, the action view shows
        // the notification's title, and the text view shows its body.
        assertEquals("Chat", rowText(activity, 0, R.id.notification_item_title));
        assertEquals("Anna", rowText(activity, 0, R.id.notification_item_action));
        assertEquals("See you at six", rowText(activity, 0, R.id.notification_item_text));
    }

    @Test
    public void broadcastsThatCannotBeShownAddNothing() throws Exception {
        addLauncherApp("com.example.chat", "Chat");
        MainActivity activity = startHome();
        // Five inputs must each add no row: this local broadcast, a package with no launcher
        // entry, a null title and a null body.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("notification_message").putExtra("title", "t").putExtra("text", "x"));
        post("com.example.nolauncher", "Anna", "Hi");
        post("com.example.chat", null, "Hi");
        post("com.example.chat", "Anna", null);
        // Lets any queued work run first, so the zero count is not just a result not yet arriving.
        TestSupport.idleFor(100);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void flingDownOnTheStatusBarOpensTheDrawerAndFlingUpClosesIt() throws Exception {
        MainActivity activity = startHome();
        View sheet = activity.binding.drawer.topSheet;
        // The closed sheet sits one full height above its place, and the expanded sheet sits at 0,
        // within half a pixel.
        assertEquals(-sheet.getHeight(), sheet.getTranslationY(), 0.5f);
        openDrawer(activity);
        assertEquals(0, sheet.getTranslationY(), 0.5f);
        assertTrue(activity.mainLifecycle.topSheetExpanded);

        // Drags up from 40 px above the sheet's bottom to 40 px from its top. The state is checked
        // with no wait after the swipe.
        TestSupport.swipe(activity, sheet.getWidth() / 2f, sheet.getHeight() - 40, sheet.getWidth() / 2f, 40, 100);
        assertEquals(TopSheetBehavior.STATE_COLLAPSED, activity.mainLifecycle.topSheetBehavior.getState());
        assertEquals(-sheet.getHeight(), sheet.getTranslationY(), 0.5f);
    }

    @Test
    public void cameraButtonOpensTheCameraOrToasts() throws Exception {
        MainActivity activity = startHome();
        activity.binding.drawer.cameraButton.performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(activity).getNextStartedActivity().getAction());
        // From here the shadow application refuses intents no activity resolves, so the second
        // click takes the failure path and toasts.
        shadowOf(app).checkActivities(true);
        activity.binding.drawer.cameraButton.performClick();
        assertEquals("Not found camera", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lampButtonTurnsTheTorchOnAndOff() throws Exception {
        MainActivity activity = startHome();
        assertFalse(CameraHelper.isTorchOn(activity));
        activity.binding.drawer.lampButton.performClick();
        // The short idle lets the click's work finish before the torch state is read.
        TestSupport.idleFor(10);
        assertTrue(CameraHelper.isTorchOn(activity));
        activity.binding.drawer.lampButton.performClick();
        TestSupport.idleFor(10);
        assertFalse(CameraHelper.isTorchOn(activity));
    }

    /** Two rows in the open drawer, laid out and drawn. */
    private MainActivity drawerWithTwoRows() throws Exception {
        // Chat is posted first, and the swipe tests depend on it being row 0.
        addLauncherApp("com.example.chat", "Chat");
        addLauncherApp("com.example.mail", "Mail");
        MainActivity activity = startHome();
        post("com.example.chat", "Anna", "See you at six");
        post("com.example.mail", "Bob", "Invoice");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        openDrawer(activity);
        TestSupport.idleFor(100);
        return activity;
    }

    private static Rect rowOnScreen(MainActivity activity, int position) {
        Rect rect = new Rect();
        // Window coordinates of the row's visible part, used as targets for swipes and taps.
        list(activity).findViewHolderForAdapterPosition(position).itemView.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Draws the whole window onto a bitmap that is thrown away. Only the draw pass matters, so
     * drawing-time code has run before the next tap.
     */
    private static void draw(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static void swipeRow(MainActivity activity, int position, boolean right) {
        Rect row = rowOnScreen(activity, position);
        float y = row.exactCenterY();
        // A right swipe runs from 20 px inside the left edge to 10 px short of the right edge, and
        // a left swipe is the mirror image, both along the row's vertical middle.
        TestSupport.swipe(activity, right ? row.left + 20 : row.right - 20, y, right ? row.right - 10 : row.left + 10, y, 120);
        TestSupport.idleFor(1000);
        draw(activity);
    }

    @Test
    public void openButtonStartsTheAppAndClearRemovesTheRow() throws Exception {
        MainActivity activity = drawerWithTwoRows();
        // Captured before the swipe, so the taps below use the row's resting position.
        Rect row = rowOnScreen(activity, 0);
        swipeRow(activity, 0, true);
        // Ten percent of the row's width from its left edge lands on the open button revealed by
        // the right swipe.
        TestSupport.tap(activity, row.left + row.width() * 0.1f, row.exactCenterY());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.chat", started.getComponent().getPackageName());
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);

        post("com.example.chat", "Anna", "Later");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        TestSupport.idleFor(1000);
        // The list is now Mail then Chat, because the new Chat row went in after Mail. Clearing
        // row 0 therefore removes Mail and leaves Chat with "Later".
        swipeRow(activity, 0, false);
        TestSupport.tap(activity, row.right - 10, row.exactCenterY());
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        TestSupport.idleFor(1000);
        assertEquals("Chat", rowText(activity, 0, R.id.notification_item_title));
        assertEquals("Later", rowText(activity, 0, R.id.notification_item_text));
    }

    @Test
    public void buttonHitAreasCoverTheOpenButtonAndTheClearButtonFromWidthOver1point4() throws Exception {
        MainActivity activity = drawerWithTwoRows();
        Rect row = rowOnScreen(activity, 0);
        swipeRow(activity, 0, true);
        // At 34% of the width the tap still counts as the open button.
        TestSupport.tap(activity, row.left + row.width() * 0.34f, row.exactCenterY());
        assertEquals("com.example.chat", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        TestSupport.idleFor(1000);

        // The clear area starts at width/1.4. For a 480 px row that is about 343 px in, so the
        // taps below land near 335 (a miss) and 351 (a hit).
        float clearFrom = row.left + row.width() / 1.4f;
        swipeRow(activity, 0, false);
        TestSupport.tap(activity, clearFrom - 8, row.exactCenterY());
        TestSupport.idleFor(100);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The row is swiped again, so the second tap meets a freshly swiped row.
        swipeRow(activity, 0, false);
        TestSupport.tap(activity, clearFrom + 8, row.exactCenterY());
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        // Clearing must not also start an app.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTapOutsideTheSwipedRowForgetsIt() throws Exception {
        MainActivity activity = drawerWithTwoRows();
        Rect row = rowOnScreen(activity, 0);
        swipeRow(activity, 0, true);
        Rect other = rowOnScreen(activity, 1);
        // Between the two rows: the list itself gets the tap, as a row takes its own taps
        TestSupport.tap(activity, other.exactCenterX(), other.top - 3);
        // Lands where the open button was. With the swipe forgotten, it neither opens an app nor
        // removes a row.
        TestSupport.tap(activity, row.left + row.width() * 0.1f, row.exactCenterY());
        TestSupport.idleFor(100);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
