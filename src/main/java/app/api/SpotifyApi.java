package app.api;

import service.SpotifyMusicService;

/**
 * The Spotify Web API as StoreApiProvider builds it with Retrofit; its endpoints are those of
 * SpotifyMusicService, the name its users hold it under.
 */
public interface SpotifyApi extends SpotifyMusicService {
}
