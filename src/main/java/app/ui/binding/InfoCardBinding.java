/*
 * Holds final references to an info card's root, blur view, icon and five text lines, tvFirst to
 * tvFifth, each set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import eightbitlab.com.blurview.BlurView;

public final class InfoCardBinding {
    public final ConstraintLayout rootView;
    public final BlurView blurView;
    public final ImageView ibIcon;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvForth;
    public final TextView tvFifth;

    /**
     * The five TextView arguments are positional and share one type, so they must arrive in order,
     * tvFirst to tvFifth. rootView and infoCardLayout are both ConstraintLayout, and rootView, the
     * first argument, is the one kept.
     */
    public InfoCardBinding(
            ConstraintLayout rootView,
            ConstraintLayout infoCardLayout,
            BlurView blurView,
            MaterialCardView cardView3,
            ImageView ibIcon,
            TextView tvFirst,
            TextView tvSecond,
            TextView tvThird,
            TextView tvForth,
            TextView tvFifth) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.ibIcon = ibIcon;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvForth = tvForth;
        this.tvFifth = tvFifth;
    }
}
