/*
 * Creates the process-wide CastContextHolder on the first call and returns it on every call. The
 * callable carries all the constructor arguments, so creation can run on whatever executor invokes
 * it.
 */
package cast.framework;

import android.content.Context;

import com.google.android.gms.internal.cast.zzbf;

import java.util.concurrent.Callable;

import common.ClientConfig;

public final class CastContextCallable implements Callable {
    public final Context context;
    public final CastOptions options;
    public final OptionsProvider configProvider;
    public final zzbf registry;
    public final ClientConfig providerContext;

    public CastContextCallable(Context context, CastOptions options, OptionsProvider configProvider, zzbf registry, ClientConfig providerContext) {
        this.context = context;
        this.options = options;
        this.configProvider = configProvider;
        this.registry = registry;
        this.providerContext = providerContext;
    }

    @Override
    public final Object call() throws CastSessionException {
        Context context = this.context;
        CastOptions options = this.options;
        OptionsProvider configProvider = this.configProvider;
        zzbf registry = this.registry;
        ClientConfig providerContext = this.providerContext;
        // The lock makes the null check and the assignment atomic, so concurrent calls build only
        // one holder. Later calls ignore their own options, and getAdditionalSessionProviders runs
        // only when the holder is created.
        synchronized(CastContextHolder.lock) {
            if(CastContextHolder.instance == null) {
                CastContextHolder.instance = new CastContextHolder(context, options, configProvider.getAdditionalSessionProviders(context), registry, providerContext);
            }
        }
        return CastContextHolder.instance;
    }
}
