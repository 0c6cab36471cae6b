/*
 * A seek bar shown vertically: sizes are swapped for the superclass, the canvas is rotated before
 * drawing, and touch height is turned into progress with the top as maximum.
 */
package hedgehog.tech.ilauncher.ui.lanrelia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Width and height are swapped because the bar is drawn rotated
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass gets the swapped sizes so it lays out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating by -90 and then shifting by the height brings the horizontal bar back inside
        // the view, with its start at the bottom.
        canvas.rotate(-90.0f);
        canvas.translate(-getHeight(), 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            // With max 100 and height 400, a touch at y = 100 gives 100 - 25 = 75; the top gives
            // max and the bottom gives 0.
            setProgress(getMax() - ((int) ((event.getY() * getMax()) / getHeight())));
            Log.i("Progress", String.valueOf(getProgress()));
            // Re-runs the swapped size update so the superclass repositions the thumb for the new
            // progress.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        // Every event is consumed while enabled, including ones that do not change progress.
        return true;
    }
}
