/*
 * Assembles a Retrofit client for StaticServerApi from five injected parts: an OkHttp client, a
 * call adapter factory, a converter factory, a Gson instance and AppAssets. Each get() pulls all
 * five from their providers before any null check. It then derives the base URL and builds a fresh
 * Retrofit instance, so every call yields a new API object. Gson and AppAssets are only
 * null-checked and are not handed to Retrofit.
 */
package app.inject;

import app.api.StaticServerApi;
import assets.AppAssets;
import app.text.UrlUtils;

import com.google.gson.Gson;

import io.a_2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import wm.b_2;
import kotlin.text.StringsKt;

/**
 * Builds the API client for the static server, whose base URL comes from the static_server_url
 * setting at call time.
 */
public final class StaticServerApiProvider implements b_2 {
    public final ServiceHelper module;
    public final a_2 appAssetsProvider;
    public final a_2 clientProvider;
    public final a_2 adapterFactoryProvider;
    public final a_2 converterFactoryProvider;
    public final a_2 gsonProvider;

    public StaticServerApiProvider(ServiceHelper dagger, a_2 clientProvider, a_2 callAdapterFactoryProvider, a_2 converterFactoryProvider, a_2 gsonProvider, a_2 appAssetsProvider) {
        this.module = dagger;
        this.clientProvider = clientProvider;
        this.adapterFactoryProvider = callAdapterFactoryProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.gsonProvider = gsonProvider;
        this.appAssetsProvider = appAssetsProvider;
    }

    @Override
    public final Object get() {
        ServiceHelper dagger = this.module;
        OkHttpClient client = (OkHttpClient) this.clientProvider.get();
        CallAdapter.Factory adapterFactory = (CallAdapter.Factory) this.adapterFactoryProvider.get();
        Converter.Factory converterFactory = (Converter.Factory) this.converterFactoryProvider.get();
        Gson gson = (Gson) this.gsonProvider.get();
        AppAssets appAssets = (AppAssets) this.appAssetsProvider.get();
        // A null module throws NullPointerException here, after all five providers have already
        // been queried.
        dagger.getClass();

        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(adapterFactory, "adapterFactory");
        Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(appAssets, "appAssets");

        // The static_server_url setting (a system property; by default the server on this
        // machine) stands for the app's hidden native value, which is not read.
        String staticUrl = System.getProperty("static_server_url", "http://localhost:8080");

        // getProperty with a non-null default cannot return null, so this check always passes.
        Intrinsics.checkNotNull(staticUrl);

        // The base URL is whatever UrlUtils.withPath makes of the setting and /apps/, followed by
        // the fixed name with its spaces removed (SmartMP3Tagger) and a closing slash. Retrofit
        // rejects a base URL with a path that does not end in a slash.
        String baseUrl = UrlUtils.withPath(staticUrl, "/apps/").append(StringsKt.replace("Smart MP3 Tagger", " ", "", false)).append('/').toString();

        Retrofit.Builder builder = new Retrofit.Builder();

        // The string is parsed as an HTTP(S) URL here. A malformed setting makes baseUrl throw
        // IllegalArgumentException.
        builder.baseUrl(baseUrl);

        builder.client(client);

        builder.addCallAdapterFactory(adapterFactory);
        builder.addConverterFactory(converterFactory);

        // create() returns a dynamic proxy implementing StaticServerApi. Its requests go through
        // the injected client, adapter factory and converter factory.
        Object api = builder.build().create(StaticServerApi.class);

        Intrinsics.checkNotNullExpressionValue(api, "create(...)");

        return (StaticServerApi) api;
    }
}
