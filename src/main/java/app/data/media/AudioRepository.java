/*
 * Supplies app configuration as Flowable streams backed by one TagServices store. loadConfig
 * fetches from the store's app service and hands each emitted AppConfig to a ConfigConsumer built
 * on the same store before subscribers see it. observeConfig builds its stream from a
 * SwitchFunction over that store.
 */
package app.data.media;

import app.viewcallbacks.SwitchFunction;

import callbacks.ConfigConsumer;

import com.code.domain.app.model.AppConfig;

import app.media.TagServices;

import config.ConfigSource;



import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;


public final class AudioRepository implements ConfigSource {
    public final TagServices appConfigDataStore;

    public AudioRepository(TagServices tagServices) {
        Intrinsics.checkNotNullParameter(tagServices, "appConfigDataStore");
        this.appConfigDataStore = tagServices;
    }

    @Override
    public final Flowable observeConfig() {
        return vn.a_2.G(new SwitchFunction(this.appConfigDataStore, 14));
    }

    @Override
    public final Flowable loadConfig() {
        TagServices tagServices = this.appConfigDataStore;
        Flowable<AppConfig> configSource = tagServices.appService.fetchConfig();
        ConfigConsumer configConsumer = new ConfigConsumer(tagServices, 0);
        Consumer onError = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // doOnNext runs the consumer as a side effect for each item and forwards the item
        // unchanged, so subscribers still get every AppConfig; nothing is fetched until something
        // subscribes.
        return configSource.doOnNext(configConsumer);
    }
}
