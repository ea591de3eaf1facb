/*
 * Rebuilds NamedItem objects from parcels and builds one from a MediaFile2. The parcel reads
 * follow NamedItem.writeToParcel field for field.
 */
package app.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import app.dalvilor.batch.MediaFile2;

import kotlin.jvm.internal.Intrinsics;

public final class NamedItemCreator implements Parcelable.Creator<NamedItem> {
    @Override
    public final NamedItem createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        String id = source.readString();
        String name = source.readString();
        // Null strings in the parcel become "", because the NamedItem constructor rejects null.
        return new NamedItem(id == null ? "" : id, name != null ? name : "");
    }

    @Override
    public final NamedItem[] newArray(int size) {
        return new NamedItem[size];
    }

    /**
     * The file's path becomes the item id and its name the display name. A null path or name fails
     * the constructor's null checks.
     */
    public static NamedItem fromFile(MediaFile2 mediaFile) {
        Intrinsics.checkNotNullParameter(mediaFile, "file");
        NamedItemCreator creator = NamedItem.CREATOR;
        String name = mediaFile.name;
        String path = mediaFile.path;
        return new NamedItem(path, name);
    }
}
