/*
 * Robolectric tests of the first-run flow. GetStartedActivity pages through three wallpapers and
 * has a checkbox deciding whether the chosen one is applied. OnBoardingActivity then requests
 * runtime permissions and walks the user through notification-listener access, then write-settings
 * access, before starting MainActivity. Grants are faked directly: notification access through the
 * Settings.Secure string of enabled listeners, write settings through the shadow AppOpsManager
 * mode. The welcome page's choice reaches the onboarding screen through the static
 * ScreenMetrics.wallpaperChoice.
 */
package hedgehog.tech.ilauncher;

import static hedgehog.tech.ilauncher.TestSupport.idleFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PermissionHelper;
import app.settings.ScreenMetrics;
import hedgehog.tech.ilauncher.ui.main.MainActivity;
import hedgehog.tech.ilauncher.ui.onboarding.GetStartedActivity;
import hedgehog.tech.ilauncher.ui.onboarding.onboarding.OnBoardingActivity;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Settings.Secure key listing enabled listeners as package/class component names.
     */
    private static final String LISTENERS = "enabled_notification_listeners";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.resetStatics();
    }

    private void grantNotificationAccess(String packageName) {
        // Overwrites the whole value, so granting a second package drops the first from the list.
        Settings.Secure.putString(app.getContentResolver(), LISTENERS, packageName + "/ui.notification.NotificationListener");
    }

    private void setWriteSettings(boolean granted) {
        // MODE_ERRORED stands for a refusal here, and MODE_ALLOWED for a grant.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static int shownResource(ImageView view) {
        // The drawable's source resource id as recorded by Robolectric, so images can be compared
        // with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static OnBoardingActivity onboarding() {
        // A new activity taken through create, start and resume. It reads the grants and wallpaper
        // choice as they are at the time of the call.
        return Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    }

    private static Dialog clickForDialog(OnBoardingActivity activity) {
        // The main button must put up a dialog whenever a grant is missing. Its result is returned
        // so the test can press the dialog's buttons.
        activity.binding.button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void welcomePagesThroughThreeWallpapersAndTheRowTogglesTheBox() throws Exception {
        GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        assertEquals(3, activity.binding.viewPager.getAdapter().getItemCount());
        int[] wallpapers = {R.drawable.bg_workspace_0, R.drawable.bg_workspace_1, R.drawable.bg_workspace_2};
        for (int page = 0; page < 3; page++) {
            // Jumps without animation. The idle lets the page-change callback store the page in
            // wallpaperChoice.
            activity.binding.viewPager.setCurrentItem(page, false);
            idleFor(100);
            assertEquals(page, ScreenMetrics.wallpaperChoice);
            // The pager's first child is its inner RecyclerView, which holds one view holder per
            // page.
            RecyclerView pages = (RecyclerView) activity.binding.viewPager.getChildAt(0);
            ImageView image = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.getstarted_item_image);
            assertEquals(wallpapers[page], shownResource(image));
        }
        assertTrue(activity.binding.checkBox.isChecked());
        int[] box = new int[2];
        activity.binding.checkBox.getLocationInWindow(box);
        // A tap 5 px inside the box's window position unchecks it. The click on the whole row then
        // checks it again.
        TestSupport.tap(activity, box[0] + 5, box[1] + 5);
        idleFor(10);
        assertFalse(activity.binding.checkBox.isChecked());
        activity.findViewById(R.id.getstarted_checkbox_row).performClick();
        assertTrue(activity.binding.checkBox.isChecked());
    }

    @Test
    public void nextWithTheBoxCheckedSetsTheChosenWallpaper() {
        GetStartedActivity welcome = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        welcome.binding.viewPager.setCurrentItem(1, false);
        idleFor(100);
        welcome.binding.actionButton.performClick();
        // With the box checked, Next finishes the welcome screen and opens onboarding.
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        OnBoardingActivity activity = onboarding();
        // Page 1 was chosen, so onboarding shows bg_workspace_1 and the system wallpaper is set
        // from that same resource.
        assertEquals(R.drawable.bg_workspace_1, shownResource(activity.binding.image));
        assertTrue(WallpaperManager.getInstance(app).hasResourceWallpaper(R.drawable.bg_workspace_1));
    }

    @Test
    public void nextWithTheBoxUncheckedShowsTheDefaultAndLeavesTheWallpaper() {
        GetStartedActivity welcome = Robolectric.buildActivity(GetStartedActivity.class).setup().get();
        welcome.binding.checkBox.setChecked(false);
        welcome.binding.actionButton.performClick();
        // An unchecked box stores 666 in place of a page index.
        assertEquals(666, ScreenMetrics.wallpaperChoice);

        OnBoardingActivity activity = onboarding();
        assertEquals(R.drawable.bg_workspace_default, shownResource(activity.binding.image));
        // None of the three wallpapers may have been applied.
        for (int wallpaper : new int[] {R.drawable.bg_workspace_0, R.drawable.bg_workspace_1, R.drawable.bg_workspace_2}) {
            assertFalse(WallpaperManager.getInstance(app).hasResourceWallpaper(wallpaper));
        }
    }

    @Test
    public void onboardingRequestsTheRuntimePermissions() {
        // Granted in advance, so the request lists only the three remaining permissions, in this
        // order, with request code 666.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ShadowActivity.PermissionsRequest request = shadowOf(onboarding()).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.BODY_SENSORS, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA}, request.requestedPermissions);
        assertEquals(666, request.requestCode);
    }

    @Test
    public void missingNotificationAccessShowsItsDialogAndTheReturnMovesOn() {
        // Notification access is absent after setUp and write settings is refused, so the flow
        // stops at its first step.
        setWriteSettings(false);
        OnBoardingActivity activity = onboarding();
        Dialog dialog = clickForDialog(activity);
        assertEquals(app.getString(R.string.onboarding_top_text_notification), activity.binding.text.getText().toString());
        // "No" only closes the dialog. A second click on the main button shows it again.
        dialog.findViewById(R.id.permission_notification_btn_no).performClick();
        assertFalse(dialog.isShowing());

        dialog = clickForDialog(activity);
        dialog.findViewById(R.id.permission_notification_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        // "Yes" opens the system's listener settings for a result.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());

        grantNotificationAccess(app.getPackageName());
        // Returning with access granted moves on: the text switches to the write-settings step and
        // a new dialog, not the old one, is showing.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.onboarding_top_text_write_settings), activity.binding.text.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void missingWriteSettingsShowsItsDialogAndTheReturnMovesOn() {
        // Notification access is granted, so the first click goes straight to the write-settings
        // dialog.
        grantNotificationAccess(app.getPackageName());
        setWriteSettings(false);
        OnBoardingActivity activity = onboarding();
        Dialog dialog = clickForDialog(activity);
        dialog.findViewById(R.id.permission_write_settings_button_cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = clickForDialog(activity);
        dialog.findViewById(R.id.permission_write_settings_button_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());

        setWriteSettings(true);
        // Returning with write settings allowed finishes onboarding and opens the home screen.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withBothGrantsTheButtonOpensTheHomeScreen() {
        grantNotificationAccess(app.getPackageName());
        setWriteSettings(true);
        OnBoardingActivity activity = onboarding();
        // With both grants in place, one click opens the home screen and no dialog is involved.
        activity.binding.button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationAccessNeedsThisPackageListed() {
        // False with no listener setting, false when only another package is listed, and true once
        // this package is listed.
        PermissionHelper helper = new PermissionHelper(onboarding());
        assertFalse(helper.isNotificationListenerEnabled());
        grantNotificationAccess("com.example.other");
        assertFalse(helper.isNotificationListenerEnabled());
        grantNotificationAccess(app.getPackageName());
        assertTrue(helper.isNotificationListenerEnabled());
    }
}
