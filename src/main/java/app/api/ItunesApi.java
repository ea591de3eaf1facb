package app.api;

import service.ITunesMusicService;

/**
 * The iTunes search API as StoreApiProvider builds it with Retrofit; its endpoints are those of
 * ITunesMusicService, the name its users hold it under.
 */
public interface ItunesApi extends ITunesMusicService {
}
