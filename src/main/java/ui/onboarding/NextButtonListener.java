/*
 * Next button handler for the get-started screen. It reads the checkbox from the activity's
 * binding and may change ScreenMetrics.wallpaperChoice. It then opens the onboarding screen and
 * finishes the current activity, so going back does not return to it.
 */
package ui.onboarding;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import hedgehog.tech.ilauncher.ui.onboarding.GetStartedActivity;
import hedgehog.tech.ilauncher.ui.onboarding.onboarding.OnBoardingActivity;

import app.settings.ScreenMetrics;
import app.ui.binding.CheckablePanelBinding;

public final class NextButtonListener implements View.OnClickListener{
    public final GetStartedActivity activity;

    @Override
    public final void onClick(View v) {
        GetStartedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CheckablePanelBinding binding = activity.binding;
        // A null binding means it has not been set yet, and the click throws an
        // uninitialized-property exception instead of continuing.
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // An unchecked box sets ScreenMetrics.wallpaperChoice to 666 before moving on. A checked box
        // leaves it unchanged.
        if(!binding.checkBox.isChecked()) {
            ScreenMetrics.wallpaperChoice = 666;
        }
        Intent intent = new Intent(activity, OnBoardingActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public NextButtonListener(GetStartedActivity activity) {
        this.activity = activity;
    }
}
