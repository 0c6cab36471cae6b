/*
 * Each value enables the tile, which undoes any click handler that disabled the clicked view, as
 * BluetoothToggleListener does with its view.
 */
package app.lanrelia;

import android.content.res.Resources;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;
import hedgehog.tech.ilauncher.R;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import app.ui.binding.LanreLiaBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that drives tileBluetooth: it enables the tile, sets its checked state, and swaps its
 * background between two drawables.
 */
public final class BluetoothStatusObserver implements Observer {
   
   public BluetoothStatusObserver(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      FastSettingsActivity activity = this.activity;
      Boolean status = (Boolean)value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      LanreLiaBinding binding = activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Enabling happens for every value, true or false, so the tile is clickable again whichever
      // state is reported.
      binding.tileBluetooth.setEnabled(true);
      CheckBox checkBox = binding.tileBluetooth;
      Intrinsics.checkNotNullExpressionValue(status, "status");
      checkBox.setChecked(status);
      Resources resources;
      // True picks bg_fs_wifi_bluetooth and false picks bg_fs_inactive. A null value would already
      // have failed the not-null check above.
      if (status) {
         resources = checkBox.getResources();
         checkBox.setBackground(resources.getDrawable(R.drawable.bg_fs_wifi_bluetooth));
      }
      else {
         resources = checkBox.getResources();
         checkBox.setBackground(resources.getDrawable(R.drawable.bg_fs_inactive));
      }

   }

   public final FastSettingsActivity activity;
}
