/*
 * Holds final references to a status bar's battery icon and text, date panel, location icon, time
 * text and Wi-Fi icon, all assigned once in the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import hedgehog.tech.ilauncher.customview.ilauncher.InterceptConstraintLayout;

public final class InterceptPanelBinding {
    public final ImageView batteryIcon;
    public final TextView batteryText;
    public final InterceptConstraintLayout datePanel;
    public final ImageView locationIcon;
    public final TextView timeText;
    public final ImageView statusBarWifi;

    /**
     * The eleven arguments are positional. rootView and datePanel are both
     * InterceptConstraintLayout, six arguments are ImageView and three are TextView, so only their
     * order keeps each field on its own view; timeText is the tenth argument.
     */
    public InterceptPanelBinding(
            InterceptConstraintLayout rootView,
            ImageView orientationIcon,
            ImageView batteryIcon,
            TextView batteryText,
            InterceptConstraintLayout datePanel,
            ImageView locationIcon,
            ImageView mobileSignalIcon,
            TextView mobileSignalText,
            ImageView soundModeIcon,
            TextView timeText,
            ImageView statusBarWifi) {
        this.batteryIcon = batteryIcon;
        this.batteryText = batteryText;
        this.datePanel = datePanel;
        this.locationIcon = locationIcon;
        this.timeText = timeText;
        this.statusBarWifi = statusBarWifi;
    }
}
