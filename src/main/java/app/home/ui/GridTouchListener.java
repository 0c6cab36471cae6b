/*
 * Feeds every touch on a page's grid to the owner's gesture detector, read anew at each event, and
 * returns whether the detector handled it.
 */
package app.home.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public final class GridTouchListener implements View.OnTouchListener {
    public final GridPagerAdapter owner;

    public GridTouchListener(GridPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        GestureDetectorCompat detector = owner.detector;

        return detector.onTouchEvent(event);
    }
}
