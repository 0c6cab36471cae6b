/*
 * The control-center screen, built on a view model that survives recreation. onCreate gets the
 * view model, inflates the layout and wraps its views in a LanreLiaBinding. It then attaches one
 * observer per LiveData to mirror each setting, and one listener per tile or button to act on
 * taps. Observers and listeners hold this activity and read its public viewModel and binding
 * fields when they fire, so both are set before any of them is attached. finish also clears
 * ScreenMetrics.fastSettingsOpen.
 */
package hedgehog.tech.ilauncher.ui.fastsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.ViewModelProvider;

import app.lanrelia.AirplaneModeListener;
import app.lanrelia.AirplaneModeStatusObserver;
import app.lanrelia.AlarmLaunchListener;
import app.lanrelia.AutoRotateStatusObserver;
import app.lanrelia.AutoRotateToggleListener;
import app.lanrelia.BatterySaverClickListener;
import app.lanrelia.BluetoothStatusObserver;
import app.lanrelia.BluetoothToggleListener;
import app.lanrelia.BrightnessObserver;
import app.lanrelia.CalendarLaunchListener;
import app.lanrelia.CameraLaunchListener;
import app.lanrelia.DataStatusObserver;
import app.lanrelia.FinishClickListener;
import app.lanrelia.FlashlightStatusObserver;
import app.lanrelia.FlashlightToggleListener;
import app.lanrelia.LanreLiaViewModel;
import app.lanrelia.LocationSettingsListener;
import app.lanrelia.LocationStatusObserver;
import app.lanrelia.MobileDataClickListener;
import app.lanrelia.PowerSaveStatusObserver;
import app.lanrelia.RecorderLaunchListener;
import app.lanrelia.RingerModeClickListener;
import app.lanrelia.SettingsLaunchListener;
import app.lanrelia.SoundStatusObserver;
import app.lanrelia.TouchDetectorListener;
import app.lanrelia.VolumeObserver;
import app.lanrelia.VolumeSeekBarListener;
import app.lanrelia.WifiClickListener;
import app.lanrelia.WifiStatusObserver;
import app.lanrelia.WriteSettingsResultCallback;
import app.settings.ScreenMetrics;
import app.ui.binding.LanreLiaBinding;
import hedgehog.tech.ilauncher.R;
import hedgehog.tech.ilauncher.customview.ilauncher.InterceptFrameLayout;
import hedgehog.tech.ilauncher.ui.lanrelia.views.FixedRatioButton;
import hedgehog.tech.ilauncher.ui.lanrelia.views.VerticalSeekBar;

/**
 * The control center: a panel of tiles, two sliders and five launchers over the home screen. An
 * upward fling on the panel or a tap outside it closes it.
 */
