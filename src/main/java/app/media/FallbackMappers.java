/*
 * Holds small stateless functions, keyed by kind, for use as RxJava map and onErrorReturn
 * handlers. The named constants cover kinds 0 to 3: two return a fixed Boolean, and two build an
 * empty iTunes or Spotify search result so that a failed request still emits a value. Kind 4
 * returns its input and reports itself as IdentityFunction; any other kind reads the system
 * property named by its input.
 */
package app.media;

import com.code.data.net.model.itunes.ITunesSearchResult;
import com.code.data.net.model.spotify.SpotifySearchResult;
import com.code.data.net.model.spotify.SpotifySearchTracks;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

public final class FallbackMappers implements Function {
    public static final FallbackMappers ALWAYS_TRUE = new FallbackMappers(0);
    public static final FallbackMappers ITUNES_FALLBACK = new FallbackMappers(1);
    public static final FallbackMappers ALWAYS_FALSE = new FallbackMappers(2);
    public static final FallbackMappers SPOTIFY_FALLBACK = new FallbackMappers(3);


    public final int kind;

    public FallbackMappers(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object p0) {
        // The same empty list backs both fallback search results.
        final java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        switch (this.kind) {
            case 4:
                return p0;
            case 3:
                Intrinsics.checkNotNullParameter(p0, "it");
                return new SpotifySearchResult(new SpotifySearchTracks(emptyList));
            case 2:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Boolean.FALSE;
            case 1:
                Intrinsics.checkNotNullParameter(p0, "it");
                return new ITunesSearchResult(emptyList);
            case 0:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Boolean.TRUE;
            default:
                // The input must be a String key; System.getProperty throws on a null or empty
                // key.
                return System.getProperty((String) p0);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
