/*
 * Loads the app's private "SharedPref" preferences when the class first initializes, which needs
 * App's instance to exist by then. It keeps them, plus one shared Editor, in static fields, so
 * edits from any caller pile up until one commits or applies.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import hedgehog.tech.ilauncher.app.App;

public final class PreferencesHolder {
    public final static SharedPreferences sharedPreferences;
    public static final SharedPreferences.Editor editor;

    static {
        android.content.SharedPreferences shared = App.getInstance().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        sharedPreferences = shared;
        android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
        editor = edit;
    }
}
