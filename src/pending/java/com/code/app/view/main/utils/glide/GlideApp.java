package com.code.app.view.main.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import app.image.transform.HardwareConfigState;

import java.io.File;

import o5.Util;

/**
 * Static entry points that forward to Glide, casting the results to GlideRequests.
 */
public final class GlideApp {
    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        HardwareConfigState hardwareConfigState = HardwareConfigState.getInstance();
        // Throws unless called on the main thread, so the flag is never set from a worker.
        Util.assertMainThread();
        hardwareConfigState.isHardwareConfigAllowedByAppState.set(true);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder glideBuilder) {
        // The module is looked up before taking the lock, so the lock only covers teardown and
        // init.
        GeneratedAppGlideModule module = Glide.getAnnotationGeneratedGlideModule(context);
        synchronized (Glide.class) {
            // An existing instance is torn down first, so only one Glide singleton is ever live.
            if (Glide.glide != null) {
                Glide.tearDown();
            }
            Glide.initializeGlide(context, glideBuilder, module);
        }
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        synchronized (Glide.class) {
            if (Glide.glide != null) {
                Glide.tearDown();
            }
            // Installs the given instance as is, without running module setup.
            Glide.glide = glide;
        }
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    public static GlideRequests with(Context context) {
        // Requests are tied to the retriever's handling of this context, not to a view or
        // fragment.
        return (GlideRequests) Glide.getRetriever(context).get(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    @Deprecated
    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.getRetriever(activity).get(activity);
    }

    public static GlideRequests with(FragmentActivity fragmentActivity) {
        return (GlideRequests) Glide.getRetriever(fragmentActivity).get(fragmentActivity);
    }

    @Deprecated
    public static GlideRequests with(Fragment fragment) {
        // The retriever is looked up from the fragment's activity, so this needs the fragment to
        // be attached.
        return (GlideRequests) Glide.getRetriever(fragment.getActivity()).get(fragment);
    }

    public static GlideRequests with(androidx.fragment.app.Fragment supportFragment) {
        return (GlideRequests) Glide.getRetriever(supportFragment.getContext()).get(supportFragment);
    }

    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    private GlideApp() {
    }
}
