/*
 * Stand-in for the BlurView library, which no registry here serves: the setupWith(...) chain that
 * the app calls. It draws what the target view shows under it, blurs that and covers it with the
 * overlay colour.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    /** The target is drawn at 1/SCALE of this view's size before it is blurred. */
    private static final int SCALE = 8;

    private ViewGroup target;
    private Drawable frameClearDrawable;
    private RenderScriptBlur algorithm;
    private float radius = 16f;
    private boolean autoUpdate = true;
    private int overlayColor;
    private boolean drawingTarget;
    private Bitmap blurred;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup target) {
        this.target = target;
        invalidate();
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }

    /**
     * The flag is ignored here, whereas the library uses it when the view's position never
     * changes.
     */
    public BlurView setHasFixedTransformationMatrix(boolean fixed) {
        return this;
    }

    public BlurView setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The target holds this view too: while it draws for the blur, this view draws nothing.
        if (drawingTarget) {
            return;
        }
        if (target != null && algorithm != null && getWidth() > 0 && getHeight() > 0
                && (blurred == null || autoUpdate)) {
            blurred = algorithm.blur(snapshot(), Math.max(1, Math.round(radius / SCALE)));
        }
        if (blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        canvas.drawColor(overlayColor);
        super.draw(canvas);
    }

    // What the target shows under this view, scaled down
    private Bitmap snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            frameClearDrawable.draw(canvas);
        }
        int[] own = new int[2];
        int[] targetAt = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(targetAt);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(targetAt[0] - own[0], targetAt[1] - own[1]);
        drawingTarget = true;
        try {
            target.draw(canvas);
        } finally {
            drawingTarget = false;
        }
        return bitmap;
    }
}
