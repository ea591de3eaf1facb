/*
 * Runs app startup initializers named in a metadata Bundle, each at most once, with its
 * dependencies first. discoverInitializers collects each class whose Bundle value equals the
 * androidx_startup string and that implements ComponentInitializer, then initializes each one.
 * initializeComponent creates the initializer through its no-argument constructor, recurses into
 * its dependencies, and stores the result of create in the initialized map, using the initializing
 * set to catch cycles. The process-wide instance is created lazily with double-checked locking on
 * LOCK.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.fragment.app.b0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.signals.ChooserHelper;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Discover and initialize app startup components.
 */
public final class AppInitializer {

    /**
     * Being volatile, a thread that skips the lock still sees a fully constructed instance.
     */
    public static volatile AppInitializer sInstance;

    public static final Object LOCK = new Object();

    /**
     * Maps an initializer class to the value its create returned; a class present here is looked
     * up instead of created again.
     */
    public final HashMap initialized;
    public final Context appContext;

    /**
     * Each initializer class found so far; it is never cleared, so a later call goes over earlier
     * classes again, and the initialized map turns those into lookups.
     */
    public final HashSet discovered;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    /**
     * Retrieves a singleton instance of {@link AppInitializer}.
     */
    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // The AppInitializer instance is a singleton. This is okay here,
        // because by storing the singleton, we are
        // really storing the application context, not any Activity
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverInitializers(Bundle componentsBundle) {
        String startup = appContext.getString(R.string.androidx_startup);
        if (componentsBundle != null) {
            try {
                HashSet initializing = new HashSet();
                // Only keys whose value matches the startup string are loaded as classes; an
                // unknown class name ends discovery with the ClassNotFoundException wrapped in
                // b0_2.
                for (String key : componentsBundle.keySet()) {
                    String value = componentsBundle.getString(key, null);
                    if (startup.equals(value)) {
                        Class component = Class.forName(key);
                        if (ComponentInitializer.class.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new b0_2(1, e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean tracing = ChooserHelper.isTraceEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class already in the chain means a dependency loop: if A depends on B and B on A,
            // initializing A adds A, recurses into B, and B's dependency A is then found here.
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()));
            }
            Object result;
            if (!initialized.containsKey(component)) { // Not initialized
                initializing.add(component); // Add to initializing set.
                try {
                    ComponentInitializer instance =
                            ((ComponentInitializer) component.getDeclaredConstructor().newInstance());
                    List dependencies =
                            instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class clazz : (List<Class>) dependencies) {
                            if (!initialized.containsKey(clazz)) { // Not initialized
                                initializeComponent(/* component = */ clazz,/* initializing = */ initializing);
                            }
                        }
                    }
                    result = instance.create(/* context = */ appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    // The class leaves the chain only after create succeeds; any failure,
                    // including a cycle error from a dependency, is rethrown wrapped in b0_2.
                    throw new b0_2(1, throwable);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
