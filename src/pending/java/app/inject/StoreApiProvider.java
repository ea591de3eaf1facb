package app.inject;

import app.api.ItunesApi;
import app.api.SpotifyAccountsApi;
import app.api.SpotifyApi;

import io.a_2;

import kotlin.jvm.internal.Intrinsics;

import rp.j0_2;

import app.storage.d_2;
import app.storage.j_2;
import app.storage.t0_2;

import wm.b_2;

/**
 * Kind 0 builds the iTunes client, kind 1 the Spotify accounts client, any other value the Spotify
 * Web API client.
 */
public final class StoreApiProvider implements b_2 {

    public final ServiceHelper module;
    public final a_2 clientProvider;
    public final a_2 adapterFactoryProvider;
    public final a_2 converterFactoryProvider;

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
                j0_2 client = (j0_2) this.clientProvider.get();
                d_2 adapterFactory = (d_2) this.adapterFactoryProvider.get();
                j_2 converterFactory = (j_2) this.converterFactoryProvider.get();
                // Three upstream values are fetched before the null checks, so every upstream
                // provider runs even if one yields null.
                dagger.getClass();

                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(adapterFactory, "adapterFactory");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");

                t0_2 builder = new t0_2();

                // The base URL ends with a slash so relative endpoint paths append to it instead
                // of replacing the last segment.
                builder.a("https://itunes.apple.com/");

                builder.a = client;

                builder.d.add(adapterFactory);
                builder.c.add(converterFactory);

                Object api = builder.b().d(ItunesApi.class);

                Intrinsics.checkNotNullExpressionValue(api, "create(...)");

                return (ItunesApi) api;
            case 1:
                ServiceHelper dagger2 = this.module;
                j0_2 client2 = (j0_2) this.clientProvider.get();
                d_2 adapterFactory2 = (d_2) this.adapterFactoryProvider.get();
                j_2 converterFactory2 = (j_2) this.converterFactoryProvider.get();
                dagger2.getClass();

                Intrinsics.checkNotNullParameter(client2, "client");
                Intrinsics.checkNotNullParameter(adapterFactory2, "adapterFactory");
                Intrinsics.checkNotNullParameter(converterFactory2, "converterFactory");

                t0_2 builder2 = new t0_2();

                // The accounts host differs from the API host, so token requests need their own
                // client with this base.
                builder2.a("https://accounts.spotify.com/api/");

                builder2.a = client2;

                builder2.d.add(adapterFactory2);
                builder2.c.add(converterFactory2);

                Object api2 = builder2.b().d(SpotifyAccountsApi.class);

                Intrinsics.checkNotNullExpressionValue(api2, "create(...)");

                return (SpotifyAccountsApi) api2;
            default:
                ServiceHelper dagger3 = this.module;
                j0_2 client3 = (j0_2) this.clientProvider.get();
                d_2 adapterFactory3 = (d_2) this.adapterFactoryProvider.get();
                j_2 converterFactory3 = (j_2) this.converterFactoryProvider.get();
                dagger3.getClass();

                Intrinsics.checkNotNullParameter(client3, "client");
                Intrinsics.checkNotNullParameter(adapterFactory3, "adapterFactory");
                Intrinsics.checkNotNullParameter(converterFactory3, "converterFactory");

                t0_2 builder3 = new t0_2();

                // The version segment sits in the base URL, so endpoint paths in SpotifyApi are
                // written relative to v1.
                builder3.a("https://api.spotify.com/v1/");

                builder3.a = client3;

                builder3.d.add(adapterFactory3);
                builder3.c.add(converterFactory3);

                Object api3 = builder3.b().d(SpotifyApi.class);

                Intrinsics.checkNotNullExpressionValue(api3, "create(...)");

                return (SpotifyApi) api3;
        }
    }
}
