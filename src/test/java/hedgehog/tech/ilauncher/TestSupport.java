/*
 * Helpers shared by the Robolectric tests of the launcher. Each test calls resetStatics first, to
 * clear static state that an earlier test's application left behind. addLauncherApp then registers
 * fake apps in the shadow package manager, and startHome builds MainActivity and waits until its
 * pager has an adapter. waitFor polls a condition, idling the main looper and sleeping for real so
 * that work on other threads can finish; idleFor only moves the looper's clock forward. swipe and
 * tap send whole touch sequences to the decor view, so dispatch runs through the full view tree as
 * it would for a finger.
 */
package hedgehog.tech.ilauncher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.dialog.PreferencesHolder;
import app.home.SystemStatusMonitor;
import app.home.ui.HomeFragment;
import app.settings.ScreenMetrics;
import hedgehog.tech.ilauncher.ui.main.MainActivity;
import ui.notification.NotificationRepository;

/** What the tests share: the app's static state put back, waiting, launcher apps and touches. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * The app keeps state in statics, which outlive one test's application: put it back, with the
     * first-open help already seen. Returns this test's application.
     */
    static Application resetStatics() throws ReflectiveOperationException {
        // LocalBroadcastManager keeps the first application (and its looper) in a static.
        Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // mInstance is private, so reflection is needed; once it is null, the next getInstance
        // builds a manager on the current application instead.
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
        SystemStatusMonitor.Companion.value = null;
        SystemStatusMonitor.greenIcons = false;
        // Nulling homeViews means startHome's wait sees this test's fragment, not the views that
        // the previous test left behind.
        HomeFragment.homeViews = null;
        // The collections are cleared in place, but the LiveData is replaced, so observers
        // registered by an earlier activity get no further updates.
        NotificationRepository.notifications.clear();
        NotificationRepository.packageNames.clear();
        NotificationRepository.nextId = 0;
        NotificationRepository.notificationsLiveData = new MutableLiveData<>();
        ScreenMetrics.fastSettingsOpen = false;
        ScreenMetrics.wallpaperChoice = 0;
        // clear() in the same edit drops every other key, and commit writes at once, so the next
        // activity reads only first_open=false and skips the first-open help.
        PreferencesHolder.editor.clear().putBoolean("first_open", false).commit();
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, giving work on other threads time, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs up to 300 rounds of idling and then sleeping 10 ms, roughly 3 s of real
        // time at least; the sleep gives background threads time to post their results.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checking once more after the loop lets a condition met on the last round pass, and a
        // timeout fails the test instead of returning silently.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Moves the main looper's clock forward by millis and runs the tasks that fall due, such as
     * delays and animations; unlike waitFor, it gives other threads no real time.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Installs an app with one launcher activity of the given label. */
    static ComponentName addLauncherApp(String packageName, String label) {
        // The activity class name is made up as packageName + ".Main"; for example, com.example
        // becomes com.example.Main.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = component.getClassName();
        info.nonLocalizedLabel = label;
        info.exported = true;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity has to be registered before its filter, because the shadow rejects a filter
        // for an unknown component; both are needed for a MAIN/LAUNCHER query to return it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    /** MainActivity started from the HOME intent, its app grid loaded. */
    static MainActivity startHome() throws InterruptedException {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // setup() takes the activity through create, start, resume and visible, so its fragment
        // exists before the wait begins.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The adapter can arrive after homeViews is set, so waiting for both marks the app grid as
        // loaded.
        waitFor(() -> HomeFragment.homeViews != null && HomeFragment.homeViews.viewPager.getAdapter() != null);
        return activity;
    }

    /** A gesture from one point to another of the window, in the given time, through the decor view. */
    static void swipe(Activity activity, float fromX, float fromY, float toX, float toY, long millis) {
        View decor = activity.getWindow().getDecorView();
        // Every event shares this down time, which is what ties them into one gesture.
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Four moves fall at fifths of the path and the time. For example, a swipe from x 0 to 100
        // over 500 ms moves through x 20, 40, 60 and 80 at 100, 200, 300 and 400 ms, then UP comes
        // at x 100 and 500 ms.
        for (int step = 1; step <= 4; step++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * step / 5, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 5, fromY + (toY - fromY) * step / 5, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** A tap at a point of the window. */
    static void tap(Activity activity, float x, float y) {
        View decor = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, well under the long-press timeout, so it
        // reads as a tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
