package viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.mapper.ITunesResultMapper;
import app.data.mapper.SpotifyResultMapper;
import app.data.media.AudioRepository;
import app.media.TagServices;

import billing.IabManager;

import io.a_2;

import tm.ThemeHelper;

import wm.b_2;

/**
 * One factory class serving the app graph's bindings of one dependency each, chosen by kind: 1 the
 * theme helper and 8 the billing helper on the context, 5 the iTunes and 6 the Spotify result
 * mapper on the preferences, 7 the app-config repository on its data store. Every get() builds a
 * new instance from what the provider holds at that moment.
 */
public final class ViewModelFactoryProvider implements b_2 {
    public final a_2 provider;
    public final int kind;

    /**
     * kind must match what provider yields, for example a Context for 1 and 8, or
     * SharedPreferences for 5 and 6.
     */
    public ViewModelFactoryProvider(a_2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // A provider of the wrong type fails the cast here with ClassCastException. Kinds 2 to 4
        // reach the default branch.
        switch (this.kind) {
            case 1:
                return new ThemeHelper((Context) this.provider.get());
            case 5:
                return new ITunesResultMapper((SharedPreferences) this.provider.get());
            case 6:
                return new SpotifyResultMapper((SharedPreferences) this.provider.get());
            case 7:
                return new AudioRepository((TagServices) this.provider.get());
            // Kind 8 and any other value build the billing helper.
            default:
                return new IabManager((Context) this.provider.get());
        }
    }
}
