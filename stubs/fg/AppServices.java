package fg;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import og.CrashReporting;
import sh.ConfigComponent;

/**
 * Stand-in for the Firebase app (com.google.firebase.FirebaseApp, named fg.AppServices in this
 * code): initialize registers the default app once; get(Class) hands out the stand-in
 * components the code asks for (crash reporting, remote config). Nothing reaches a network.
 */
public final class AppServices {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static final Map<String, AppServices> INSTANCES = new HashMap<>();

    public final Context context;
    public final String name;
    public final ServiceOptions options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppServices(Context context, String name, ServiceOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
        components.put(CrashReporting.class, new CrashReporting());
        components.put(ConfigComponent.class, new ConfigComponent(context));
    }

    /**
     * Initializing a name twice throws, as the real app does.
     */
    public static AppServices initialize(Context context, ServiceOptions options, String name) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            // The name is used as given. FirebaseApp trims it first, so there "[DEFAULT]" and "
            // [DEFAULT] " name the same app, while in this stub they are two apps.
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            AppServices app = new AppServices(applicationContext, name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }

    public static AppServices getInstance() {
        synchronized (LOCK) {
            AppServices app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
