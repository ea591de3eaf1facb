/*
 * Holds a MediaLibrary data store and a MediaEntityMapper for media access; the constructor
 * rejects either being null, and the class defines no operations on them.
 */
package app.data.media;

import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRepo {
    public final MediaLibrary dataStore;
    public final MediaEntityMapper mapper;

    public MediaRepo(MediaLibrary mediaLibrary, MediaEntityMapper mediaEntityMapper) {
        Intrinsics.checkNotNullParameter(mediaLibrary, "dataStore");
        Intrinsics.checkNotNullParameter(mediaEntityMapper, "mapper");
        this.dataStore = mediaLibrary;
        this.mapper = mediaEntityMapper;
    }
}
