// Not-built remainder of the merged class app.media.TrackSearchFunction: the Spotify track search (the other kinds), which needs the smart-tag search classes not in the build; kind 0 (one file of a multi-file edit) is built from src/main/java/app/media/TrackSearchFunction.java.
package app.media;

import com.code.data.entities.MediaEntity;
import com.code.data.net.model.spotify.SpotifyToken;
import com.google.android.gms.internal.ads.lx;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import io.reactivex.rxjava3.functions.Function;
import internal.NoOps;
import operators.MappedObservable;
import app.media.util.AppDirectories;
import streams.ConfigCompletable;

/**
 * The meaning of the four generic slots depends on kind. Kind 0: scanner, callback, source entity,
 * second entity, file. Otherwise: artist, title, searcher, search option.
 */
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
            default: {
                ((Boolean) obj).booleanValue();
                String artist = (String) obj2;
                // An empty or null artist sends the bare title as the query. Otherwise the query
                // reads "artist:<artist> track:<title>".
                String t = (artist == null || artist.length() == 0) ? (String) obj3
                        : lx.r("artist:", artist, " track:").append((String) obj3).toString();
                MediaTagSearcher mediaTagSearcher = (MediaTagSearcher) obj4;
                SpotifyToken spotifyToken = mediaTagSearcher.spotifyToken;
                ConfigCompletable result;
                // Without a token, no request is made and an empty list is emitted instead.
                if (spotifyToken != null) {
                    String option = (String) obj5;
                    ConfigCompletable search;
                    // A null or empty option uses the plain search. Both paths ask for up to 20
                    // track results.
                    if (option == null || option.length() == 0) {
                        // The Authorization value is the token type and the access token joined by
                        // one space.
                        String authorization = spotifyToken.getTokeType() + " " + spotifyToken.getAccessToken();
                        search = mediaTagSearcher.spotifyApi.search(authorization, t, "track", 20);
                    } else {
                        search = mediaTagSearcher.spotifyApi.searchWithOption(spotifyToken.getTokeType() + " " + spotifyToken.getAccessToken(), t, "track", option, 20);
                    }
                    // The raw response first goes through the fallback mapper, then through
                    // TagSearchMapper.
                    MappedObservable fallback = new MappedObservable(search, FallbackMappers.SPOTIFY_FALLBACK, 1);
                    result = new MappedObservable(fallback, new TagSearchMapper(mediaTagSearcher, 3), 0);
                } else {
                    result = ConfigCompletable.just(EmptyList.INSTANCE);
                }
                return result;
            }
        }
    }
}
