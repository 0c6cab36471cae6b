/*
 * Immutable record of one notification entry: an int id, a title, an optional icon, an action, and
 * main and additional info text. All six fields are final and set once by the constructor. equals,
 * hashCode and toString each walk these six fields in declaration order.
 */
package app.model.item;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class Notification {
    public final int id;
    public final String title;
    public final Drawable icon;
    public final String action;
    public final String mainInfo;
    public final String additionalInfo;

    public Notification(int id, String title, Drawable icon, String action, String mainInfo, String additionalInfo) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.action = action;
        this.mainInfo = mainInfo;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Checks id first and returns false at the first differing field. areEqual compares
     * null-safely, so two null icons count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Notification)) return false;
        Notification notification = (Notification) other;
        if (this.id != notification.id) return false;
        if (!Intrinsics.areEqual(this.title, notification.title)) return false;
        if (!Intrinsics.areEqual(this.icon, notification.icon)) return false;
        if (!Intrinsics.areEqual(this.action, notification.action)) return false;
        if (!Intrinsics.areEqual(this.mainInfo, notification.mainInfo)) return false;
        if (!Intrinsics.areEqual(this.additionalInfo, notification.additionalInfo)) return false;
        return true;
    }

    /**
     * Folds the fields as result*31 plus each field's hash, wrapping on overflow, and a null icon
     * adds 0. For example, id 1 and a title hashing to 5 give 1*31+5 = 36, then 36*31+0 = 1116
     * when the icon is missing. title, action, mainInfo and additionalInfo are dereferenced with
     * no null check, so they must be non-null.
     */
    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + this.title.hashCode();
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + this.action.hashCode();
        result = result * 31 + this.mainInfo.hashCode();
        result = result * 31 + this.additionalInfo.hashCode();
        return result;
    }

    /**
     * Null fields print as "null", giving output such as Notification(id=1, title=..., icon=null,
     * ...).
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Notification(");
        result.append("id=");
        result.append(this.id);
        result.append(", ");
        result.append("title=");
        result.append(this.title);
        result.append(", ");
        result.append("icon=");
        result.append(this.icon);
        result.append(", ");
        result.append("action=");
        result.append(this.action);
        result.append(", ");
        result.append("mainInfo=");
        result.append(this.mainInfo);
        result.append(", ");
        result.append("additionalInfo=");
        result.append(this.additionalInfo);
        result.append(')');
        return result.toString();
    }
}
