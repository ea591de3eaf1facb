/*
 * Gathers the loader, renderer, UI handler, executor, session, wrapper and callback sender that
 * createSdk passes on. The no-argument constructor builds them through s4.a_2.r, and the
 * two-argument one pulls them from a shared app context holder and a config component. createSdk
 * invokes the stored init callback and hands these values to its result, in the same order and
 * types that AdUnitController's constructor takes.
 */
package app.ads3;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitializer {
    /**
     * dependencyContainer, initCallback and pendingResult are set only by the two-argument
     * constructor; after the no-argument one they stay null.
     */
    public Object dependencyContainer;
    public Object initCallback;
    public Object pendingResult;
    public final Lazy configLazy;
    public final Lazy sdkConfigLazy;
    public final Object adUnitLoader;
    public final Object adUnitRenderer;
    public final Object uiHandler;
    public final Object backgroundExecutor;
    public final Object session;
    public final Object base64Wrapper;
    public final Object adApiCallbackSender;

    /**
     * Fills all nine final fields from s4.a_2.r, most with a ServiceFactory tied to this and a
     * distinct integer, while the container, callback and pending result are left null.
     */
    public SdkInitializer() {
        this.configLazy = s4.a_2.r(new ServiceFactory(this, 0));
        this.sdkConfigLazy = s4.a_2.r(new ServiceFactory(this, 1));
        this.adUnitLoader = s4.a_2.r(new ServiceFactory(this, 3));
        this.adUnitRenderer = s4.a_2.r(RendererFactory.INSTANCE);
        this.uiHandler = s4.a_2.r(new ServiceFactory(this, 2));
        this.backgroundExecutor = s4.a_2.r(ExecutorFactory.INSTANCE);
        this.session = s4.a_2.r(new ServiceFactory(this, 9));
        this.base64Wrapper = s4.a_2.r(new ServiceFactory(this, 5));
        this.adApiCallbackSender = s4.a_2.r(new ServiceFactory(this, 4));
    }

    public SdkInitializer(AdType adType, Function0 initCallback) {
        AppContextHolder container = AppContextHolder.INSTANCE;
        // The container is always the AppContextHolder singleton rather than a parameter, so this
        // check only guards against that singleton being null.
        Intrinsics.checkNotNullParameter(container, "dependencyContainer");
        this.initCallback = initCallback;
        this.pendingResult = null;
        this.dependencyContainer = container;
        // configLazy must be set before the loader and renderer are built, because both read their
        // ad type, dependencies and trackers from its value.
        this.configLazy = s4.a_2.r(new ComponentProvider(this, adType, 3));
        AppComponent component = (AppComponent) this.configLazy.getValue();
        AppDependencies deps = (AppDependencies) component.dependencies;
        this.adUnitLoader = new AdUnitLoader(
                component.adType, deps.getFileCache(), deps.getReachability(), deps.getVideoRepository(),
                (AdDependencies) component.adDependencies.getValue(),
                (LoaderCallback) component.loaderCallback.getValue(),
                (AppVisibilityListener) component.visibilityListener.getValue(),
                ((LazyServices) component.services).getTracker()
        );

        AppComponent component2 = (AppComponent) this.configLazy.getValue();
        AppDependencies deps2 = (AppDependencies) component2.dependencies;
        AdUnitRenderer renderer = new AdUnitRenderer(
                component2.adType, deps2.getReachability(), deps2.getFileCache(), deps2.getVideoRepository(),
                (ClickTracker) component2.clickTracker.getValue(),
                (ViewabilityTracker) component2.viewabilityTracker.getValue(),
                (OpenMeasurementTracker) component2.openMeasurementTracker.getValue(),
                (AdCache) component2.adCache.getValue(),
                (ScreenCorner) component2.layout.screenCorner.getValue(),
                (NativeBridgeCommand) component2.nativeBridgeCommand.getValue(),
                (DelegatingEventTracker2) component2.delegatingEventTracker.getValue(),
                ((LazyServices) component2.services).getTracker()
        );
        this.adUnitRenderer = renderer;

        this.uiHandler = ((SdkDependencies) container.getComponent()).getMainHandler();
        // sdkConfigLazy is created after the loader and renderer and is given this, so it holds
        // the initializer while construction is still under way.
        this.sdkConfigLazy = s4.a_2.r(new EventDispatcher(this, 4));
        this.backgroundExecutor = ((ExecutorProvider) ((Lazy) container.holder.executorProvider).getValue()).getExecutor();
        this.session = (TrackProvider) ((AppDependencies) container.getBaseComponent()).session.getValue();
        this.base64Wrapper = ((SdkDependencies) container.getComponent()).getViewCache();
        this.adApiCallbackSender = (AdApiCallbackSender) ((Lazy) new com.google.android.gms.internal.measurement.q3_2(container.getComponent()).Q).getValue();
    }

    public static final Application getApplication(SdkInitializer initializer) {
        // When the container is null, the thrown exception is caught at once just to log an error,
        // so execution goes on to the second null test.
        if ((Application) initializer.dependencyContainer == null) {
            try {
                throw new androidx.fragment.app.b0_2(4, 0);
            } catch (Exception exception) {
                Log.e("Chartboost", "Missing application. Cannot start Chartboost SDK: " + exception);
            }
        }
        Application application = (Application) initializer.dependencyContainer;
        if (application != null) {
            return application;
        }
        // A container that is still null ends in Kotlin's UninitializedPropertyAccessException
        // naming unsafeApplication; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("unsafeApplication");
        throw null;
    }

    /**
     * Needs an instance from the two-argument constructor, since only that one sets initCallback
     * and dependencyContainer; the config reference is read from sdkConfigLazy at call time and
     * the tracker comes from the container's services.
     */
    public final Object createSdk() {
        return ((vo.w_2) ((Function0) initCallback).invoke())
                .e(
                        (AdUnitLoader) adUnitLoader,
                        (AdUnitRenderer) adUnitRenderer,
                        (Handler) uiHandler,
                        (AtomicReference) sdkConfigLazy.getValue(),
                        (ScheduledExecutorService) backgroundExecutor,
                        (AdApiCallbackSender) adApiCallbackSender,
                        (TrackProvider) session,
                        (PlayerConfig) base64Wrapper,
                        ((LazyServices) ((AppContextHolder) dependencyContainer).holder.getServices()).getTracker()
                );
    }

    public final Marker getConfig() {
        return (Marker) configLazy.getValue();
    }

    /**
     * Expects session to hold a Lazy, whose value is returned as an AdEventListener.
     */
    public final AdEventListener getSessionState() {
        return (AdEventListener) ((Lazy) session).getValue();
    }
}
