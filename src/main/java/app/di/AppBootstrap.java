/*
 * Supplies the ad manager with its list of ad format handlers, built from three adapter instances,
 * and keeps the injected app assets for use by the rest of the manager.
 */
package app.di;

import ads.admob.AdmobMediationAdapter;
import app.ads.AdFormatHandler;
import app.ads.AdManager;
import assets.AppAssets;
import chartboost.adapter.ChartboostAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import vendors.VendorAdapter;

import java.util.ArrayList;

public final class AppBootstrap extends AdManager {
    public final AppAssets appAssets;

    public AppBootstrap(AppAssets appAssets) {
        Intrinsics.checkNotNullParameter(appAssets, "appAssets");
        // A null assets argument is rejected before the field is set.
        this.appAssets = appAssets;
    }

    /**
     * Each call allocates new adapter objects, so every caller gets its own list with the handlers
     * in this fixed order.
     */
    @Override // app.ads.AdManager
    public final ArrayList getAdUnits() {
        return CollectionsKt.arrayListOf(new AdFormatHandler[]{new AdmobMediationAdapter(), new ChartboostAdapter(), new VendorAdapter()});
    }
}
