/*
 * Plain holder for one app's grid entry: an int id, a display name, an icon, a package name and a
 * start activity. All five fields are public and mutable, and the constructor sets them together.
 * equals, hashCode and toString each read the same five fields in the same order.
 */
package app.model.item;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 *  Model that represents app information.
 */
public final class GridItemModel {
    /** ID of application. */
    public int appId;
    /** Name of application. */
    public String appName;
    /**
     *  Application icon.
     */
    public Drawable icon;
    /** Package name of application. */
    public String pName;
    /**
     *  Initialization activity of application.
     */
    public String initActivity;

    public GridItemModel(
            int appId,
            String appName,
            Drawable icon,
            String pName,
            String initActivity) {
        this.appId = appId;
        this.appName = appName;
        this.icon = icon;
        this.pName = pName;
        this.initActivity = initActivity;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. areEqual
     * treats two nulls as equal, so equals itself accepts null fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GridItemModel)) return false;
        GridItemModel model = (GridItemModel) other;
        if (this.appId != model.appId) return false;
        if (!Intrinsics.areEqual(this.appName, model.appName)) return false;
        if (!Intrinsics.areEqual(this.icon, model.icon)) return false;
        if (!Intrinsics.areEqual(this.pName, model.pName)) return false;
        if (!Intrinsics.areEqual(this.initActivity, model.initActivity)) return false;
        return true;
    }

    /**
     * Starts from appId, then for each later field multiplies by 31 and adds that field's hash,
     * wrapping on int overflow. For example, appId 2 and a name hashing to 97 give 2*31+97 = 159
     * before the icon step. Every reference field is dereferenced, so all four must be non-null.
     * Because the fields are public and mutable, changing one while the object is in a hash-based
     * collection changes its hash.
     */
    @Override
    public int hashCode() {
        int result = this.appId;
        result = result * 31 + this.appName.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.pName.hashCode();
        result = result * 31 + this.initActivity.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("GridItemModel(");
        result.append("appId=");
        result.append(this.appId);
        result.append(", ");
        result.append("appName=");
        result.append(this.appName);
        result.append(", ");
        result.append("icon=");
        result.append(this.icon);
        result.append(", ");
        result.append("pName=");
        result.append(this.pName);
        result.append(", ");
        result.append("initActivity=");
        result.append(this.initActivity);
        result.append(')');
        return result.toString();
    }
}
