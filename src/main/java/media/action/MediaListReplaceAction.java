/*
 * Sends a batch of media items to the data store as a Flowable. apply maps the held MediaData list
 * to entities and runs a MediaBatchLoader over them inside Flowable.create, passing the overwrite
 * flag through unchanged.
 */
package media.action;

import app.ads3.RxCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.media.MediaBatchLoader;
import app.media.MediaLibrary;
import app.data.media.MediaRepo;
import app.usecase.MediaUseCase;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaListReplaceAction implements MediaUseCase {
    public final List mediaData;
    public final boolean overwrite;

    public MediaListReplaceAction(List mediaData, boolean overwrite) {
        // The list is checked here and again in apply; overwrite is stored exactly as given.
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        this.mediaData = mediaData;
        this.overwrite = overwrite;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        MediaRepo mediaRepo = (MediaRepo) obj;
        Intrinsics.checkNotNullParameter(mediaRepo, "repo");
        List list = this.mediaData;
        Intrinsics.checkNotNullParameter(list, "mediaData");
        ArrayList entities = mediaRepo.mapper.toEntityList(list);
        MediaLibrary mediaLibrary = mediaRepo.dataStore;
        MediaBatchLoader mediaBatchLoader = new MediaBatchLoader(mediaLibrary, entities, this.overwrite);
        // Emissions from the loader are queued without bound under BackpressureStrategy.BUFFER
        // until the subscriber requests them.
        return Flowable.create(new RxCallbackAdapter(3, mediaBatchLoader), BackpressureStrategy.BUFFER);
    }
}
