/*
 * Chooses, by the integer kind fixed at construction, which ad-related object get() returns. Each
 * call fetches one value from the single provider, then either hands it back as is (kinds 0 and 2)
 * or wraps it in a new AdSchedule, AdCache, AdShower or AdRotationHolder. The module field is only
 * dereferenced, never read for a value, so a null module fails with a NullPointerException.
 * Nothing is cached: every get() call queries the provider again, and the wrapping kinds build a
 * fresh object each time.
 */
package app.inject;

import app.ads.AdConfig;
import app.di.AppBootstrap;
import app.di.IabFeature;
import t3.AdShower;
import t3.AdSchedule;
import t3.AdRotationHolder;
import t3.AdCache;

import io.a_2;

import kotlin.jvm.internal.Intrinsics;

import wm.b_2;

public final class AdModuleProvider implements b_2 {
    public final ServiceHelper module;
    /**
     * Single input for every kind. The cast applied to its value depends on kind, so it must yield
     * an AppBootstrap for kind 0, an IabFeature for kind 2 and an AdConfig otherwise, or the cast
     * throws ClassCastException.
     */
    public final a_2 provider;

    /**
     * Selects the branch in get(). Values 0 to 6 have their own cases, and any other value builds
     * an AdRotationHolder.
     */
    public final int kind;

    public AdModuleProvider(ServiceHelper serviceHelper, a_2 provider, int i) {
        this.kind = i;
        this.module = serviceHelper;
        this.provider = provider;
    }

    /**
     * Kinds 4, 5 and any other value all build an AdShower the same way, so the three branches
     * are interchangeable.
     */
    public final AdShower createAdConfig() {
        // Reached from get() only with kind 4, 5 or 6, so kind 6 takes the default branch here.
        switch (this.kind) {
            case 4:
                ServiceHelper dagger = this.module;
                AdConfig adConfig = (AdConfig) this.provider.get();
                // getClass() is called only as a null check. A null module throws
                // NullPointerException here, after the provider has already been queried.
                dagger.getClass();

                // Kotlin's parameter check throws if the provider yielded null, naming adSettings
                // in the message.
                Intrinsics.checkNotNullParameter(adConfig, "adSettings");

                AdShower delegate = new AdShower(adConfig);

                return delegate;
            case 5:
                ServiceHelper dagger22 = this.module;
                AdConfig adConfig2 = (AdConfig) this.provider.get();
                dagger22.getClass();

                Intrinsics.checkNotNullParameter(adConfig2, "adSettings");

                AdShower delegate2 = new AdShower(adConfig2);

                return delegate2;
            default:
                ServiceHelper dagger222 = this.module;
                AdConfig adConfig22 = (AdConfig) this.provider.get();
                dagger222.getClass();

                Intrinsics.checkNotNullParameter(adConfig22, "adSettings");

                AdShower delegate22 = new AdShower(adConfig22);

                return delegate22;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServiceHelper dagger = this.module;
                // Kind 0 returns the provider's value unchanged. The cast and the null check below
                // are the only guards.
                AppBootstrap initManager = (AppBootstrap) this.provider.get();
                dagger.getClass();

                Intrinsics.checkNotNullParameter(initManager, "manager");

                return initManager;
            case 1:
                ServiceHelper dagger2 = this.module;
                AdConfig adConfig = (AdConfig) this.provider.get();
                dagger2.getClass();

                Intrinsics.checkNotNullParameter(adConfig, "adSettings");

                AdSchedule delegate = new AdSchedule(adConfig);

                return delegate;
            case 2:
                ServiceHelper dagger3 = this.module;
                // Kind 2 also passes its value through rather than wrapping it.
                IabFeature iabFeature = (IabFeature) this.provider.get();
                dagger3.getClass();

                Intrinsics.checkNotNullParameter(iabFeature, "adSettings");

                return iabFeature;
            case 3:
                ServiceHelper dagger4 = this.module;
                AdConfig adConfig2 = (AdConfig) this.provider.get();
                dagger4.getClass();

                Intrinsics.checkNotNullParameter(adConfig2, "adSettings");

                AdCache delegate2 = new AdCache(adConfig2);

                return delegate2;
            // Kinds 4 to 6 share createAdConfig(); any kind above 6 lands in the default branch
            // and yields an AdRotationHolder instead.
            case 4:
                return createAdConfig();
            case 5:
                return createAdConfig();
            case 6:
                return createAdConfig();
            // For example, kind 7 or kind -1 ends up here.
            default:
                ServiceHelper dagger5 = this.module;
                AdConfig adConfig3 = (AdConfig) this.provider.get();
                dagger5.getClass();

                Intrinsics.checkNotNullParameter(adConfig3, "adSettings");

                AdRotationHolder delegate3 = new AdRotationHolder(adConfig3);

                return delegate3;
        }
    }
}
