/*
 * Gathers shared services behind lazy holders, alongside the application and context it is given.
 * The constructor builds each holder with TopicsRequest.lazy, passing either a singleton provider
 * or a TopicItem that carries this object and a distinct integer. The getters unwrap a holder's
 * value and cast it to its service type.
 */
package app.ads3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import topics.TopicsRequest;

public final class SdkDependencies implements Marker
{
    public final Context context;
    public final Application application;
    public final Lazy sharedPreferencesLazy;
    public final Lazy executorLazy;
    
    public final Lazy mainHandlerLazy;
    public final Lazy clockLazy;
    public final Lazy viewCacheLazy;
    public final Lazy loggerLazy;
    public final Lazy dispatcherLazy;
    public final Lazy networkLazy;
    public final Lazy prefsLazy;
    public final Lazy assetLoaderLazy;
    public final Lazy jsonParserLazy;
    public final Lazy sessionLazy;
    public final Lazy cacheLazy;
    
    public SdkDependencies(final Application application, final Context context) {
        super();
        // Dependencies are created on first access.
        this.sharedPreferencesLazy = TopicsRequest.lazy(new TopicItem(this, 5));
        this.executorLazy = TopicsRequest.lazy(new TopicItem(this, 7));
        this.jsonParserLazy = TopicsRequest.lazy(JsonParserProvider.INSTANCE);
        this.mainHandlerLazy = TopicsRequest.lazy(MainHandlerProvider.INSTANCE);
        this.clockLazy = TopicsRequest.lazy(new TopicItem(this, 8));
        this.viewCacheLazy = TopicsRequest.lazy(NewInstanceFactory.INSTANCE);
        this.loggerLazy = TopicsRequest.lazy(new TopicItem(this, 4));
        this.dispatcherLazy = TopicsRequest.lazy(new TopicItem(this, 6));
        this.networkLazy = TopicsRequest.lazy(new TopicItem(this, 9));
        this.prefsLazy = TopicsRequest.lazy(new TopicItem(this, 3));
        this.assetLoaderLazy = TopicsRequest.lazy(new TopicItem(this, 2));
        this.sessionLazy = TopicsRequest.lazy(new TopicItem(this, 1));
        this.cacheLazy = TopicsRequest.lazy(new TopicItem(this, 0));
        // These fields are set after every TopicItem holder has been handed this object, so a
        // factory that reads them sees them set only if it runs after the constructor returns.
        this.context = context;
        this.application = application;
    }
    
    public final PlayerConfig getViewCache() {
        // Unlike getSharedPreferences there is no null check, so a null value is returned as is,
        // and a value of another type throws ClassCastException.
        return (PlayerConfig)this.viewCacheLazy.getValue();
    }
    
    public final SharedPreferences getSharedPreferences() {
        final Object value = this.sharedPreferencesLazy.getValue();
        // A null value from the holder throws a NullPointerException here instead of being
        // returned.
        Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPreferences>(...)");
        return (SharedPreferences)value;
    }
    
    public final Handler getMainHandler() {
        return (Handler)this.mainHandlerLazy.getValue();
    }
}
