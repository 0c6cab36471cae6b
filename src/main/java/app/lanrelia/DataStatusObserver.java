package app.lanrelia;

import android.widget.CheckBox;

import androidx.lifecycle.Observer;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import app.ui.binding.LanreLiaBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that copies each Boolean value onto binding.tileData's checked state.
 */
public final class DataStatusObserver implements Observer {
   
   public DataStatusObserver(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object event) {
      FastSettingsActivity act = this.activity;
      Boolean status = (Boolean)event;
      Intrinsics.checkNotNullParameter(act, "this$0");
      LanreLiaBinding binding = act.binding;
      if (binding != null) {
         Intrinsics.checkNotNullExpressionValue(status, "status");
         boolean enable = status;
         // AirplaneModeStatusObserver separately enables or disables this same tile, so the two
         // observers together set its state.
         CheckBox tile = binding.tileData;
         tile.setChecked(enable);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public final FastSettingsActivity activity;
}
