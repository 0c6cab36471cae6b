/*
 * Holds the checked-drawable, unchecked-drawable and drawable-ratio attribute ids in one fixed
 * array.
 */
package app.resources;

import hedgehog.tech.ilauncher.R;

public final class ResourceIds {

    public static final int[] resourceIds = {
        R.attr.checkedDrawable,
        R.attr.uncheckedDrawable,
        R.attr.drawableRatio
    };
}
