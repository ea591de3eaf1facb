/*
 * Gives one Function two roles, chosen by kind, and reuses four untyped slots differently for
 * each. Kind 0 receives a MediaEntity. It builds a stream from TagMergeAction with the slots'
 * MediaLibrary, Function2, second MediaEntity and File. It then fetches tags through
 * MediaTagFetchFunction mode 7, reports completion through MediaCallbackTask kind 2 and delays
 * emissions 300 ms. Any other kind treats the slots as artist, title, MediaTagSearcher and search
 * option. It builds a Spotify track query, or emits an empty list when the searcher has no token.
 */
package app.media;

import com.code.data.entities.MediaEntity;
import com.code.data.net.model.spotify.SpotifyToken;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Flowable;

public final class TrackSearchFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TrackSearchFunction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj5 = this.fourth;
        Object obj4 = this.third;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (i) {
            case 0: {
                MediaEntity mediaEntity = (MediaEntity) obj;
                Function2 function2 = (Function2) obj3;
                MediaLibrary mediaScanner = (MediaLibrary) obj2;
                // As in MediaLoadFunction, doOnComplete runs before the 300 ms delay, so the
                // callback fires ahead of downstream completion.
                return vn.a_2.G(new TagMergeAction(function2, mediaScanner, mediaEntity, (MediaEntity) obj4, (File) obj5)).flatMap(new MediaTagFetchFunction(mediaScanner, 7), false, Flowable.bufferSize(), Flowable.bufferSize()).doOnComplete(new MediaCallbackTask(function2, mediaScanner, mediaEntity, 2)).delay(300L, TimeUnit.MILLISECONDS);
            }
            // The input must be a Boolean; it is unboxed and its value ignored, so a null input
            // throws NullPointerException.
            default: {
                ((Boolean) obj).booleanValue();
                String artist = (String) obj2;
                // With artist "Foo" and title "Bar" the query is "artist:Foo track:Bar"; with a
                // null or empty artist it is just "Bar".
                String t = (artist == null || artist.length() == 0) ? (String) obj3
                        : new StringBuilder("artist:").append(artist).append(" track:").append((String) obj3).toString();
                MediaTagSearcher mediaTagSearcher = (MediaTagSearcher) obj4;
                // The token is read on each apply, so a token set on the searcher later affects
                // later emissions.
                SpotifyToken spotifyToken = mediaTagSearcher.spotifyToken;
                Flowable result;
                if (spotifyToken != null) {
                    String option = (String) obj5;
                    Flowable search;
                    if (option == null || option.length() == 0) {
                        // The authorization header is the token type and access token joined by
                        // one space; the search asks for up to 20 tracks.
                        String authorization = spotifyToken.getTokeType() + " " + spotifyToken.getAccessToken();
                        search = mediaTagSearcher.spotifyMusicService.search(authorization, t, "track", 20);
                    } else {
                        // A non-empty option selects searchWithOption, with the same header,
                        // query, type and limit.
                        search = mediaTagSearcher.spotifyMusicService.searchWithOption(spotifyToken.getTokeType() + " " + spotifyToken.getAccessToken(), t, "track", option, 20);
                    }
                    // Search errors do not reach downstream; they are replaced by the
                    // SPOTIFY_FALLBACK value before mapping through TagSearchMapper mode 3.
                    Flowable fallback = search.onErrorReturn(FallbackMappers.SPOTIFY_FALLBACK);
                    result = fallback.map(new TagSearchMapper(mediaTagSearcher, 3));
                } else {
                    // Without a token no request is made, and subscribers get a single empty list.
                    result = Flowable.just(EmptyList.INSTANCE);
                }
                return result;
            }
        }
    }
}
