package service;

import com.code.domain.app.model.AppConfig;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;

/**
 * The static server's API, relative to the app's folder on it (/apps/<app folder>/): the app
 * config, the same JSON the config store keeps in configs.json.
 */
public interface AppService {
    /**
     * The path is relative. Retrofit resolves it against the base URL, which must end with a
     * slash.
     */
    @GET("configs.json")
    Flowable<AppConfig> fetchConfig();
}
