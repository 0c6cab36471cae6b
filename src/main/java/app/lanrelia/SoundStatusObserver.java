/*
 * Keeps the silent tile's checked state equal to the latest observed value, so each delivery
 * overwrites whatever the user last set on the tile.
 */
package app.lanrelia;

import android.widget.CheckBox;

import androidx.lifecycle.Observer;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import app.ui.binding.LanreLiaBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that copies each Boolean value onto binding.tileSilent.
 */
public final class SoundStatusObserver implements Observer {
   
   public SoundStatusObserver(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      FastSettingsActivity activity = this.activity;
      Boolean status = (Boolean)value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      LanreLiaBinding binding = activity.binding;
      // A delivery before binding is assigned throws UninitializedPropertyAccessException, and a
      // null value fails the not-null check.
      if (binding != null) {
         Intrinsics.checkNotNullExpressionValue(status, "status");
         boolean enable = status;
         CheckBox tile = binding.tileSilent;
         // If the state changes, setChecked fires the CheckBox's checked-change listener, so any
         // such listener on tileSilent runs here too.
         tile.setChecked(enable);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public final FastSettingsActivity activity;
}
