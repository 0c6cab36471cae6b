/*
 * Sets up the launcher's onboarding screen: it inflates the layout, checks that every required
 * view exists, and applies the chosen wallpaper to both the preview image and the system. It then
 * starts the permission chain through PermissionHelper. askNotificationAccess and askWriteSettings
 * each change the top text and show a dialog. Results from the settings screens those dialogs open
 * come back through resultLauncher to PermissionResultCallback, so binding and resultLauncher are
 * the state every step shares. binding must be assigned before either ask method runs.
 */
package hedgehog.tech.ilauncher.ui.onboarding.onboarding;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.CardItemBinding;
import app.launcher.main.ui.onboarding.onboarding.OnboardingClickListener;
import app.launcher.main.ui.onboarding.onboarding.PermissionResultCallback;
import app.dialog.DismissClickListener;
import app.dialog.NotificationAccessClickListener;
import app.dialog.PermissionHelper;
import app.settings.ScreenMetrics;

import hedgehog.tech.ilauncher.R;

public final class OnBoardingActivity extends AppCompatActivity {

    public static final int defaultCode = 0;
    public CardItemBinding binding;
    /**
     * Both permission dialogs share this launcher, so every settings screen they open reports back
     * to the same PermissionResultCallback.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, which is why the
     * registration sits in the constructor rather than in a later callback.
     */
    public OnBoardingActivity() {
        // On return from a settings screen, continue with the next missing permission.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PermissionResultCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // The view is inflated without a parent and later cast to ConstraintLayout, so the
            // layout's root element must be a ConstraintLayout.
            View view = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
            // missingId always holds the ID being looked up, so a null result throws with that
            // view's name; for example, a missing button leaves missingId at onboarding_button
            // when the throw is reached.
            int missingId = R.id.onboarding_bottom_text;
            TextView bottomText = (TextView) view.findViewById(R.id.onboarding_bottom_text);
            if (bottomText != null) {
                missingId = R.id.onboarding_button;
                Button button = (Button) view.findViewById(R.id.onboarding_button);
                if (button != null) {
                    missingId = R.id.onboarding_cardview;
                    CardView cardView = (CardView) view.findViewById(R.id.onboarding_cardview);
                    if (cardView != null) {
                        missingId = R.id.onboarding_image;
                        ImageView image = (ImageView) view.findViewById(R.id.onboarding_image);
                        if (image != null) {
                            missingId = R.id.onboarding_top_text;
                            TextView topText = (TextView) view.findViewById(R.id.onboarding_top_text);
                            if (topText != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new CardItemBinding(root, bottomText, button, cardView, image, topText);
                                setContentView(root);

                                binding.button.setOnClickListener(new OnboardingClickListener(this));

                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                                // For choices 0, 1 and 2, the preview and the system wallpaper get
                                // the same drawable. For 666, only the preview changes and the
                                // system wallpaper is left alone. Any other value changes neither,
                                // and the image keeps whatever the layout gave it.
                                switch (ScreenMetrics.wallpaperChoice) {
                                    case 0:
                                        binding.image.setImageResource(R.drawable.bg_workspace_0);
                                        wallpaperManager.setResource(R.drawable.bg_workspace_0);
                                        break;
                                    case 1:
                                        binding.image.setImageResource(R.drawable.bg_workspace_1);
                                        wallpaperManager.setResource(R.drawable.bg_workspace_1);
                                        break;
                                    case 2:
                                        binding.image.setImageResource(R.drawable.bg_workspace_2);
                                        wallpaperManager.setResource(R.drawable.bg_workspace_2);
                                        break;
                                    case 666:
                                        binding.image.setImageResource(R.drawable.bg_workspace_default);
                                        break;
                                }

                                // Runs only after binding is assigned, because askNotificationAccess and
                                // askWriteSettings dereference binding.text.
                                new PermissionHelper(this).requestPermissions();
                                return;
                            }
                        }
                    }
                }
            }
            // This point is reached only when one of the five lookups above returned null.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } catch (Throwable thrown) {
            // Every throwable is rethrown as it is, without wrapping. That includes this
            // NullPointerException and any checked exception from WallpaperManager.setResource.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 666) {
            if (grantResults.length != 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                }
            }
        }
    }

    /**
     * The prompt text is updated before the check, so it changes even when notification access is
     * already enabled and no dialog appears.
     */
    public final void askNotificationAccess() {
        binding.text.setText(getResources().getString(R.string.onboarding_top_text_notification));
        PermissionHelper permissionHelper = new PermissionHelper(this);
        ActivityResultLauncher<Intent> launcher = this.resultLauncher;
        if (!permissionHelper.isNotificationListenerEnabled()) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
                // Passing the content view as parent with attachToRoot false lets the dialog
                // layout's root parameters resolve, while the view itself is attached only through
                // builder.setView.
                View dialogView = LayoutInflater.from(this)
                        .inflate(R.layout.dialog_permission_notifications, contentView, false);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // The button listeners are wired after show; they need the dialog itself so that
                // No can dismiss it and Yes can pass it, together with the launcher, to
                // NotificationAccessClickListener.
                if (dialog != null) {
                    dialog.show();
                }
                ((Button) dialogView.findViewById(R.id.permission_notification_btn_no))
                        .setOnClickListener(new DismissClickListener(dialog));
                ((Button) dialogView.findViewById(R.id.permission_notification_btn_yes))
                        .setOnClickListener(new NotificationAccessClickListener(dialog, launcher));
            } catch (Exception e) {
                // the dialog could not be shown; onboarding goes on without it
            }
        }
    }

    /**
     * The prompt text is set here, and the dialog is left to PermissionHelper, which gets the
     * shared launcher so its result reaches the same callback.
     */
    public final void askWriteSettings() {
        binding.text.setText(getResources().getString(R.string.onboarding_top_text_write_settings));
        new PermissionHelper(this).showWriteSettingsDialog(resultLauncher);
    }

    // Rethrows checked exceptions such as IOException from setResource unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T is never checked at runtime, and this line
        // throws the original throwable. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
