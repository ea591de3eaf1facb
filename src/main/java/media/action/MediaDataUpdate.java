/*
 * Clears tag data for one media item through a MediaRepo's data store and returns the outcome as a
 * Flowable. The kind code chooses among three pipelines. They differ in the clear mode, in whether
 * tags are fetched again afterward, and in whether results are mapped back. Kind 0 clears, fetches
 * and maps. Kind 1 clears and fetches but returns the fetched values unmapped. Every other kind
 * clears and maps without fetching.
 */
package media.action;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;

import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import app.media.MediaTagFetchFunction;
import app.media.TagClearAction;
import app.data.media.MediaMappingFunction;
import app.data.media.MediaRepo;
import app.usecase.MediaUseCase;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaDataUpdate implements MediaUseCase {
    public final int kind;
    public final MediaData mediaData;

    public MediaDataUpdate(MediaData mediaData, int kind) {
        this.kind = kind;
        // Null mediaData is rejected at construction, so the later check in execute cannot fail
        // for an instance built here.
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        this.mediaData = mediaData;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        // All three branches make the same call; execute tests the kind again to pick the
        // pipeline.
        switch (this.kind) {
            case 0:
                return execute((MediaRepo) obj);
            case 1:
                return execute((MediaRepo) obj);
            default:
                return execute((MediaRepo) obj);
        }
    }

    public final Flowable execute(MediaRepo mediaRepo) {
        int i = this.kind;
        MediaData mediaData = this.mediaData;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(mediaData, "mediaData");
                MediaEntityMapper mapper = mediaRepo.mapper;
                MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
                MediaLibrary mediaLibrary = mediaRepo.dataStore;
                // On this path clear mode 1 is paired with fetch mode 1 and mapping mode 0.
                Flowable source = vn.a_2.G(new TagClearAction(mediaLibrary, entity, 1));
                MediaTagFetchFunction fetchFunction = new MediaTagFetchFunction(mediaLibrary, 1);
                int bufferSize = Flowable.bufferSize();
                Flowable fetched = source.flatMap(fetchFunction, false, bufferSize, bufferSize);
                return fetched.map(new MediaMappingFunction(mapper, 0));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(mediaData, "mediaData");
                // The mapper is not read on this path, so callers receive whatever the fetch
                // function emits.
                MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
                MediaLibrary mediaLibrary = mediaRepo.dataStore;
                Flowable source = vn.a_2.G(new TagClearAction(mediaLibrary, entity, 0));
                MediaTagFetchFunction fetchFunction = new MediaTagFetchFunction(mediaLibrary, 0);
                int bufferSize = Flowable.bufferSize();
                return source.flatMap(fetchFunction, false, bufferSize, bufferSize);
            }
            // Kinds such as 3 or -1 also land here; the output of clear mode 2 is mapped straight
            // away with mode 2.
            default: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(mediaData, "mediaData");
                MediaEntityMapper mapper = mediaRepo.mapper;
                MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
                MediaLibrary mediaLibrary = mediaRepo.dataStore;
                Flowable source = vn.a_2.G(new TagClearAction(mediaLibrary, entity, 2));
                return source.map(new MediaMappingFunction(mapper, 2));
            }
        }
    }
}