public final class FastSettingsActivity extends AppCompatActivity {
    /**
     * Set in onCreate; listeners such as FlashlightToggleListener read it through this field at
     * tap time.
     */
    public LanreLiaViewModel viewModel;
    /**
     * Built in onCreate before anything observes; the status observers throw
     * UninitializedPropertyAccessException while it is null.
     */
    public LanreLiaBinding binding;
    /**
     * Created in onCreate; it is public, so code holding the activity can pass it touch events.
     */
    public GestureDetectorCompat gestureDetector;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires; each result it delivers only triggers a write-settings check.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new WriteSettingsResultCallback(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider is keyed to this activity, so a recreated activity, as after rotation,
        // gets the same view model and its current LiveData values.
        viewModel = new ViewModelProvider(this).get(LanreLiaViewModel.class);

        // Inflated with no parent, so the root's own layout params are dropped; setContentView
        // then adds it with match-parent params.
        View root = getLayoutInflater().inflate(R.layout.activity_fast_settings, null, false);
        // Each tile sits in the binding field whose observer and listener act on its setting.
        binding = new LanreLiaBinding((InterceptFrameLayout) root, tile(root, R.id.fs_torch),
                root.findViewById(R.id.fs_panel), null, root.findViewById(R.id.fs_brightness),
                tile(root, R.id.fs_airplane), tile(root, R.id.fs_rotation), tile(root, R.id.fs_wifi),
                tile(root, R.id.fs_location), tile(root, R.id.fs_data), tile(root, R.id.fs_settings),
                (LinearLayout) root.findViewById(R.id.fs_buttons), tile(root, R.id.fs_power_saver),
                tile(root, R.id.fs_silent), tile(root, R.id.fs_bluetooth), tile(root, R.id.fs_alarm),
                tile(root, R.id.fs_calendar), tile(root, R.id.fs_camera), tile(root, R.id.fs_recorder),
                null, null, null, null, null, null, null, null, null, null, null, null,
                (VerticalSeekBar) root.findViewById(R.id.fs_volume), null);
        setContentView(root);

        // Each observer is tied to this activity's lifecycle: it gets values only while the
        // activity is started, receives the current value once started, and is removed on destroy.
        viewModel.getBluetoothLiveData().observe(this, new BluetoothStatusObserver(this));
        // Besides its own tile, this observer enables or disables the data tile, while
        // DataStatusObserver sets that tile's check mark.
        viewModel.getAirplaneModeLiveData().observe(this, new AirplaneModeStatusObserver(this));
        viewModel.getMobileDataLiveData().observe(this, new DataStatusObserver(this));
        viewModel.getWifiLiveData().observe(this, new WifiStatusObserver(this));
        viewModel.getRotationLiveData().observe(this, new AutoRotateStatusObserver(this));
        viewModel.getRingerSilentLiveData().observe(this, new SoundStatusObserver(this));
        viewModel.getLocationLiveData().observe(this, new LocationStatusObserver(this));
        viewModel.getFlashlightLiveData().observe(this, new FlashlightStatusObserver(this));
        viewModel.getPowerSaveLiveData().observe(this, new PowerSaveStatusObserver(this));
        viewModel.getBrightnessLiveData().observe(this, new BrightnessObserver(this));
        viewModel.getVolumeLiveData().observe(this, new VolumeObserver(this));
        // Refreshes the torch state once at start; the torch tile's listener repeats the same
        // refresh after each tap.
        viewModel.updateFlashlightStatus(this);

        // Each listener gets this activity, as FlashlightToggleListener does, and reaches the view
        // model and context through it at tap time.
        binding.tileBluetooth.setOnClickListener(new BluetoothToggleListener(this));
        binding.tileAirplane.setOnClickListener(new AirplaneModeListener(this));
        binding.tileData.setOnClickListener(new MobileDataClickListener(this));
        binding.tileWifi.setOnClickListener(new WifiClickListener(this));
        binding.tileRotation.setOnClickListener(new AutoRotateToggleListener(this));
        binding.tileSilent.setOnClickListener(new RingerModeClickListener(this));
        binding.tileLocation.setOnClickListener(new LocationSettingsListener(this));
        binding.tileTorch.setOnClickListener(new FlashlightToggleListener(this));
        binding.tilePowerSaver.setOnClickListener(new BatterySaverClickListener(this));
        // The volume slider gets a seek-bar listener rather than a click listener.
        binding.volumeSeek.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        binding.buttonAlarm.setOnClickListener(new AlarmLaunchListener(this));
        binding.buttonCalendar.setOnClickListener(new CalendarLaunchListener(this));
        binding.buttonCamera.setOnClickListener(new CameraLaunchListener(this));
        binding.buttonRecorder.setOnClickListener(new RecorderLaunchListener(this));
        binding.buttonSettings.setOnClickListener(new SettingsLaunchListener(this));

        // Any fling with a negative y velocity, even a mostly sideways one, closes the screen and
        // counts as handled. For example, vx 2000 with vy -10 still finishes, while any downward
        // fling returns false.
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityY < 0) {
                    finish();
                }
                return velocityY < 0;
            }
        });
        binding.panel.setOnTouchListener(new TouchDetectorListener(this));
        // The root is an InterceptFrameLayout, and setOnClickListener is the plain View one, so a
        // tap reaches it only when no child takes the touch.
        binding.rootView.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * The upward fling closes the screen through this method, so that path also clears the flag.
     */
    @Override
    public void finish() {
        // Lets the next fling on the app grid open this screen again.
        ScreenMetrics.fastSettingsOpen = false;
        super.finish();
    }

    /**
     * findViewById typed as FixedRatioButton; it returns null if the id is not in the layout.
     */
    private static FixedRatioButton tile(View root, int id) {
        return root.findViewById(id);
    }
}
