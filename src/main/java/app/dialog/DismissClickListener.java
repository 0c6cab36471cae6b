/*
 * Click handler that closes its stored dialog when clicked; a null dialog makes the click do
 * nothing, the same as CancelClickListener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        if (dialog!=null)
            dialog.dismiss();
    }
}
