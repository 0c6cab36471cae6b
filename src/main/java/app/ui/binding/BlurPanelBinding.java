package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the blur view, its disabled-state background and four help cards.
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
     * The help cards arrive in order, one to four, with their arrow ImageViews between them.
     * All are positional and same-typed, so a wrong order still compiles.
     */
    public BlurPanelBinding(
            FrameLayout rootView,
            BlurView blur,
            FrameLayout blurDisabledBackground,
            ConstraintLayout helpSwipe1,
            ConstraintLayout helpSwipe2,
            ImageView helpSwipe2Arrow1,
            ImageView helpSwipe2Arrow2,
            ConstraintLayout helpSwipe3,
            ImageView helpSwipe3Arrow1,
            ImageView helpSwipe3Arrow2,
            ImageView helpSwipe3Arrow3,
            ConstraintLayout helpSwipe4) {
        this.rootView = rootView;
        this.blur = blur;
        this.blurDisabledBackground = blurDisabledBackground;
        this.helpSwipe1 = helpSwipe1;
        this.helpSwipe2 = helpSwipe2;
        this.helpSwipe3 = helpSwipe3;
        this.helpSwipe4 = helpSwipe4;
    }
}
