/*
 * Keeps final references to the quick-settings panel's tiles, shortcut buttons, button row and two
 * seek bars. The constructor assigns them all once from a list of 33 positional arguments. Each
 * field takes the argument of the same name, and no other state is held.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hedgehog.tech.ilauncher.customview.ilauncher.InterceptFrameLayout;
import hedgehog.tech.ilauncher.ui.lanrelia.views.FixedRatioButton;
import hedgehog.tech.ilauncher.ui.lanrelia.views.VerticalSeekBar;

/**
 * Quick-settings panel views. rootView and panel share the InterceptFrameLayout type, and
 * brightnessSeek and volumeSeek share VerticalSeekBar, so only their names tell them apart.
 */
public final class LanreLiaBinding {
    public final InterceptFrameLayout rootView;
    /**
     * All fourteen FixedRatioButton fields share one type, so the compiler cannot catch a tile
     * passed in another tile's slot. tileTorch is the second argument, before panel and apart from
     * the other tiles.
     */
    public final FixedRatioButton tileTorch;
    public final InterceptFrameLayout panel;
    public final VerticalSeekBar brightnessSeek;
    public final FixedRatioButton tileAirplane;
    public final FixedRatioButton tileRotation;
    public final FixedRatioButton tileWifi;
    public final FixedRatioButton tileLocation;
    public final FixedRatioButton tileData;
    public final FixedRatioButton buttonSettings;
    /**
     * Twelfth argument, between buttonSettings and tilePowerSaver. It is one of seven LinearLayout
     * arguments, so its position alone decides which layout is kept here.
     */
    public final LinearLayout buttonsLayout;
    public final FixedRatioButton tilePowerSaver;
    public final FixedRatioButton tileSilent;
    public final FixedRatioButton tileBluetooth;
    /**
     * buttonAlarm through buttonRecorder are the sixteenth to nineteenth arguments, in that order,
     * directly after tileBluetooth.
     */
    public final FixedRatioButton buttonAlarm;
    public final FixedRatioButton buttonCalendar;
    public final FixedRatioButton buttonCamera;
    public final FixedRatioButton buttonRecorder;
    /**
     * Comes from the thirty-second argument, while brightnessSeek comes from the fifth, so the two
     * seek bars sit far apart in the argument list.
     */
    public final VerticalSeekBar volumeSeek;

    public LanreLiaBinding(
            InterceptFrameLayout rootView,
            FixedRatioButton tileTorch,
            InterceptFrameLayout panel,
            FrameLayout extraFrame1,
            VerticalSeekBar brightnessSeek,
            FixedRatioButton tileAirplane,
            FixedRatioButton tileRotation,
            FixedRatioButton tileWifi,
            FixedRatioButton tileLocation,
            FixedRatioButton tileData,
            FixedRatioButton buttonSettings,
            LinearLayout buttonsLayout,
            FixedRatioButton tilePowerSaver,
            FixedRatioButton tileSilent,
            FixedRatioButton tileBluetooth,
            FixedRatioButton buttonAlarm,
            FixedRatioButton buttonCalendar,
            FixedRatioButton buttonCamera,
            FixedRatioButton buttonRecorder,
            LinearLayout extraLinear1,
            FrameLayout extraFrame2,
            LinearLayout extraLinear2,
            LinearLayout extraLinear3,
            ImageView extraImage1,
            LinearLayout extraLinear4,
            LinearLayout extraLinear5,
            ImageView extraImage2,
            ImageView extraImage3,
            ImageView extraImage4,
            TextView extraText,
            FrameLayout extraFrame3,
            VerticalSeekBar volumeSeek,
            LinearLayout extraLinear6) {
        // Each assignment copies the argument as given, with no null check, so a null passed in
        // stays null in the field.
        this.rootView = rootView;
        this.tileTorch = tileTorch;
        this.panel = panel;
        this.brightnessSeek = brightnessSeek;
        this.tileAirplane = tileAirplane;
        this.tileRotation = tileRotation;
        this.tileWifi = tileWifi;
        this.tileLocation = tileLocation;
        this.tileData = tileData;
        this.buttonSettings = buttonSettings;
        this.buttonsLayout = buttonsLayout;
        this.tilePowerSaver = tilePowerSaver;
        this.tileSilent = tileSilent;
        this.tileBluetooth = tileBluetooth;
        this.buttonAlarm = buttonAlarm;
        this.buttonCalendar = buttonCalendar;
        this.buttonCamera = buttonCamera;
        this.buttonRecorder = buttonRecorder;
        this.volumeSeek = volumeSeek;
    }
}
