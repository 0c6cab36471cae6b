/*
 * Switches the default Bluetooth adapter to the opposite state on click. It disables the clicked
 * view, reads whether the adapter is on, requests the other state, then asks the view model to
 * refresh connectivity state. On a device with no adapter nothing is switched, but the refresh
 * still runs.
 */
package app.lanrelia;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothToggleListener implements View.OnClickListener {
   
   public BluetoothToggleListener(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FastSettingsActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // The view is disabled first, which blocks repeated taps. Nothing here enables it again, and
      // if viewModel is unassigned the throw below leaves it disabled.
      view.setEnabled(false);
      LanreLiaViewModel viewModel = activity.viewModel;
      if (viewModel != null) {
         Intrinsics.checkNotNullParameter(activity, "context");
         BluetoothAdapter currentAdapter = BluetoothAdapter.getDefaultAdapter();
         // A missing adapter counts as off, which would select enable() below, but the null check
         // there skips the call.
         boolean enable = currentAdapter != null ? currentAdapter.isEnabled() : false;

         // switch the adapter to the opposite of its current state
         BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
         if (adapter != null) {
            if (!enable) {

               // enable() and disable() request the change without waiting for it to finish, so
               // the refresh below may still see the old state.
               adapter.enable();
            }
            else {

               adapter.disable();
            }
         }

         viewModel.updateConnectivityStatus(activity);
      }
      else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
   }

   public final FastSettingsActivity activity;
}
