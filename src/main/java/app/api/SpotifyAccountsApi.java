package app.api;

import service.SpotifyAccountService;

/**
 * The Spotify accounts API as StoreApiProvider builds it with Retrofit; its endpoints are those of
 * SpotifyAccountService, the name its users hold it under.
 */
public interface SpotifyAccountsApi extends SpotifyAccountService {
}
