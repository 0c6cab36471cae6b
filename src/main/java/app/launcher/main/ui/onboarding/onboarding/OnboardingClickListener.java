/*
 * Click handler for onboarding, also run by PermissionResultCallback when a settings screen
 * returns. Each call builds a fresh PermissionHelper and checks the grants in a fixed order, so
 * only the first missing grant is asked for on each call.
 */
package app.launcher.main.ui.onboarding.onboarding;

import android.content.Intent;
import android.view.View;

import app.dialog.PermissionHelper;
import hedgehog.tech.ilauncher.ui.main.MainActivity;
import hedgehog.tech.ilauncher.ui.onboarding.onboarding.OnBoardingActivity;

/**
 * Moves onboarding on to the next grant still missing: notification access, then write settings;
 * with both granted, the home screen opens and onboarding finishes.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public OnboardingClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is never read, so callers may pass null.
        PermissionHelper helper = new PermissionHelper(activity);
        // Notification access comes first: while it is missing, write settings is not checked.
        if (!helper.isNotificationListenerEnabled()) {
            activity.askNotificationAccess();
        } else if (!helper.canWriteSettings()) {
            activity.askWriteSettings();
        } else {
            // finish after startActivity takes onboarding off the back stack, so Back from the
            // home screen does not return here.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
