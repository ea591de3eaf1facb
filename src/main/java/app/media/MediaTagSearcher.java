/*
 * Looks up tag candidates for a track from Spotify and iTunes and merges them, keeping a Spotify
 * token between calls. searchTags first refreshes the token when isTokenExpired reports it as
 * expired. It then runs the Spotify track search and the iTunes search on the io scheduler and
 * zips one result from each into TagSearchMerge. refreshToken requests a client-credentials token,
 * and fetchImage rejects an empty URL before handing off to CoverActions.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.code.data.net.SpotifyAPI;
import com.code.data.net.model.spotify.SpotifyToken;

import kotlin.jvm.internal.Intrinsics;

import app.data.mapper.ITunesResultMapper;
import app.data.mapper.MediaEntityMapper;
import app.data.mapper.SpotifyResultMapper;

import okhttp3.OkHttpClient;

import service.ITunesMusicService;
import service.SpotifyAccountService;
import service.SpotifyMusicService;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.reactivestreams.Publisher;


public final class MediaTagSearcher {

    /**
     * Mutable field that searchTags and refreshToken read through isTokenExpired to decide whether
     * a new token is requested.
     */
    public SpotifyToken spotifyToken;

    public final Context context;

    public final SharedPreferences prefs;

    public final OkHttpClient client;
    public final SpotifyAccountService spotifyAccountService;
    public final SpotifyMusicService spotifyMusicService;
    public final SpotifyResultMapper spotifyMapper;
    public final ITunesMusicService iTunesMusicService;
    public final ITunesResultMapper itunesMapper;
    public final MediaLibrary mediaDataStore;
    public final MediaEntityMapper mediaMapper;

    public MediaTagSearcher(Context context, SharedPreferences prefs, OkHttpClient client, SpotifyAccountService spotifyAccountService, SpotifyMusicService spotifyMusicService, SpotifyResultMapper spotifyMapper, ITunesMusicService iTunesMusicService, ITunesResultMapper itunesMapper, MediaLibrary mediaDataStore, MediaEntityMapper mediaMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(spotifyAccountService, "spotifyAccountService");
        Intrinsics.checkNotNullParameter(spotifyMusicService, "spotifyMusicService");
        Intrinsics.checkNotNullParameter(spotifyMapper, "spotifyMapper");
        Intrinsics.checkNotNullParameter(iTunesMusicService, "iTunesMusicService");
        Intrinsics.checkNotNullParameter(itunesMapper, "itunesMapper");
        Intrinsics.checkNotNullParameter(mediaDataStore, "mediaDataStore");
        Intrinsics.checkNotNullParameter(mediaMapper, "mediaMapper");
        this.context = context;
        this.prefs = prefs;
        this.client = client;
        this.spotifyAccountService = spotifyAccountService;
        this.spotifyMusicService = spotifyMusicService;
        this.spotifyMapper = spotifyMapper;
        this.iTunesMusicService = iTunesMusicService;
        this.itunesMapper = itunesMapper;
        this.mediaDataStore = mediaDataStore;
        this.mediaMapper = mediaMapper;
    }

    public final Flowable fetchImage(String url, String folderName) {
        Flowable result;
        // A null url throws NullPointerException here. An empty one yields an error Flowable
        // instead of a request, so subscribers receive IllegalArgumentException.
        if (url.length() == 0) {
            result = Flowable.error(new IllegalArgumentException("Image url is empty"));
        } else {
            result = vn.a_2.G(new app.cover.CoverActions(6, url, this, folderName));
        }
        return result;
    }

    public final Flowable searchTags(String title, String artist, String originalArtist) {
        Intrinsics.checkNotNullParameter(title, "title");
        Flowable f;
        // When the token has expired, the Spotify search waits on TagSearchMapper kind 2, which is
        // fed a single TRUE; otherwise a bare TRUE starts it at once.
        if (isTokenExpired()) {
            Flowable just = Flowable.just(Boolean.TRUE);
            TagSearchMapper tagSearchMapper = new TagSearchMapper(this, 2);
            int bufferSize = Flowable.bufferSize();
            f = just.flatMap(tagSearchMapper, false, bufferSize, bufferSize);
        } else {
            f = Flowable.just(Boolean.TRUE);
        }
        // A missing editor_lookup_country preference gives null, which ITunesSearchFunction treats
        // as no country filter.
        String string = this.prefs.getString("editor_lookup_country", null);
        TrackSearchFunction trackSearchFunction = new TrackSearchFunction(artist, title, this, string, 1);
        int bufferSize = Flowable.bufferSize();
        Flowable e = f.flatMap(trackSearchFunction, false, bufferSize, bufferSize);
        Scheduler scheduler = Schedulers.io();
        Flowable spotifySearch = e.subscribeOn(scheduler);
        // Example: artist Queen and title Bohemian Rhapsody give the term Queen - Bohemian
        // Rhapsody; a null or empty artist leaves just the title.
        String term = (artist == null || artist.length() == 0) ? title : artist + " - " + title;
        // The iTunes search does not wait for the token step, and each source is subscribed on its
        // own io worker.
        Flowable itunesSearch = Flowable.just(Boolean.TRUE).flatMap(new ITunesSearchFunction(this, string, term), false, bufferSize, bufferSize).subscribeOn(scheduler);
        TagSearchMerge merge = new TagSearchMerge(this, title, artist, originalArtist);
        CallbackAdapter zipper = new CallbackAdapter(merge, 1);
        // Array order fixes the merge arguments: the Spotify result arrives as the first value and
        // the iTunes result as the second.
        Publisher[] arr = {spotifySearch, itunesSearch};
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // zipArray emits only once both sources have emitted, so a source that completes empty
        // produces no merged result. With delayError false, an error from either source ends the
        // stream at once.
        return Flowable.zipArray(zipper, false, bufferSize, arr);
    }

    public final boolean isTokenExpired() {
        SpotifyToken spotifyToken = this.spotifyToken;
        if (spotifyToken == null) {
            return true;
        }
        Intrinsics.checkNotNull(spotifyToken);
        // Counts as expired once expiresAt is less than 600000 ms (10 min) ahead of now; a null
        // token is always expired.
        return spotifyToken.getExpiresAt() <= System.currentTimeMillis() + 600000;
    }

    /**
     * Sends a Basic authorization header built from SpotifyAPI's auth value with the
     * client_credentials grant and passes the response to TagSearchMapper kind 4. A token that is
     * still valid short-circuits to TRUE.
     */
    public final Flowable refreshToken() {
        if (isTokenExpired()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Basic ");
            sb.append(SpotifyAPI.INSTANCE.getAuth());
            Flowable<SpotifyToken> tokenRequest = this.spotifyAccountService.getToken(sb.toString(), "client_credentials");
            TagSearchMapper tagSearchMapper = new TagSearchMapper(this, 4);
            int bufferSize = Flowable.bufferSize();
            return tokenRequest.flatMap(tagSearchMapper, false, bufferSize, bufferSize);
        }
        return Flowable.just(Boolean.TRUE);
    }
}
