/*
 * Shows a short toast from the application context after cancelling the toast this helper showed
 * last. The list is cleared before each add, so it holds at most one toast and only the newest one
 * from here stays up.
 */
package app.dialog;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import hedgehog.tech.ilauncher.app.App;

import java.util.ArrayList;
import java.util.Iterator;

public final class ToastHelper {
    public final static ArrayList<Toast> activeToasts = new ArrayList<>();


    public static final void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Iterator<Toast> iterator = activeToasts.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        activeToasts.clear();
        Toast makeText = Toast.makeText(App.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT);

        activeToasts.add(makeText);
        makeText.show();
    }
}
