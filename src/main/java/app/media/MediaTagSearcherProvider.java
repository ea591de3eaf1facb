/*
 * Creates MediaTagSearcher instances from ten dependency sources held as fields. Each get() call
 * asks every source for its value through get(), in the order of the constructor's parameters. It
 * casts each value to the type that parameter needs and builds a fresh searcher, so calls do not
 * share an instance.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.mapper.ITunesResultMapper;
import app.data.mapper.MediaEntityMapper;
import app.data.mapper.SpotifyResultMapper;

import okhttp3.OkHttpClient;

import service.ITunesMusicService;
import service.SpotifyAccountService;
import service.SpotifyMusicService;

public final class MediaTagSearcherProvider implements wm.b_2 {

    /**
     * There is one source per MediaTagSearcher constructor argument, in the same order. None is
     * null-checked here, so a null source fails only when get() runs.
     */
    public final io.a_2 contextProvider;

    public final io.a_2 prefsProvider;

    public final io.a_2 clientProvider;
    public final io.a_2 spotifyAccountServiceProvider;
    public final io.a_2 spotifyMusicServiceProvider;
    public final io.a_2 spotifyMapperProvider;
    public final io.a_2 iTunesMusicServiceProvider;
    public final io.a_2 itunesMapperProvider;
    public final io.a_2 mediaDataStoreProvider;
    public final io.a_2 mediaMapperProvider;

    public MediaTagSearcherProvider(io.a_2 contextProvider, io.a_2 prefsProvider, io.a_2 clientProvider, io.a_2 spotifyAccountServiceProvider, io.a_2 spotifyMusicServiceProvider, io.a_2 spotifyMapperProvider, io.a_2 iTunesMusicServiceProvider, io.a_2 itunesMapperProvider, io.a_2 mediaDataStoreProvider, io.a_2 mediaMapperProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.clientProvider = clientProvider;
        this.spotifyAccountServiceProvider = spotifyAccountServiceProvider;
        this.spotifyMusicServiceProvider = spotifyMusicServiceProvider;
        this.spotifyMapperProvider = spotifyMapperProvider;
        this.iTunesMusicServiceProvider = iTunesMusicServiceProvider;
        this.itunesMapperProvider = itunesMapperProvider;
        this.mediaDataStoreProvider = mediaDataStoreProvider;
        this.mediaMapperProvider = mediaMapperProvider;
    }

    @Override
    public final Object get() {
        // A source that returns the wrong type fails with ClassCastException, and a null value
        // fails in MediaTagSearcher's not-null checks.
        return new MediaTagSearcher((Context) this.contextProvider.get(), (SharedPreferences) this.prefsProvider.get(), (OkHttpClient) this.clientProvider.get(), (SpotifyAccountService) this.spotifyAccountServiceProvider.get(), (SpotifyMusicService) this.spotifyMusicServiceProvider.get(), (SpotifyResultMapper) this.spotifyMapperProvider.get(), (ITunesMusicService) this.iTunesMusicServiceProvider.get(), (ITunesResultMapper) this.itunesMapperProvider.get(), (MediaLibrary) this.mediaDataStoreProvider.get(), (MediaEntityMapper) this.mediaMapperProvider.get());
    }
}
