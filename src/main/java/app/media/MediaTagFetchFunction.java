/*
 * Routes media entities to the MediaLibrary by kind inside RxJava steps. Kinds 0, 1, 4 and 5 load
 * tags, kinds 2, 3, 6 and 7 update MediaStore tags, and any other kind treats its input as a
 * Boolean trigger and queries audio files. apply dispatches to fetchTags or fetchMatch, and both
 * read the same kind again. Only kind 0 changes what it loads, turning each emission into TRUE.
 */
package app.media;

import com.code.data.entities.MediaEntity;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;

public final class MediaTagFetchFunction implements Function {
    public final int kind;
    public final MediaLibrary store;

    public MediaTagFetchFunction(final MediaLibrary store, final int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(final Object p0) {
        switch (this.kind) {
            // Any other kind expects a Boolean; a null or non-Boolean input throws before the
            // query lambda is built.
            default: {
                ((Boolean)p0).booleanValue();
                final MediaLibrary store = this.store;
                // getClass() fails fast with NullPointerException when the store is null.
                store.getClass();
                return vn.a_2.G(() -> MediaLibrary.queryAudioFiles(store));
            }
            case 7: {
                return this.fetchMatch((MediaEntity)p0);
            }
            case 6: {
                return this.fetchMatch((MediaEntity)p0);
            }
            case 5: {
                return this.fetchTags((MediaEntity)p0);
            }
            case 4: {
                return this.fetchTags((MediaEntity)p0);
            }
            case 3: {
                return this.fetchMatch((MediaEntity)p0);
            }
            case 2: {
                return this.fetchMatch((MediaEntity)p0);
            }
            case 1: {
                return this.fetchTags((MediaEntity)p0);
            }
            case 0: {
                return this.fetchTags((MediaEntity)p0);
            }
        }
    }

    public final Flowable fetchMatch(final MediaEntity mediaEntity) {
        final int kind = this.kind;
        final MediaLibrary store = this.store;
        switch (kind) {
            // fetchMatch is reached only from kinds 2, 3, 6 and 7, and every branch makes the same
            // call, so kind does not change the update.
            default: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "p0");
                return MediaLibrary.updateMediaStoreTags(store, mediaEntity);
            }
            case 6: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "p0");
                return MediaLibrary.updateMediaStoreTags(store, mediaEntity);
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "p0");
                return MediaLibrary.updateMediaStoreTags(store, mediaEntity);
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "p0");
                return MediaLibrary.updateMediaStoreTags(store, mediaEntity);
            }
        }
    }

    public final Publisher fetchTags(final MediaEntity mediaEntity) {
        final int kind = this.kind;
        final MediaLibrary store = this.store;
        switch (kind) {
            default: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "media");
                return store.loadTagsAsync(mediaEntity);
            }
            case 4: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "media");
                return store.loadTagsAsync(mediaEntity);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "media");
                return store.loadTagsAsync(mediaEntity);
            }
            // Kind 0 discards the loaded tags and emits TRUE for each item through
            // FallbackMappers.ALWAYS_TRUE, so downstream sees only that loading produced a value.
            case 0: {
                Intrinsics.checkNotNullParameter((Object)mediaEntity, "media");
                final Flowable tags = store.loadTagsAsync(mediaEntity);
                final FallbackMappers alwaysTrue = FallbackMappers.ALWAYS_TRUE;
                return tags.map(alwaysTrue);
            }
        }
    }
}
