/*
 * Click handler that inverts the get-started checkbox held in the activity's binding. The
 * resulting state later decides whether NextButtonListener changes the wallpaper choice.
 */
package ui.onboarding;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;

import hedgehog.tech.ilauncher.ui.onboarding.GetStartedActivity;

import app.ui.binding.CheckablePanelBinding;

public final class ToggleCheckBoxListener implements View.OnClickListener{
    public final GetStartedActivity activity;

    @Override
    public final void onClick(View v) {
        GetStartedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CheckablePanelBinding binding = activity.binding;
        // As in NextButtonListener, a binding that has not been set yet throws instead of
        // toggling.
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CheckBox checkBox = binding.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }

    public ToggleCheckBoxListener(GetStartedActivity activity) {
        this.activity = activity;
    }
}
