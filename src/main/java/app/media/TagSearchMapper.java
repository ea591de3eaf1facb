/*
 * Holds MediaTagSearcher's RxJava mapping steps, one per kind, sharing the searcher's mappers and
 * Spotify token. Kind 0 attaches a downloaded cover image path to a tag result. Kinds 1 and 3
 * convert iTunes and Spotify search results while holding a lock on the matching mapper. Kind 2
 * refreshes the token, and any other kind stores a fresh token along with its expiry.
 */
package app.media;

import com.code.data.entities.MediaEntity;
import com.code.data.net.model.itunes.ITunesSearchResult;
import com.code.data.net.model.spotify.SpotifySearchResult;
import com.code.data.net.model.spotify.SpotifyToken;
import com.code.domain.app.model.TagResult;

import kotlin.Pair;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TagSearchMapper implements Function {
    public final int kind;

    public final MediaTagSearcher owner;

    public TagSearchMapper(MediaTagSearcher mediaTagSearcher, int kind) {
        this.kind = kind;
        this.owner = mediaTagSearcher;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        MediaTagSearcher mediaTagSearcher = this.owner;
        switch (kind) {
            case 0: {
                Pair lyricsResult = (Pair) value;
                Intrinsics.checkNotNullParameter(lyricsResult, "result");
                MediaEntity mediaEntity = (MediaEntity) lyricsResult.getFirst();
                TagResult tagResult = (TagResult) lyricsResult.getSecond();
                // Without a cover image the result is paired with an empty path. When the download
                // fails, FilePairMapper turns the error into the same empty-path pair, so a
                // missing image never fails the search.
                String coverImage = tagResult != null ? tagResult.getCoverImage() : null;
                if (coverImage == null) {
                    return Flowable.just(new Pair(lyricsResult, ""));
                }
                return mediaTagSearcher.fetchImage(coverImage, mediaEntity.getTitle()).map(new FilePairMapper(lyricsResult, 0)).onErrorReturn(new FilePairMapper(lyricsResult, 1));
            }
            case 1: {
                ITunesSearchResult result = (ITunesSearchResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                // The mapper's date format and Calendar are shared and must not map on several
                // threads at once, and searches run in parallel: one maps at a time.
                synchronized (mediaTagSearcher.itunesMapper) {
                    return mediaTagSearcher.itunesMapper.mapList(result.getResults());
                }
            }
            case 2: {
                ((Boolean) value).booleanValue();
                Flowable searchResult = mediaTagSearcher.refreshToken();
                return searchResult.onErrorReturn(FallbackMappers.ALWAYS_FALSE);
            }
            case 3: {
                SpotifySearchResult result = (SpotifySearchResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                // Locked for the same reason as the iTunes mapper above.
                synchronized (mediaTagSearcher.spotifyMapper) {
                    return mediaTagSearcher.spotifyMapper.mapList(result.getTracks().getItems());
                }
            }
            default: {
                SpotifyToken token = (SpotifyToken) value;
                Intrinsics.checkNotNullParameter(token, "it");
                // expiresIn is in seconds; in milliseconds it is added to the current time to give
                // an absolute expiry.
                mediaTagSearcher.spotifyToken = token;
                long currentTimeMillis = System.currentTimeMillis();
                // For example, expiresIn 3600 gives an expiry 3,600,000 ms after now.
                token.setExpiresAt(token.getExpiresIn() * 1000 + currentTimeMillis);
                return Flowable.just(Boolean.TRUE);
            }
        }
    }
}
