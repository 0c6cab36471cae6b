/*
 * Holds final references to a search bar's root, run button and text input, all fixed once by the
 * constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SearchBarBinding {
    public final CoordinatorLayout rootView;
    public final Button btnRunSearch;
    public final EditText etInput;

    /**
     * Stores each kept argument as given, with no null checks, so the caller supplies the views.
     */
    public SearchBarBinding(
            CoordinatorLayout rootView,
            Button btnRunSearch,
            EditText etInput,
            ImageButton btnClearSearch) {
        this.rootView = rootView;
        this.btnRunSearch = btnRunSearch;
        this.etInput = etInput;
    }
}
