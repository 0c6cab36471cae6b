/*
 * Click handler that dismisses the dialog it was built with; with a null dialog the click does
 * nothing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
  public final AlertDialog dialog;

  public CancelClickListener(AlertDialog alertDialog) {
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    AlertDialog dialog = this.dialog;
    if (dialog != null)
      dialog.dismiss();
  }
}
