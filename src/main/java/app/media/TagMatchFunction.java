/*
 * Runs automatic tag matching for one media entity inside RxJava and reports progress through a
 * two-argument callback. For any type other than 0, apply takes a MediaEntity and searches tags by
 * its title and refined artist. It pairs the media with its first match, then chains
 * TagSearchMapper kind 0 and a type 0 instance of this class, delaying each result by 300 ms. Type
 * 0 takes the resulting pair and either copies non-empty tag fields onto the media and writes
 * them, or reports a MatchException when no tag was found.
 */
package app.media;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.TagResult;

import error.MatchException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.ErrorState;
import app.usecase.TagSaveProgress;


import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.LongConsumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class TagMatchFunction implements Function {
    /**
     * 0 selects the write step for a matched pair; any other value starts a match from a
     * MediaEntity.
     */
    public final int type;

    public final MediaTagSearcher searcher;
    public final Function2 callback;

    public TagMatchFunction(final MediaTagSearcher searcher, final Function2 callback, final int type) {
        this.type = type;
        this.searcher = searcher;
        this.callback = callback;
    }

    @Override
    public final Object apply(final Object p0) {
        final int type = this.type;
        final MediaTagSearcher searcher = this.searcher;
        final Function2 callback = this.callback;
        switch (type) {
            case 0: {
                // The casts assume the input is a Pair whose first element is a media/tag pair and
                // whose second element is a String.
                final Pair pair = (Pair) p0;
                Intrinsics.checkNotNullParameter((Object) pair, "it");
                // The first element is itself a pair of the media and its matched tags
                final Pair match = (Pair) pair.getFirst();
                final Object tag = match.getSecond();
                final Object media = match.getFirst();
                final Flowable f;
                if (tag != null) {
                    final MediaLibrary store = searcher.mediaDataStore;
                    final MediaEntity mediaEntity2 = (MediaEntity) media;
                    final TagResult tagResult = (TagResult) tag;
                    // The title is copied even when it is null or empty, but every later field is
                    // copied only when non-empty, so blank tag fields keep the media's current
                    // values. Example: an empty album leaves the existing album unchanged.
                    mediaEntity2.setTitle(tagResult.getTitle());
                    final String artist = tagResult.getArtist();
                    // The length variables are flags: 0 means the tag value is present and
                    // non-empty.
                    int length;
                    if (artist != null && artist.length() != 0) {
                        length = 0;
                    }
                    else {
                        length = 1;
                    }
                    if (length == 0) {
                        mediaEntity2.setArtist(tagResult.getArtist());
                    }
                    final String album = tagResult.getAlbum();
                    int length2;
                    if (album != null && album.length() != 0) {
                        length2 = 0;
                    }
                    else {
                        length2 = 1;
                    }
                    if (length2 == 0) {
                        mediaEntity2.setAlbum(tagResult.getAlbum());
                    }
                    final String genre = tagResult.getGenre();
                    int length3;
                    if (genre != null && genre.length() != 0) {
                        length3 = 0;
                    }
                    else {
                        length3 = 1;
                    }
                    if (length3 == 0) {
                        mediaEntity2.setGenre(tagResult.getGenre());
                    }
                    final String year = tagResult.getYear();
                    int length4;
                    if (year != null && year.length() != 0) {
                        length4 = 0;
                    }
                    else {
                        length4 = 1;
                    }
                    if (length4 == 0) {
                        mediaEntity2.setYear(tagResult.getYear());
                    }
                    final String diskNo = tagResult.getDiskNo();
                    int length5;
                    if (diskNo != null && diskNo.length() != 0) {
                        length5 = 0;
                    }
                    else {
                        length5 = 1;
                    }
                    if (length5 == 0) {
                        mediaEntity2.setDiskNo(tagResult.getDiskNo());
                    }
                    final String trackNo = tagResult.getTrackNo();
                    int length6;
                    if (trackNo != null && trackNo.length() != 0) {
                        length6 = 0;
                    }
                    else {
                        length6 = 1;
                    }
                    if (length6 == 0) {
                        mediaEntity2.setTrackNo(tagResult.getTrackNo());
                    }
                    final String trackTotal = tagResult.getTrackTotal();
                    int length7;
                    if (trackTotal != null && trackTotal.length() != 0) {
                        length7 = 0;
                    }
                    else {
                        length7 = 1;
                    }
                    if (length7 == 0) {
                        mediaEntity2.setTrackTotal(tagResult.getTrackTotal());
                    }
                    // The write runs only after all fields are copied, so the media passed in
                    // already carries the merged values.
                    final Flowable writeTagsAsync = store.writeTagsAsync(mediaEntity2, (String) pair.getSecond(), true);
                    final ResultCallback resultCallback = new ResultCallback(callback, pair, 0);
                    final int bufferSize = Flowable.bufferSize();
                    final Flowable written = writeTagsAsync.flatMap(resultCallback, false, bufferSize, bufferSize);
                    // Write errors are not propagated: onErrorReturn turns them into the value
                    // from ResultCallback mode 1, so one failed file does not end the stream.
                    final ResultCallback finishCallback = new ResultCallback(callback, pair, 1);
                    f = written.onErrorReturn(finishCallback);
                }
                else {
                    // The callback receives progress 1.0 with an ErrorState and FALSE. The
                    // original pair is then emitted, so the stream still moves on.
                    callback.invoke((Object) new TagSaveProgress(1.0f, media, new ErrorState(new MatchException("No match was found for " + ((MediaEntity) media).getTitle()))), (Object) Boolean.FALSE);
                    f = Flowable.just((Object) pair);
                }
                return f;
            }
            default: {
                final MediaEntity mediaEntity = (MediaEntity) p0;
                Intrinsics.checkNotNullParameter((Object) mediaEntity, "media");
                // getClass() throws NullPointerException when the searcher is null, before any
                // work starts.
                searcher.getClass();
                final String title = mediaEntity.getTitle();
                // The refined artist drives the search, while the raw artist is passed as the
                // original artist.
                final String refinedArtist = MediaData.Companion.refineArtistForMatchingTag(mediaEntity.getArtist());
                int length;
                // length is 1 for an empty title; in that case no search runs and the media is
                // paired with a null tag.
                if (title.length() != 0) {
                    length = 0;
                }
                else {
                    length = 1;
                }
                Flowable source;
                if (length != 0) {
                    source = Flowable.just((Object) new Pair(mediaEntity, (Object) null));
                }
                else {
                    final Flowable search = searcher.searchTags(title, refinedArtist, mediaEntity.getArtist());
                    final CallbackAdapter firstResult = new CallbackAdapter(mediaEntity, 0);
                    source = search.map(firstResult);
                }
                // MediaResultConsumer runs at subscription, before the search emits; the empty
                // request and cancel handlers leave those events alone.
                final MediaResultConsumer consumer = new MediaResultConsumer(callback, mediaEntity);
                final LongConsumer onRequest = Functions.EMPTY_LONG_CONSUMER;
                Objects.requireNonNull(onRequest, "onRequest is null");
                final Action onCancel = Functions.EMPTY_ACTION;
                Objects.requireNonNull(onCancel, "onCancel is null");
                final Flowable lifecycle = source.doOnLifecycle(consumer, onRequest, onCancel);
                final TagSearchMapper tagSearchMapper = new TagSearchMapper(searcher, 0);
                final int bufferSize = Flowable.bufferSize();
                // Each result passes through TagSearchMapper kind 0 and then the type 0 write
                // step. The delay shifts every emission by 300 ms before it reaches downstream.
                return lifecycle.flatMap(tagSearchMapper, false, bufferSize, bufferSize).flatMap(new TagMatchFunction(searcher, callback, 0), false, bufferSize, bufferSize).delay(300L, TimeUnit.MILLISECONDS);
            }
        }
    }
}
