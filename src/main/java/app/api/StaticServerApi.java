package app.api;

import service.AppService;

/**
 * The static server API as StaticServerApiProvider builds it with Retrofit; its endpoints are
 * those of AppService, the name its users hold it under.
 */
public interface StaticServerApi extends AppService {
}
