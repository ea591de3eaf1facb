package com.bumptech.glide;

import android.content.Context;

import app.di2.AppComponent;

import com.code.app.MainApplication;

/**
 * Context helpers under this name: getAppComponent is the application's component graph, or null
 * when the context does not belong to the app's own Application.
 */
public final class ContextExtensions {

    private ContextExtensions() {
    }

    public static AppComponent getAppComponent(Context context) {
        // Activities and services resolve to their Application here, so any of the app's contexts
        // finds the graph.
        Context application = context.getApplicationContext();
        return application instanceof MainApplication ? ((MainApplication) application).appComponent : null;
    }
}
