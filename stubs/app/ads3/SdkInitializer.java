// Stands in for the Chartboost SDK class app.ads3.SdkInitializer, whose copy stays pending under src/pending/java/app/ads3/SdkInitializer.java.
package app.ads3;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The SDK's dependencies, each made on first read: the ad state (whose manager has no event
 * tracker), the services (no tracker), the component registry (whose network controller runs the
 * start task, which starts nothing), and the app id and signature given at start.
 */
public final class SdkInitializer {
    public Object dependencyContainer;
    public Object initCallback;
    public Object pendingResult;
    public final Object adUnitLoader;
    public final Object session;
    public final Object base64Wrapper;

    public SdkInitializer() {
        this.adUnitLoader = LazyKt.lazy(() -> (AdStateListener) () -> new PlayerSettings(null));
        this.session = LazyKt.lazy(LazyServices::new);
        this.base64Wrapper = LazyKt.lazy(ComponentRegistry::new);
    }

    public final Object getSessionState() {
        return ((Lazy) session).getValue();
    }
}
