/*
 * Turns a list of domain MediaData into a Flowable of events. The list is converted to entities
 * and handed, with the tag searcher, to a CallbackWrapper that an RxCallbackAdapter wraps into a
 * stream. Each event then passes through MediaResultMapper kind 0, which turns entity payloads
 * back into MediaData.
 */
package app.data.media;

import app.media.MediaTagSearcher;
import app.media.MediaLibrary;

import app.data.mapper.MediaEntityMapper;

import com.code.domain.app.model.MediaData;

import java.util.ArrayList;
import java.util.List;


import app.billing.flow.CallbackWrapper;

import app.ads3.RxCallbackAdapter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Intrinsics;

public final class FileRepo {
    public final MediaTagSearcher smartTagDataStore;
    public final MediaLibrary mediaDataStore;
    public final MediaEntityMapper mediaEntityMapper;

    /**
     * Each dependency is null-checked here, so a missing one fails at construction rather than at
     * first use.
     */
    public FileRepo(MediaTagSearcher mediaTagSearcher, MediaLibrary mediaLibrary, MediaEntityMapper mediaEntityMapper) {
        Intrinsics.checkNotNullParameter(mediaTagSearcher, "smartTagDataStore");
        Intrinsics.checkNotNullParameter(mediaLibrary, "mediaDataStore");
        Intrinsics.checkNotNullParameter(mediaEntityMapper, "mediaEntityMapper");
        this.smartTagDataStore = mediaTagSearcher;
        this.mediaDataStore = mediaLibrary;
        this.mediaEntityMapper = mediaEntityMapper;
    }

    public final Flowable observeMediaList(List<MediaData> list) {
        Intrinsics.checkNotNullParameter(list, "mediaList");
        ArrayList arrayList = this.mediaEntityMapper.toEntityList(list);
        // BUFFER holds every event the callback emits until the subscriber requests it, so none
        // are dropped when downstream is slower; kind 0 of the mapper reads only the event, not
        // this repo.
        return Flowable.create(new RxCallbackAdapter(3, new CallbackWrapper(arrayList, this.smartTagDataStore, 21)), BackpressureStrategy.BUFFER).map(new MediaResultMapper(this, 0));
    }
}
