/*
 * Holds an IAB manager and a context as an AdConfig whose availability check returns false on
 * every call, whatever those two objects hold.
 */
package app.di;

import android.content.Context;

import app.ads.AdConfig;
import billing.IabManager;
import kotlin.jvm.internal.Intrinsics;

public final class IabFeature extends AdConfig {
    public final IabManager iabManager;
    public final Context context;

    /**
     * Both arguments are required, and a null fails before either field is set.
     */
    public IabFeature(IabManager iabManager, Context context) {
        Intrinsics.checkNotNullParameter(iabManager, "iabManager");
        Intrinsics.checkNotNullParameter(context, "context");
        this.iabManager = iabManager;
        this.context = context;
    }

    @Override // app.ads.AdConfig
    public final boolean isAvailable() {
        return false;
    }
}
