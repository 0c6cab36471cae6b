package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import hedgehog.tech.ilauncher.customview.ilauncher.InterceptConstraintLayout;

/**
 * No root view field is exposed. datePanel has the same InterceptConstraintLayout type as the
 * first constructor argument.
 */
public final class InterceptPanelBinding {
    public final ImageView checkableIc;
    public final TextView dateText;
    public final InterceptConstraintLayout datePanel;
    public final ImageView dotsPointer;
    public final TextView footerText;
    public final ImageView mainIcon;

    /**
     * Arguments are positional. The ImageView and TextView parameters repeat types, so a swapped
     * pair compiles but binds the wrong view.
     */
    public InterceptPanelBinding(
            InterceptConstraintLayout rootView,
            ImageView leadingIcon,
            ImageView checkableIc,
            TextView dateText,
            InterceptConstraintLayout datePanel,
            ImageView dotsPointer,
            ImageView editPencil,
            TextView extraText,
            ImageView extraImage,
            TextView footerText,
            ImageView mainIcon) {
        this.checkableIc = checkableIc;
        this.dateText = dateText;
        this.datePanel = datePanel;
        this.dotsPointer = dotsPointer;
        this.footerText = footerText;
        this.mainIcon = mainIcon;
    }
}
