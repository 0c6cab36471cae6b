/*
 * Keeps final references to a card layout's root, button, image and text view, all fixed once by
 * the constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final ImageView image;
    public final TextView text;

    /**
     * Arguments are positional, and bottomText and text are both TextView, so text must be the
     * sixth argument; swapping the two still compiles.
     */
    public CardItemBinding(
            ConstraintLayout rootView,
            TextView bottomText,
            Button button,
            CardView cardView,
            ImageView image,
            TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.text = text;
    }
}
