/*
 * FastSettingsActivity observes its airplane-mode LiveData with this, so each value sets two
 * tiles. The binding is read from the activity on every change, so the observer must fire only
 * after onCreate has built it; before that, each branch throws
 * UninitializedPropertyAccessException.
 */
package app.lanrelia;

import android.widget.CheckBox;

import androidx.lifecycle.Observer;
import hedgehog.tech.ilauncher.ui.fastsettings.FastSettingsActivity;
import app.ui.binding.LanreLiaBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that sets tileAirplane's checked state from each Boolean and enables tileData only while
 * the value is false.
 */
public final class AirplaneModeStatusObserver implements Observer {
   
   /**
    * Holds the activity rather than the binding, so the binding is looked up fresh on each change.
    */
   public AirplaneModeStatusObserver(FastSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      FastSettingsActivity act = this.activity;
      // A null value passes the cast but fails the not-null check below with a
      // NullPointerException.
      Boolean status = (Boolean)value;
      // The stored activity is checked again here, so a null activity fails with a
      // NullPointerException before the binding is touched.
      Intrinsics.checkNotNullParameter(act, "this$0");
      LanreLiaBinding binding = act.binding;
      if (binding != null) {
         Intrinsics.checkNotNullExpressionValue(status, "status");
         // Unboxed once; true checks the airplane tile and, further down, disables the data tile.
         boolean enable = status;
         CheckBox tile = binding.tileAirplane;
         tile.setChecked(enable);
         // The binding is read from the activity again before the second tile is used, and a null
         // there throws the same exception.
         binding = act.binding;
         if (binding != null) {
            // the data tile is only usable while this mode is off
            tile = binding.tileData;
            // DataStatusObserver sets whether tileData is checked; this line only sets whether
            // it can be tapped.
            tile.setEnabled(status ^ true);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Set once by the constructor, so this observer always serves the same activity.
    */
   public final FastSettingsActivity activity;
}
