package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;

import cast.framework.CastOptions;
import cast.framework.OptionsProvider;

import xe.ResultTask;

/**
 * Stand-in for Google Cast's CastContext (com.google.android.gms.cast.framework.CastContext): one
 * shared context whose session manager never holds a session, since no cast device is reachable
 * here. As in the SDK, the first getSharedInstance reads the app's OptionsProvider from the
 * manifest meta-data OPTIONS_PROVIDER_CLASS_NAME and keeps the options it gives; nothing is
 * discovered with them.
 */
public class CastContext {

    private static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    private final CastOptions castOptions;

    private CastContext(CastOptions castOptions) {
        this.castOptions = castOptions;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(optionsProvider(context).getCastOptions(context.getApplicationContext()));
        }
        return sharedInstance;
    }

    /** The shared context, made on the executor. */
    public static ResultTask getSharedInstance(Context context, Executor executor) {
        ResultTask task = new ResultTask();
        executor.execute(() -> {
            try {
                task.setResult(getSharedInstance(context));
            } catch (RuntimeException e) {
                task.setException(e);
            }
        });
        return task;
    }

    private static OptionsProvider optionsProvider(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_KEY);
            if (name == null) {
                throw new IllegalStateException("The OptionsProvider must be named in the manifest meta-data " + OPTIONS_PROVIDER_KEY + ".");
            }
            return (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
