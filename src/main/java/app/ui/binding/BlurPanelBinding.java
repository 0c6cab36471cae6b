package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the blur view, its disabled-state background and four side layouts.
 */
public final class BlurPanelBinding {
    public final FrameLayout rootView;
    public final BlurView blur;
    public final FrameLayout blurDisabledBackground;
    public final ConstraintLayout helpSwipe1;
    public final ConstraintLayout helpSwipe2;
    public final ConstraintLayout helpSwipe3;
    public final ConstraintLayout helpSwipe4;

    /**
     * The side layouts arrive in the order left, top, bottom, right, with ImageViews between them.
     * All are positional and same-typed, so a wrong order still compiles.
     */
    public BlurPanelBinding(
            FrameLayout rootView,
            BlurView blur,
            FrameLayout blurDisabledBackground,
            ConstraintLayout leftQsLayout,
            ConstraintLayout topQsLayout,
            ImageView ivSilentMode,
            ImageView ivFlashlight,
            ConstraintLayout bottomQsLayout,
            ImageView ivBattery,
            ImageView ivClock,
            ImageView ivDate,
            ConstraintLayout rightQsLayout) {
        this.rootView = rootView;
        this.blur = blur;
        this.blurDisabledBackground = blurDisabledBackground;
        this.helpSwipe1 = leftQsLayout;
        this.helpSwipe2 = topQsLayout;
        this.helpSwipe3 = bottomQsLayout;
        this.helpSwipe4 = rightQsLayout;
    }
}
