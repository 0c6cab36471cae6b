/*
 * Activity result callback for onboarding's settings screens. The result object is ignored,
 * because each grant is read fresh by PermissionHelper inside the click handler.
 */
package app.launcher.main.ui.onboarding.onboarding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import hedgehog.tech.ilauncher.ui.onboarding.onboarding.OnBoardingActivity;

/**
 * When a settings screen returns, onboarding goes on with the next grant still missing.
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final OnBoardingActivity activity;

    public PermissionResultCallback(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A new listener is built for each result and given a null view, which onClick never
        // reads. With both grants held, this opens the home screen.
        new OnboardingClickListener(activity).onClick(null);
    }
}
