/*
 * Robolectric tests for the quick settings panel. They check that a downward drag on the home grid
 * starts the panel, and that its tiles mirror and change system state: Wi-Fi, ringer, airplane,
 * Bluetooth, rotation and torch. They also cover the settings screens each tile starts, the volume
 * and brightness sliders with the write-settings grant dialog, and closing the panel. Each test
 * starts from statics reset by TestSupport and builds its own activity through open(), so no panel
 * state carries over.
 */
package hedgehog.tech.ilauncher;

import static hedgehog.tech.ilauncher.TestSupport.idleFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.camera.CameraHelper;
import app.dialog.PermissionHelper;
import app.lanrelia.LanreLiaViewModel;
import app.settings.ScreenMetrics;
import app.ui.binding.LanreLiaBinding;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import hedgehog.tech.ilauncher.ui.lanrelia.views.FixedRatioButton;
import hedgehog.tech.ilauncher.ui.lanrelia.views.VerticalSeekBar;
import hedgehog.tech.ilauncher.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.resetStatics();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Then 600 ms of idling
     * lets posted or delayed work settle before tiles are read.
     */
    private FastSettingsActivity open() {
        FastSettingsActivity activity = Robolectric.buildActivity(FastSettingsActivity.class).setup().get();
        idleFor(600);
        return activity;
    }

    /**
     * Drags from y = 60 down to 40% of the screen height at three quarters of the width. On a 1080
     * x 1920 screen that runs from (810, 60) to (810, 768).
     */
    private static void flingOnGrid(MainActivity home) {
        float x = ScreenMetrics.screenWidth * 0.75f;
        TestSupport.swipe(home, x, 60, x, ScreenMetrics.screenHeight * 0.4f, 100);
    }

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Sends only ACTION_DOWN, at the horizontal center. The slider tests rely on the press alone
     * setting the progress.
     */
    private static void touch(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
    }

    /**
     * Pops the next queued start, so each call pairs one click with the intent it produced. With
     * nothing queued, this throws a NullPointerException.
     */
    private String startedAction(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getAction();
    }

    @Test
    public void flingOnTheGridOpensItAndTilesShowTheirStates() throws Exception {
        MainActivity home = TestSupport.startHome();
        flingOnGrid(home);
        // The fling only queues the start; the panel itself is built separately by open().
        assertEquals(FastSettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // System state is set before open(), so the tiles must take it on when the panel is
        // created.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiState(WifiManager.WIFI_STATE_ENABLED);
        audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The key is the global airplane-mode name, written through Settings.System.
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        LanreLiaBinding tiles = open().binding;
        assertTrue(tiles.tileWifi.isChecked());
        assertTrue(tiles.tileSilent.isChecked());
        assertTrue(tiles.tileAirplane.isChecked());
        // With that state applied, the data tile is expected to be disabled.
        assertFalse(tiles.tileData.isEnabled());
    }

    @Test
    public void togglesFollowTheirSettings() {
        FastSettingsActivity activity = open();
        LanreLiaBinding tiles = activity.binding;
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothOn = bluetooth.isEnabled();
        tiles.tileBluetooth.performClick();
        // The Bluetooth tile is disabled while its toggle is pending and enabled again after the
        // 600 ms wait, once the adapter has flipped.
        assertFalse(tiles.tileBluetooth.isEnabled());
        idleFor(600);
        assertEquals(!bluetoothOn, bluetooth.isEnabled());
        assertTrue(tiles.tileBluetooth.isEnabled());
        assertEquals(!bluetoothOn, tiles.tileBluetooth.isChecked());
        tiles.tileBluetooth.performClick();
        idleFor(600);
        assertEquals(bluetoothOn, tiles.tileBluetooth.isChecked());

        boolean locked = tiles.tileRotation.isChecked();
        tiles.tileRotation.performClick();
        // A checked rotation tile means rotation is locked, so unlocking writes 1. Starting from
        // locked, the expected value is 1; starting unlocked, it is 0.
        assertEquals(locked ? 1 : 0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        assertEquals(!locked, tiles.tileRotation.isChecked());
        tiles.tileRotation.performClick();
        assertEquals(locked, tiles.tileRotation.isChecked());

        tiles.tileSilent.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio().getRingerMode());
        assertTrue(tiles.tileSilent.isChecked());
        tiles.tileSilent.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());
        assertFalse(tiles.tileSilent.isChecked());

        tiles.tileTorch.performClick();
        // The torch state is read through CameraHelper after a short idle, not from the tile.
        idleFor(200);
        assertTrue(CameraHelper.isTorchOn(activity));
        assertTrue(tiles.tileTorch.isChecked());
        tiles.tileTorch.performClick();
        idleFor(200);
        assertFalse(CameraHelper.isTorchOn(activity));
        assertFalse(tiles.tileTorch.isChecked());
    }

    @Test
    public void settingsTilesOpenTheirScreens() {
        FastSettingsActivity activity = open();
        LanreLiaBinding tiles = activity.binding;
        tiles.tileAirplane.performClick();
        // Every click queues a separate intent, and startedAction pops them in order.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, startedAction(activity));
        tiles.tileData.performClick();
        assertEquals(Settings.ACTION_DATA_USAGE_SETTINGS, startedAction(activity));
        tiles.tileWifi.performClick();
        assertEquals(Settings.Panel.ACTION_WIFI, startedAction(activity));
        tiles.tileLocation.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, startedAction(activity));
        tiles.tilePowerSaver.performClick();
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, startedAction(activity));
    }

    @Test
    public void slidersSetVolumeAndShowBrightnessAndAskForTheWriteSettingsGrant() {
        // The write-settings app op is refused, so changing brightness cannot go through and the
        // grant dialog is expected.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        FastSettingsActivity activity = open();
        // The stored brightness of 128 appears as slider progress 87.
        // brightnessCurveClampsLowValues checks the same mapping.
        assertEquals(87, activity.binding.brightnessSeek.getProgress());

        VerticalSeekBar volume = activity.binding.volumeSeek;
        // A press at half height sets progress to 4, and the ring stream volume follows it
        // directly.
        touch(volume, volume.getHeight() / 2f);
        assertEquals(4, volume.getProgress());
        assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_RING));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog; moving the slider again brings a new one.
        dialog.findViewById(R.id.permission_write_settings_button_cancel).performClick();
        assertFalse(dialog.isShowing());
        activity.binding.volumeSeek.setProgress(2);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.permission_write_settings_button_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent grant = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        // Delivers RESULT_OK for the grant request, so the activity's result path runs; nothing is
        // asserted after it.
        shadowOf(activity).receiveResult(grant, Activity.RESULT_OK, null);
    }

    @Test
    public void olderReleasesCanWriteSettingsAndToastAMissingDataUsageScreen() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        FastSettingsActivity activity = open();
        // checkActivities(true) makes starts with no resolving activity fail, which is what leads
        // to the toast.
        shadowOf(app).checkActivities(true);
        int sdk = Build.VERSION.SDK_INT;
        // On API 22 the helper reports that it can write settings even though the app op is
        // refused.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            assertTrue(new PermissionHelper(activity).canWriteSettings());
            activity.binding.tileData.performClick();
            assertEquals("Not able open data usage", ShadowToast.getTextOfLatestToast());
        } finally {
            // SDK_INT is a static shared by every test in the process, so it is restored even when
            // an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void launchersOpenTheirScreensOrToast() {
        FastSettingsActivity activity = open();
        LanreLiaBinding tiles = activity.binding;
        tiles.buttonAlarm.performClick();
        assertEquals("android.intent.action.SHOW_ALARMS", startedAction(activity));
        tiles.buttonCalendar.performClick();
        assertEquals(Intent.ACTION_VIEW, startedAction(activity));
        tiles.buttonCamera.performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, startedAction(activity));
        tiles.buttonRecorder.performClick();
        assertEquals("android.provider.MediaStore.RECORD_SOUND", startedAction(activity));
        tiles.buttonSettings.performClick();
        assertEquals(Settings.ACTION_SETTINGS, startedAction(activity));

        // From here, intents without a handler fail, so the recorder button falls back to its
        // toast.
        shadowOf(app).checkActivities(true);
        tiles.buttonRecorder.performClick();
        assertEquals("Not found recorder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upwardFlingOrTapOutsideClosesItAndTheNextFlingOpensItAgain() throws Exception {
        MainActivity home = TestSupport.startHome();
        flingOnGrid(home);
        // Drains the first fling's intent, so the later assertNotNull calls see only the starts
        // made by the later flings.
        shadowOf(home).getNextStartedActivity();
        FastSettingsActivity activity = open();
        View panel = activity.binding.panel;
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        // Drags upward inside the panel, from 10 px above its bottom edge to 10 px below its top,
        // at 20 px in from its left.
        TestSupport.swipe(activity, at[0] + 20, at[1] + panel.getHeight() - 10, at[0] + 20, at[1] + 10, 80);
        assertTrue(activity.isFinishing());

        flingOnGrid(home);
        assertNotNull(shadowOf(home).getNextStartedActivity());
        FastSettingsActivity again = open();
        // A tap at (5, 5) lands outside the panel and closes it after a brief idle.
        TestSupport.tap(again, 5, 5);
        idleFor(10);
        assertTrue(again.isFinishing());
        // A fling after each close still starts the panel, so closing does not block later opens.
        flingOnGrid(home);
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void tapsLeaveLaunchersUncheckedAndTilesAsTheirStateAndButtonsStaySquare() {
        FastSettingsActivity activity = open();
        FixedRatioButton alarm = activity.binding.buttonAlarm;
        alarm.performClick();
        assertEquals("android.intent.action.SHOW_ALARMS", startedAction(activity));
        // Launcher buttons start their screen and stay unchecked; state tiles such as silent
        // become checked.
        assertFalse(alarm.isChecked());

        FixedRatioButton silent = activity.binding.tileSilent;
        silent.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio().getRingerMode());
        assertTrue(silent.isChecked());
        // FixedRatioButton keeps width equal to height, and the size must be laid out and
        // non-zero.
        assertEquals(silent.getWidth(), silent.getHeight());
        assertTrue(silent.getWidth() > 0);
    }

    @Test
    public void verticalSeekBarTopGivesMaxAndBottomZero() {
        VerticalSeekBar bar = open().binding.brightnessSeek;
        // The bar is inverted: a press at y = 0 gives max, and one at the full height gives 0.
        touch(bar, 0);
        assertEquals(bar.getMax(), bar.getProgress());
        touch(bar, bar.getHeight());
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void brightnessCurveClampsLowValues() {
        // A raw brightness of 1 comes out as 0 through the view model's curve.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 1);
        assertEquals(0, (int) new LanreLiaViewModel(app).getBrightnessLiveData().getValue());
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        assertEquals(87, (int) new LanreLiaViewModel(app).getBrightnessLiveData().getValue());
    }
}
