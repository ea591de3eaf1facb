/*
 * Supplies one of four shared building blocks, chosen by kind: a Gson converter factory, an OkHttp
 * client with a disk cache and timeouts, the app's default SharedPreferences, or a UiExecutor
 * passed through from its provider. The owner field is typed Object and cast in each branch, to
 * ServiceHelper for kinds 0 to 2 and to AppDirectories otherwise. The kind must therefore match
 * the owner given to the constructor, or the cast throws ClassCastException. Each get() call
 * queries the provider once, and kinds 0 to 1 build a new result every time.
 */
package app.inject;

import android.content.Context;
import android.content.SharedPreferences;

import app.executors.UiExecutor;
import app.threads.AppDirectories;

import prefs.PreferenceNames;

import com.google.gson.Gson;

import io.a_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import wm.b_2;

public final class CoreServiceProvider implements b_2 {
    /**
     * Only checked for null, through getClass(), after its cast; its value is never used
     * otherwise.
     */
    public final Object owner;
    public final a_2 provider;

    public final int kind;

    public CoreServiceProvider(Object obj, a_2 provider, int i) {
        this.kind = i;
        this.owner = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServiceHelper dagger = (ServiceHelper) this.owner;
                Gson gson = (Gson) this.provider.get();

                dagger.getClass();

                Intrinsics.checkNotNullParameter(gson, "gson");

                // The converter uses exactly the Gson instance taken from the provider, so its
                // configuration governs JSON parsing.
                GsonConverterFactory delegate = GsonConverterFactory.create(gson);

                return delegate;
            case 1:
                ServiceHelper dagger2 = (ServiceHelper) this.owner;
                Context context = (Context) this.provider.get();

                dagger2.getClass();

                Intrinsics.checkNotNullParameter(context, "context");

                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                TimeUnit timeUnit = TimeUnit.SECONDS;

                File cacheDir = context.getCacheDir();

                Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");

                // The HTTP cache lives in the app cache directory, which the system may clear
                // under storage pressure. The recovered code kept no size: 10 MiB is used.
                builder.cache(new Cache(cacheDir, 10L * 1024 * 1024));

                Intrinsics.checkNotNullParameter(timeUnit, "unit");

                // Sets two timeouts of 30 and 5 seconds: the read timeout and the connect timeout.
                builder.readTimeout(30L, timeUnit);

                builder.connectTimeout(5L, timeUnit);

                // build() fixes the cache and both timeouts into the returned client. Later
                // changes to the builder would not affect it.
                return builder.build();
            case 2:
                ServiceHelper dagger3 = (ServiceHelper) this.owner;
                Context context2 = (Context) this.provider.get();

                dagger3.getClass();

                Intrinsics.checkNotNullParameter(context2, "context");

                String defaultName = PreferenceNames.defaultName(context2);

                // Mode 0 is Context.MODE_PRIVATE. The file name comes from
                // PreferenceNames.defaultName, and Android returns the same instance for the same
                // name within a process.
                SharedPreferences sharedPreferences = context2.getSharedPreferences(defaultName, 0);

                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");

                return sharedPreferences;
            default:
                // The default branch uses owner as AppDirectories. For example, kind 3 lands here
                // and returns the provider's UiExecutor unchanged.
                AppDirectories directoryHelper = (AppDirectories) this.owner;
                UiExecutor uiExecutor = (UiExecutor) this.provider.get();

                directoryHelper.getClass();

                Intrinsics.checkNotNullParameter(uiExecutor, "uiThread");

                return uiExecutor;
        }
    }
}
