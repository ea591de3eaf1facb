/*
 * Rebuilds a Playlist from a parcel: first the root item, then the list, then the selected index,
 * in the order Playlist.writeToParcel wrote them.
 */
package app.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistCreator implements Parcelable.Creator<Playlist> {
    @Override
    public final Playlist createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        PlaylistCreator companion = Playlist.CREATOR;
        // readParcelable needs a class loader that can see NamedItem to find its CREATOR.
        ClassLoader classLoader = NamedItem.class.getClassLoader();
        Parcelable parcelable = source.readParcelable(classLoader);
        Intrinsics.checkNotNull(parcelable);
        NamedItem namedItem = (NamedItem) parcelable;
        Playlist playlist = new Playlist(namedItem);
        // The list read back takes the place of the single seed entry that the constructor added.
        source.readTypedList(playlist.items, NamedItem.CREATOR);
        // The index is restored as written and is not checked against the list size.
        playlist.index = source.readInt();
        return playlist;
    }

    @Override
    public final Playlist[] newArray(int size) {
        return new Playlist[size];
    }
}
