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
 * brightSeekbar and volumeSeekbar share VerticalSeekBar, so only their names tell them apart.
 */
public final class LanreLiaBinding {
    public final InterceptFrameLayout rootView;
    public final FixedRatioButton tileAirplane;
    public final InterceptFrameLayout panel;
    public final VerticalSeekBar brightnessSeek;
    public final FixedRatioButton tileWifi;
    public final FixedRatioButton tileTorch;
    public final FixedRatioButton tileRotation;
    public final FixedRatioButton tileLocation;
    public final FixedRatioButton tileHotspot;
    public final FixedRatioButton nfc;
    public final LinearLayout buttonsLayout;
    public final FixedRatioButton tileSync;
    public final FixedRatioButton tileData;
    public final FixedRatioButton tileFlash;
    public final FixedRatioButton extraButton1;
    public final FixedRatioButton extraButton2;
    public final FixedRatioButton extraButton3;
    public final FixedRatioButton extraButton4;
    public final VerticalSeekBar volumeSeek;

    /**
     * All 33 arguments are positional, and many share a type: fourteen FixedRatioButton, seven
     * LinearLayout, four ImageView and three FrameLayout. A swapped pair still compiles but binds
     * the wrong view, so call sites must keep this exact order.
     */
    public LanreLiaBinding(
            InterceptFrameLayout rootView,
            FixedRatioButton airplaneMode,
            InterceptFrameLayout panel,
            FrameLayout extraFrame1,
            VerticalSeekBar brightSeekbar,
            FixedRatioButton wifi,
            FixedRatioButton bluetooth,
            FixedRatioButton portraitMode,
            FixedRatioButton gpsMode,
            FixedRatioButton hotspot,
            FixedRatioButton nfc,
            LinearLayout buttonsLayout,
            FixedRatioButton alwaysSync,
            FixedRatioButton silentMode,
            FixedRatioButton flashlight,
            FixedRatioButton extraButton1,
            FixedRatioButton extraButton2,
            FixedRatioButton extraButton3,
            FixedRatioButton extraButton4,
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
            VerticalSeekBar volumeSeekbar,
            LinearLayout extraLinear6) {
        this.rootView = rootView;
        this.tileAirplane = airplaneMode;
        this.panel = panel;
        this.brightnessSeek = brightSeekbar;
        this.tileWifi = wifi;
        this.tileTorch = bluetooth;
        this.tileRotation = portraitMode;
        this.tileLocation = gpsMode;
        this.tileHotspot = hotspot;
        this.nfc = nfc;
        this.buttonsLayout = buttonsLayout;
        this.tileSync = alwaysSync;
        this.tileData = silentMode;
        this.tileFlash = flashlight;
        this.extraButton1 = extraButton1;
        this.extraButton2 = extraButton2;
        this.extraButton3 = extraButton3;
        this.extraButton4 = extraButton4;
        this.volumeSeek = volumeSeekbar;
    }
}
