package app.dialog;

import android.app.Activity;

import f.i.a.l;

/**
 * Builds a PermissionHelper from the Activity passed to d; one shared INSTANCE.
 */
public final class PermissionHelperFactory extends f.i.b.i implements l {
    public static final PermissionHelperFactory INSTANCE = new PermissionHelperFactory();

    public PermissionHelperFactory() {
        super(1, PermissionHelper.class, "<init>", "<init>(Landroid/app/Activity;)V", 0);
    }

    @Override
    public Object d(Object p0) {
        Activity activity = (Activity) p0;
        return new PermissionHelper(activity);
    }
}
