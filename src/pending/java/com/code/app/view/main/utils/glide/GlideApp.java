/*
 * Static entry points that forward each call to Glide, casting the RequestManager from Glide.with
 * to GlideRequests. The class holds no state and cannot be instantiated. The casts succeed only
 * when Glide's request managers are GlideRequests instances; otherwise they throw
 * ClassCastException.
 */
package com.code.app.view.main.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;


import java.io.File;


public final class GlideApp {
    /**
     * Glide marks these calls as visible for tests, so the lint warning is suppressed on each
     * wrapper.
     */
    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /**
     * cacheName names a subfolder inside the app cache directory; Glide returns null when that
     * directory is unavailable.
     */
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder glideBuilder) {
        Glide.init(context, glideBuilder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * Each with overload ties requests to the lifecycle of its argument; the cast to GlideRequests
     * is the only addition.
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    @Deprecated
    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(FragmentActivity fragmentActivity) {
        return (GlideRequests) Glide.with(fragmentActivity);
    }

    @Deprecated
    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(androidx.fragment.app.Fragment supportFragment) {
        return (GlideRequests) Glide.with(supportFragment);
    }

    /**
     * Same as above, using Glide's default cache folder name.
     */
    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Private, so the class is reached only through its static methods.
     */
    private GlideApp() {
    }
}
