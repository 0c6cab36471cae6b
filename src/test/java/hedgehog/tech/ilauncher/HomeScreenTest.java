/*
 * Robolectric tests for the home screen. They cover launcher apps shown on a paged grid through
 * GridPagerAdapter, case-insensitive sorting, pages of 20, the page indicator, app and dock
 * launches with their toast fallbacks, the first-run help cards, and hiding the grid on page 0.
 * Views are reached through the static HomeFragment.homeViews binding, so TestSupport.resetStatics
 * runs before each test. The app's own launcher entry, labelled iLauncher, appears in the grid
 * unless its activity's filter is cleared.
 */
package hedgehog.tech.ilauncher;

import static hedgehog.tech.ilauncher.TestSupport.addLauncherApp;
import static hedgehog.tech.ilauncher.TestSupport.startHome;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PreferencesHolder;
import app.home.ui.GridPagerAdapter;
import app.home.ui.HomeFragment;
import app.model.item.GridItemModel;
import app.ui.binding.PagerIndicatorBinding;
import hedgehog.tech.ilauncher.app.App;
import hedgehog.tech.ilauncher.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
    }

    private static GridPagerAdapter grid() {
        return (GridPagerAdapter) HomeFragment.homeViews.viewPager.getAdapter();
    }

    /**
     * Flattens all grid pages into one list of labels, in display order.
     */
    private static List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (List<GridItemModel> page : grid().gridAppList) {
            for (GridItemModel item : page) {
                labels.add(item.appName);
            }
        }
        return labels;
    }

    @Test
    public void startsThroughTheManifestsApplication() throws Exception {
        MainActivity activity = startHome();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        // The main pager opens on item 1, the grid page, and not on page 0.
        assertEquals(1, activity.binding.pager.getCurrentItem());
    }

    @Test
    public void showsAllLauncherAppsSortedOnPage1() throws Exception {
        addLauncherApp("com.example.zebra", "zebra");
        addLauncherApp("com.example.apple", "Apple");
        addLauncherApp("com.example.mango", "mango");
        MainActivity activity = startHome();
        PagerIndicatorBinding home = HomeFragment.homeViews;

        assertEquals(1, activity.binding.pager.getCurrentItem());
        // Sorting ignores case, so "Apple" comes before "iLauncher", then "mango" and "zebra". The
        // app's own entry makes four labels in total.
        assertEquals(List.of("Apple", "iLauncher", "mango", "zebra"), labels());
        assertEquals(1, grid().getCount());
        assertEquals(1, home.pageIndicatorView.getCount());
        assertEquals(View.GONE, home.loadLayout.getVisibility());
        assertEquals(View.VISIBLE, home.appBar.getVisibility());
        assertEquals(View.VISIBLE, home.viewPager.getVisibility());
        GridView page = home.viewPager.findViewById(R.id.home_grid_view);
        assertEquals(4, page.getAdapter().getCount());
    }

    @Test
    public void indicatorFollowsThePageShown() throws Exception {
        for (int i = 0; i < 25; i++) {
            addLauncherApp("com.example.app" + i, "App " + i);
        }
        startHome();
        PagerIndicatorBinding home = HomeFragment.homeViews;
        // 25 added apps plus the app's own entry make 26 labels, which needs two pages of 20.
        assertEquals(2, home.pageIndicatorView.getCount());
        home.viewPager.setCurrentItem(1);
        assertEquals(1, home.pageIndicatorView.getSelection());
    }

    @Test
    public void tapOnAnAppStartsIt() throws Exception {
        ComponentName chat = addLauncherApp("com.example.chat", "Chat");
        startHome();
        GridView page = HomeFragment.homeViews.viewPager.findViewById(R.id.home_grid_view);
        // Position 0 is Chat, because "Chat" sorts before "iLauncher".
        page.performItemClick(null, 0, 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(chat, started.getComponent());
    }

    @Test
    public void dockButtonsOpenCameraMessagesDialerAndBrowser() throws Exception {
        startHome();
        PagerIndicatorBinding home = HomeFragment.homeViews;
        home.appBarCamera.performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        home.appBarMessages.performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        home.appBarPhone.performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        home.appBarBrowser.performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser button opens a plain http URI with ACTION_VIEW.
        assertEquals("http", browser.getData().getScheme());
    }

    @Test
    public void dockButtonWithoutAHandlerToasts() throws Exception {
        startHome();
        // With unresolvable intents now failing, each dock button shows its own "Not found" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeFragment.homeViews.appBarPhone.performClick();
        assertEquals("Not found dial", ShadowToast.getTextOfLatestToast());
        HomeFragment.homeViews.appBarCamera.performClick();
        assertEquals("Not found camera", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstOpenShowsTheHelpCardsOnce() throws Exception {
        // Clearing the preferences makes first_open read as its default of true.
        PreferencesHolder.editor.clear().commit();
        MainActivity activity = startHome();
        View help = activity.findViewById(R.id.main_help_layout);
        assertEquals(View.VISIBLE, help.getVisibility());
        int[] cards = {R.id.help_swipe_1, R.id.help_swipe_2, R.id.help_swipe_3, R.id.help_swipe_4};
        for (int i = 0; i < 3; i++) {
            // Each of the first three cards hides itself and shows the next one. The fourth closes
            // the help layout and stores first_open as false.
            activity.findViewById(cards[i]).performClick();
            assertEquals(View.GONE, activity.findViewById(cards[i]).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(cards[i + 1]).getVisibility());
        }
        activity.findViewById(cards[3]).performClick();
        assertEquals(View.GONE, help.getVisibility());
        assertFalse(PreferencesHolder.sharedPreferences.getBoolean("first_open", true));

        // Drops the static binding left by the first start before starting home again.
        HomeFragment.homeViews = null;
        MainActivity again = startHome();
        assertEquals(View.GONE, again.findViewById(R.id.main_help_layout).getVisibility());
    }

    @Test
    public void homeGridHidesOnPage0AndShowsWhileScrollingBack() throws Exception {
        MainActivity activity = startHome();
        ViewPager main = activity.binding.pager;
        View grid = HomeFragment.homeViews.viewPager;
        // Switches pages without animation, so the grid is hidden at once on page 0.
        main.setCurrentItem(0, false);
        TestSupport.idleFor(100);
        assertEquals(0, main.getCurrentItem());
        assertEquals(View.GONE, grid.getVisibility());

        assertTrue(main.beginFakeDrag());
        // A negative drag of a quarter width scrolls toward page 1, and the grid must show while
        // the drag is still in progress.
        main.fakeDragBy(-main.getWidth() / 4f);
        assertEquals(View.VISIBLE, grid.getVisibility());
        main.endFakeDrag();
    }

    @Test
    public void labelsSortIgnoringCase() throws Exception {
        addLauncherApp("com.example.b1", "b");
        addLauncherApp("com.example.b2", "B");
        addLauncherApp("com.example.a", "a");
        addLauncherApp("com.example.c", "C");
        startHome();
        List<String> order = new ArrayList<>();
        for (String label : labels()) {
            order.add(label.toLowerCase());
        }
        // Labels are lowercased before comparing, so the order of the tied "b" and "B" does not
        // matter.
        assertEquals(List.of("a", "b", "b", "c", "ilauncher"), order);
    }

    @Test
    public void appsArePagedByTwentyAndNoneGivesNoPage() throws Exception {
        // Without the onboarding activity's launcher filter there are no labels at all, which
        // gives zero pages and zero indicator dots.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).clearIntentFilterForActivity(
                new ComponentName(RuntimeEnvironment.getApplication(), "hedgehog.tech.ilauncher.ui.onboarding.GetStartedActivity"));
        startHome();
        assertEquals(0, grid().getCount());
        assertEquals(0, HomeFragment.homeViews.pageIndicatorView.getCount());

        TestSupport.resetStatics();
        for (int i = 0; i < 45; i++) {
            addLauncherApp("com.example.app" + i, "App " + i);
        }
        startHome();
        // 45 entries are cut into pages of 20, 20 and 5; the last page holds the remainder.
        assertEquals(3, grid().getCount());
        assertEquals(20, grid().gridAppList.get(0).size());
        assertEquals(20, grid().gridAppList.get(1).size());
        assertEquals(5, grid().gridAppList.get(2).size());
    }
}
