// Stands in for the Chartboost SDK class app.ads3.AppContextHolder, whose copy stays pending under src/pending/java/app/ads3/AppContextHolder.kt.
package app.ads3;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's component access: one SdkInitializer, and the application once initApplication ran.
 */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public final SdkInitializer holder = new SdkInitializer();

    private AppContextHolder() {
    }

    /**
     * Stores the application context, so an Activity is not held.
     */
    public final void initApplication(Context context) {
        holder.dependencyContainer = (Application) context.getApplicationContext();
    }

    public final boolean isInitialized() {
        return holder.dependencyContainer != null;
    }
}
