/*
 * An id and display name pair that can be passed between Android components as a Parcelable or
 * serialized. Equality needs both fields to match, and toString yields just the name.
 * NamedItemCreator rebuilds instances in the same field order writeToParcel uses.
 */
package app.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NamedItem implements Serializable, Parcelable {
    /**
     * Android finds this static CREATOR field by name when unparceling.
     */
    public static final NamedItemCreator CREATOR = new NamedItemCreator();
    public final String id;
    public final String name;

    public NamedItem(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedItem)) {
            return false;
        }
        NamedItem namedItem = (NamedItem) other;
        return Intrinsics.areEqual(this.id, namedItem.id) && Intrinsics.areEqual(this.name, namedItem.name);
    }

    @Override
    public final int hashCode() {
        // Combines both fields, matching equals, which compares id and name.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parameter name "parcel" appears in the null-check message. Id is written before
        // name, and NamedItemCreator must read them in that same order.
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeString(this.id);
        dest.writeString(this.name);
    }
}
