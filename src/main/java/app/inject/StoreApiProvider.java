/*
 * Builds Retrofit API clients for three store services from one shared set of injected parts: an
 * OkHttp client, a call adapter factory and a converter factory. The three branches differ only in
 * the base URL they read and the interface passed to create(). Each branch pulls fresh values from
 * all three providers, null-checks them and builds a new Retrofit instance, so separate calls
 * share only what the providers themselves return.
 */
package app.inject;

import app.api.ItunesApi;
import app.api.SpotifyAccountsApi;
import app.api.SpotifyApi;

import io.a_2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import wm.b_2;

/**
 * Kind 0 builds the iTunes client, kind 1 the Spotify accounts client, any other value the Spotify
 * Web API client. Each base URL is a setting (the system properties itunes_url, spotify_accounts_url
 * and spotify_api_url), by default the replacement server on this machine.
 */
public final class StoreApiProvider implements b_2 {

    public final ServiceHelper module;
    /**
     * All three providers serve every kind, and each is asked exactly once per get() call.
     */
    public final a_2 clientProvider;
    public final a_2 adapterFactoryProvider;
    public final a_2 converterFactoryProvider;

    /**
     * 0 and 1 select dedicated branches. Any other value, such as 2 or -1, takes the default
     * branch.
     */
    public final int kind;

    public StoreApiProvider(ServiceHelper serviceHelper, a_2 client, a_2 adapterFactory, a_2 converterFactory, int i) {
        this.kind = i;
        this.module = serviceHelper;
        this.clientProvider = client;
        this.adapterFactoryProvider = adapterFactory;
        this.converterFactoryProvider = converterFactory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServiceHelper dagger = this.module;
                OkHttpClient client = (OkHttpClient) this.clientProvider.get();
                CallAdapter.Factory adapterFactory = (CallAdapter.Factory) this.adapterFactoryProvider.get();
                Converter.Factory converterFactory = (Converter.Factory) this.converterFactoryProvider.get();
                // Only a null check on module; it runs after all three providers have been
                // queried.
                dagger.getClass();

                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(adapterFactory, "adapterFactory");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");

                Retrofit.Builder builder = new Retrofit.Builder();

                // The property is read on every call, so changing it affects only later calls. Its
                // value must parse as an HTTP(S) URL whose path ends in a slash, or baseUrl throws
                // IllegalArgumentException.
                builder.baseUrl(System.getProperty("itunes_url", "http://localhost:8080/itunes/"));

                builder.client(client);

                builder.addCallAdapterFactory(adapterFactory);
                builder.addConverterFactory(converterFactory);

                // By default Retrofit checks here only that ItunesApi is an interface; each
                // method's annotations are validated on its first use.
                Object api = builder.build().create(ItunesApi.class);

                Intrinsics.checkNotNullExpressionValue(api, "create(...)");

                return (ItunesApi) api;
            case 1:
                ServiceHelper dagger2 = this.module;
                OkHttpClient client2 = (OkHttpClient) this.clientProvider.get();
                CallAdapter.Factory adapterFactory2 = (CallAdapter.Factory) this.adapterFactoryProvider.get();
                Converter.Factory converterFactory2 = (Converter.Factory) this.converterFactoryProvider.get();
                dagger2.getClass();

                Intrinsics.checkNotNullParameter(client2, "client");
                Intrinsics.checkNotNullParameter(adapterFactory2, "adapterFactory");
                Intrinsics.checkNotNullParameter(converterFactory2, "converterFactory");

                Retrofit.Builder builder2 = new Retrofit.Builder();

                builder2.baseUrl(System.getProperty("spotify_accounts_url", "http://localhost:8080/spotify/accounts/api/"));

                builder2.client(client2);

                builder2.addCallAdapterFactory(adapterFactory2);
                builder2.addConverterFactory(converterFactory2);

                Object api2 = builder2.build().create(SpotifyAccountsApi.class);

                Intrinsics.checkNotNullExpressionValue(api2, "create(...)");

                return (SpotifyAccountsApi) api2;
            default:
                ServiceHelper dagger3 = this.module;
                OkHttpClient client3 = (OkHttpClient) this.clientProvider.get();
                CallAdapter.Factory adapterFactory3 = (CallAdapter.Factory) this.adapterFactoryProvider.get();
                Converter.Factory converterFactory3 = (Converter.Factory) this.converterFactoryProvider.get();
                dagger3.getClass();

                Intrinsics.checkNotNullParameter(client3, "client");
                Intrinsics.checkNotNullParameter(adapterFactory3, "adapterFactory");
                Intrinsics.checkNotNullParameter(converterFactory3, "converterFactory");

                Retrofit.Builder builder3 = new Retrofit.Builder();

                // Endpoint paths are resolved as URL references against this base, so one that
                // starts with a slash would replace the whole /spotify/api/v1/ prefix.
                builder3.baseUrl(System.getProperty("spotify_api_url", "http://localhost:8080/spotify/api/v1/"));

                builder3.client(client3);

                builder3.addCallAdapterFactory(adapterFactory3);
                builder3.addConverterFactory(converterFactory3);

                Object api3 = builder3.build().create(SpotifyApi.class);

                Intrinsics.checkNotNullExpressionValue(api3, "create(...)");

                // The cast matches the class passed to create(), so it cannot fail.
                return (SpotifyApi) api3;
        }
    }
}
