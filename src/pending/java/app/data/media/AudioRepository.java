package app.data.media;

import app.viewcallbacks.SwitchFunction;

import callbacks.ConfigConsumer;

import com.code.domain.app.model.AppConfig;

import app.media.TagServices;

import config.ConfigSource;

import app.work.f_2;

import un.g_2;

import vf.m_2;

import app.model.m1_2;

/**
 * Config source backed by the tag services store. Observing and loading both go through that one
 * store.
 */
public final class AudioRepository implements ConfigSource {
    public final TagServices appConfigDataStore;

    public AudioRepository(TagServices tagServices) {
        m_2.m(tagServices, "appConfigDataStore");
        this.appConfigDataStore = tagServices;
    }

    @Override
    public final g_2 observeConfig() {
        return vn.a_2.G(new SwitchFunction(this.appConfigDataStore, 14));
    }

    @Override
    public final nn.a_2 loadConfig() {
        TagServices tagServices = this.appConfigDataStore;
        // The consumer is built with kind 0. The same f_2 value is passed in both of the last two
        // slots.
        nn.a_2<AppConfig> configSource = tagServices.configService.fetchConfig();
        ConfigConsumer configConsumer = new ConfigConsumer(tagServices, 0);
        h6.g_2 onError = f_2.e0;
        m1_2 emptyAction = f_2.d0;
        return configSource.c(configConsumer, onError, emptyAction, emptyAction);
    }
}
