/*
 * Checks and requests what the app needs from the user through the Activity given at construction:
 * runtime permissions, access to modify system settings, and notification-listener access.
 * requestPermissions asks for the required list on API 23+ and the optional list on API 31+, while
 * canWriteSettings and isNotificationListenerEnabled only read state. showWriteSettingsDialog
 * wires in CancelClickListener and WriteSettingsClickListener, and the latter passes the caller's
 * launcher on to the settings screen.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import hedgehog.tech.ilauncher.R;

public final class PermissionHelper {
    public final Activity activity;
    /**
     * Requested as one group whenever any of them is denied.
     */
    public final String[] requiredPermissions;
    /**
     * Asked for only on API 31 and later, where BLUETOOTH_CONNECT is a runtime permission.
     */
    public final String[] optionalPermissions;

    static {
        // Reading the factory's instance here means that loading this class also initializes
        // PermissionHelperFactory.
        Intrinsics.checkNotNullParameter(PermissionHelperFactory.INSTANCE, "constructor");
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.requiredPermissions = new String[]{"android.permission.BODY_SENSORS", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA"};
        this.optionalPermissions = new String[]{"android.permission.BLUETOOTH_CONNECT"};
    }
    /**
     * Leaves activity null, so requestPermissions requests nothing and
     * isNotificationListenerEnabled throws at its package-name check.
     */
    public PermissionHelper() {
        this(null);
    }

    public final void requestPermissions() {
        // Any exception while checking or requesting is swallowed, and the remaining permissions
        // are left unrequested.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                for (String permission : this.requiredPermissions) {
                    Activity activity = this.activity;
                    Integer checkSelfPermission;
                    if (activity == null) {
                        checkSelfPermission = null;
                    } else {
                        checkSelfPermission = activity.checkSelfPermission(permission);
                    }


                    // A null Activity yields null here, so no request is made; only
                    // PERMISSION_DENIED triggers one.
                    if (checkSelfPermission != null && checkSelfPermission == PackageManager.PERMISSION_DENIED) {
                        Activity requestingActivity = this.activity;
                        Intrinsics.checkNotNull(requestingActivity);
                        // Requests the whole array, not just permission, so several denied entries cause
                        // several requests; results arrive under request code 666.
                        ActivityCompat.requestPermissions(requestingActivity, this.requiredPermissions, 666);
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= 31) {
                for (String permission : this.optionalPermissions) {
                    Activity activity = this.activity;
                    Integer checkSelfPermission;
                    if (activity == null) {
                        checkSelfPermission = null;
                    } else {
                        checkSelfPermission = activity.checkSelfPermission(permission);
                    }

                    if (checkSelfPermission != null && checkSelfPermission == PackageManager.PERMISSION_DENIED) {
                        Activity requestingActivity = this.activity;
                        Intrinsics.checkNotNull(requestingActivity);
                        // The optional group also uses code 666, so a result handler cannot tell
                        // it apart from the required group by code.
                        ActivityCompat.requestPermissions(requestingActivity, this.optionalPermissions, 666);
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Reports whether the user has granted this app access to modify system settings. Below API 23
     * that access is granted at install time.
     */
    @SuppressLint({"NewApi"})
    public final boolean canWriteSettings() {
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this.activity);
    }

    /**
     * Reports whether this app's package name appears as a case-sensitive substring of the secure
     * setting that lists enabled notification listeners; for example, package a.b is found in
     * a.b/a.b.Listener.
     */
    public final boolean isNotificationListenerEnabled() {
        String string;
        // If the lookup throws or returns null (the null check turns null into an exception), the
        // catch substitutes an empty string and the result is false.
        try {
            Activity activity = this.activity;
            string = Settings.Secure.getString(activity == null ? null : activity.getContentResolver(), "enabled_notification_listeners");
            Intrinsics.checkNotNullExpressionValue(string, "getString(context?.contentResolver, \"enabled_notification_listeners\")");
        } catch (Exception unused) {
            string = "";
        }
        Activity activity = this.activity;
        String packageName = null;
        if (activity!=null)
            packageName = activity.getPackageName();
        // This is outside the try, so a null Activity throws here instead of returning false.
        Intrinsics.checkNotNull(packageName);
        Intrinsics.checkNotNullParameter(string, "$this$contains");
        Intrinsics.checkNotNullParameter(packageName, "other");
        return StringsKt.indexOf(string, packageName, 0, false) >= 0;
    }

    /**
     * Does nothing when access is already granted; otherwise it shows a custom dialog, and any
     * failure while building it is swallowed, so no dialog appears.
     */
    public final void showWriteSettingsDialog(ActivityResultLauncher<Intent> resultLauncher) {
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        if (canWriteSettings()) {
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            Activity activity = this.activity;
            ViewGroup viewGroup;
            if (activity == null) {
                viewGroup = null;
            } else {
                viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            }
            // A null Activity or a missing content view throws here and ends in the catch.
            Intrinsics.checkNotNull(viewGroup);
            android.view.View inflate = android.view.LayoutInflater.from(this.activity).inflate(R.layout.dialog_permission_write_settings, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n                .inflate(R.layout.dialog_permission_write_settings, viewGroup, false)");
            builder.setView(inflate);
            AlertDialog create = builder.create();
            if (create!=null)
            create.show();
            ((Button) inflate.findViewById(R.id.permission_write_settings_button_cancel)).setOnClickListener(new CancelClickListener(create));
            ((Button) inflate.findViewById(R.id.permission_write_settings_button_ok)).setOnClickListener(new WriteSettingsClickListener(create, resultLauncher));
        } catch (Exception unused) {
        }
    }
}
