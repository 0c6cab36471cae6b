/*
 * A checkbox that hides its standard button image and draws one of two drawables itself, chosen by
 * checked state, centred in a square view and scaled to a fraction of its width. The constructor
 * reads both drawables and the fraction from styled attributes, and onDraw picks, dims and
 * positions the drawable on each draw.
 */
package hedgehog.tech.ilauncher.ui.lanrelia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.resources.ResourceIds;

import java.util.Objects;

public final class FixedRatioButton extends AppCompatCheckBox {
    public float ratio;
    public Drawable checkedDrawable = null;
    public Drawable uncheckedDrawable = null;

    public FixedRatioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default fraction, kept when attrs is null or does not set index 2.
        this.ratio = 0.33f;
        if (attrs != null) {
            Context viewContext = getContext();
            // Indices 0, 1 and 2 below are positions in the ResourceIds.resourceIds array, not
            // attribute ids.
            TypedArray attributes = viewContext.obtainStyledAttributes(attrs, ResourceIds.resourceIds);
            if (attributes.hasValue(0)) {
                Drawable drawable = attributes.getDrawable(0);
                Objects.requireNonNull(drawable);
                this.checkedDrawable = drawable;
            }
            if (attributes.hasValue(1)) {
                Drawable drawable = attributes.getDrawable(1);
                Objects.requireNonNull(drawable);
                this.uncheckedDrawable = drawable;
            }
            if (attributes.hasValue(2)) {
                this.ratio = attributes.getFloat(2, 0.33f);
            }
            // The TypedArray must not be read after recycling, so every read comes first.
            attributes.recycle();
        }
        // Clears the standard checkbox image so only the drawable from onDraw is visible.
        setButtonDrawable(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If no unchecked drawable was set, the checked one is shown in both states.
        Drawable drawable = isChecked() ? this.checkedDrawable : this.uncheckedDrawable;
        if (drawable == null) {
            drawable = this.checkedDrawable;
        }
        if (drawable != null && canvas != null) {
            // 102 of 255 gives about 40% opacity while disabled.
            drawable.setAlpha(isEnabled() ? 255 : 102);
            // Centre the drawable, scaled to the ratio of the width and keeping its aspect ratio
            float horizontalSpace = getWidth() - (getWidth() * this.ratio);
            // With width 300 and ratio 0.33, the free space is 201 and the inset is 100, so the
            // drawable spans 100 to 200.
            int horizontalInset = (int) (horizontalSpace / 2);
            int intrinsicHeight = drawable.getIntrinsicHeight();
            float aspectRatio = (float) intrinsicHeight / drawable.getIntrinsicWidth();
            // Width stands in for height because the view is square; an image twice as tall as
            // wide gives (300 - 198) / 2 = 51, so it spans 51 to 249.
            int verticalInset = (int) ((getWidth() - (getWidth() * this.ratio * aspectRatio)) / 2);
            drawable.setBounds(0 + horizontalInset, 0 + verticalInset, getWidth() - horizontalInset, getWidth() - verticalInset);
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean performClick() {
        setChecked(!isChecked());
        return super.performClick();
    }

    // Always square: the width spec is used for both dimensions
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
