/*
 * Kotlin function reference to PermissionHelper's one-argument constructor: invoking it casts the
 * argument to Activity and returns a new helper, so it can be passed as the factory of a
 * LazyHolder.
 */
package app.dialog;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PermissionHelperFactory extends FunctionReferenceImpl implements Function1 {
    public static final PermissionHelperFactory INSTANCE = new PermissionHelperFactory();

    public PermissionHelperFactory() {
        super(1, PermissionHelper.class, "<init>", "<init>(Landroid/app/Activity;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        Activity activity = (Activity) p0;
        return new PermissionHelper(activity);
    }
}
