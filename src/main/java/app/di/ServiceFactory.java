/*
 * Builds one of four services from two providers, with the type code given at construction
 * choosing which. Each get() reads both providers and returns a new object. Type 0 gives an
 * IabFeature, 1 a PromotionDialogManager, 2 a MediaRepo, and any other value a ConfigManager.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdConfig;
import cache.ImageCache;
import app.config.ConfigManager;
import billing.IabManager;
import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import promotion.PromotionDialogManager;
import app.data.media.MediaRepo;

public final class ServiceFactory implements wm.b_2 {
    public final int type;
    public final io.a_2 firstProvider;
    public final io.a_2 secondProvider;

    public ServiceFactory(io.a_2 firstProvider, io.a_2 secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        io.a_2 second = this.secondProvider;
        io.a_2 first = this.firstProvider;
        switch (i) {
            case 0:
                return new IabFeature((IabManager) first.get(), (Context) second.get());
            case 1:
                PromotionDialogManager promotionDialogManager = new PromotionDialogManager((AdConfig) first.get());
                // The second provider's value is assigned to preferences only after construction,
                // so the PromotionDialogManager constructor cannot see it.
                promotionDialogManager.preferences = (SharedPreferences) second.get();
                return promotionDialogManager;
            case 2:
                return new MediaRepo((MediaLibrary) first.get(), (MediaEntityMapper) second.get());
            // Every type other than 0, 1 and 2, negatives included, falls here; the first provider
            // must then yield a Context and the second an ImageCache, or the casts fail.
            default:
                return new ConfigManager((Context) first.get(), (ImageCache) second.get());
        }
    }
}
