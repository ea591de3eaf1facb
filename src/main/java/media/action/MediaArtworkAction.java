/*
 * Writes artwork into one media item's tags through a MediaRepo and streams the result back as a
 * Flowable. The kind code picks the route. Kind 0 writes, re-reads the tags through a fetch step
 * and maps them back. Any other kind calls the data store's asynchronous tag writer and maps its
 * output directly. On both routes the entity handed to the store comes from
 * MediaEntityMapper.toEntity applied to the held MediaData.
 */
package media.action;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;

import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import app.media.MediaTagFetchFunction;
import app.media.TagWriteAction;
import app.data.media.MediaMappingFunction;
import app.data.media.MediaRepo;
import app.usecase.MediaUseCase;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaArtworkAction implements MediaUseCase {
    public final int kind;
    public final MediaData mediaData;
    public final String artworkFile;
    public final boolean overwrite;

    public MediaArtworkAction(MediaData mediaData, String artworkFile, boolean overwrite, int kind) {
        this.kind = kind;
        // Only kind 1 may pass a null artworkFile; every other kind rejects it here.
        if (kind != 1) {
            Intrinsics.checkNotNullParameter(artworkFile, "artworkFile");
        }
        this.mediaData = mediaData;
        this.artworkFile = artworkFile;
        this.overwrite = overwrite;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        // Both branches cast to MediaRepo and defer to execute, which tests the kind again; an
        // argument of any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return execute((MediaRepo) obj);
            default:
                return execute((MediaRepo) obj);
        }
    }

    public final Flowable execute(MediaRepo mediaRepo) {
        int i = this.kind;
        boolean z = this.overwrite;
        String str = this.artworkFile;
        MediaData mediaData = this.mediaData;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(mediaData, "mediaData");
                Intrinsics.checkNotNullParameter(str, "newArtworkFile");
                MediaEntityMapper mapper = mediaRepo.mapper;
                MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
                MediaLibrary mediaLibrary = mediaRepo.dataStore;
                // Mode 5 is passed to both the fetch function and the mapping function on this
                // path.
                Flowable source = vn.a_2.G(new TagWriteAction(mediaLibrary, entity, str, z));
                MediaTagFetchFunction fetchFunction = new MediaTagFetchFunction(mediaLibrary, 5);
                // flatMap with delayErrors false ends the stream on the first error;
                // maxConcurrency and prefetch both use Flowable.bufferSize().
                int bufferSize = Flowable.bufferSize();
                Flowable fetched = source.flatMap(fetchFunction, false, bufferSize, bufferSize);
                return fetched.map(new MediaMappingFunction(mapper, 5));
            }
            default: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(mediaData, "mediaData");
                MediaEntityMapper mapper = mediaRepo.mapper;
                MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
                // No fetch step on this path: the store's own Flowable is mapped with mode 6, and
                // str reaches the store without a null check, so it may be null when kind is 1.
                Flowable source = mediaRepo.dataStore.writeTagsAsync(entity, str, z);
                return source.map(new MediaMappingFunction(mapper, 6));
            }
        }
    }
}
