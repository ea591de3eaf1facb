/*
 * Supplies the Cast framework configuration. When Play Services reports success, the first call
 * builds full options with a media notification and an expanded-controls target. It stores them in
 * a static cache and requests the shared CastContext on a single-thread executor, with its
 * callbacks run on the main thread. If the check fails or throws, nothing is cached, and each call
 * returns freshly built minimal options with no receiver ID.
 */
package com.code.app.mediaplayer;

import android.content.Context;

import androidx.recyclerview.widget.n0_2;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.cast.zzeq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cache.CastOptionsCache;

import app.ads3.RxCallbackAdapter;

import cast.framework.CastOptions;
import cast.framework.OptionsProvider;
import cast.framework.SessionProvider;

import castmedia.CastMediaOptions;
import castmedia.NotificationOptions;
import castmedia.NotificationOptionsBuilder;

import executors.MainThreadExecutor;

import listeners.CastContextCallback;
import listeners.Refresher;

import app.cast.session.SessionParams;

import tasks.TaskExecutors;

import xe.ResultTask;

public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returns null, so no providers are added to the default one.
        return null;
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        // The full options are built once, and only when Play Services is available
        if (CastOptionsCache.castOptions == null) {
            // The same activity name is the notification's tap target and the media options'
            // expanded-controller activity.
            String name = ExpandedControlsActivity.class.getName();
            boolean playServicesAvailable;
            try {
                // Status 0 is ConnectionResult.SUCCESS. Any other status, or an exception, counts
                // as unavailable, which leaves the cache empty so the check repeats on the next
                // call.
                playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
            } catch (Throwable e) {
                n0_2.r();
                playServicesAvailable = false;
            }
            if (playServicesAvailable) {
                ArrayList actions = new ArrayList();
                actions.add("com.google.android.gms.cast.framework.action.SKIP_PREV");
                actions.add("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK");
                actions.add("com.google.android.gms.cast.framework.action.SKIP_NEXT");
                actions.add("com.google.android.gms.cast.framework.action.STOP_CASTING");
                // Indices 1 and 3 choose TOGGLE_PLAYBACK and STOP_CASTING for the compact
                // notification view.
                int[] compatIndices = {1, 3};
                NotificationOptionsBuilder builder = new NotificationOptionsBuilder();
                int size = actions.size();
                // Fewer actions than compat indices, or an index outside [0, size-1], throws
                // IllegalArgumentException. With four actions and indices 1 and 3, neither check
                // fires.
                if (2 > size) {
                    throw new IllegalArgumentException(String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.", Integer.valueOf(2), Integer.valueOf(size)));
                }
                for (int i = 0; i < 2; i++) {
                    int index = compatIndices[i];
                    if (index < 0 || index >= size) {
                        throw new IllegalArgumentException(String.format(Locale.ROOT, "Index %d in compatActionIndices out of range: [0, %d]", Integer.valueOf(index), Integer.valueOf(size - 1)));
                    }
                }
                // Copies are handed over so that the builder does not share the local list and
                // array.
                builder.actions = new ArrayList(actions);
                builder.compatActionIndices = Arrays.copyOf(compatIndices, 2);
                builder.targetActivityClassName = name;
                NotificationOptions notificationOptions = builder.build();
                new NotificationOptionsBuilder().build();
                CastMediaOptions castMediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", name, null, notificationOptions, false, true);
                ArrayList supportedNamespaces = new ArrayList();
                SessionParams sessionParams = new SessionParams();
                ArrayList extraList = new ArrayList();
                zzeq zzb = zzeq.zzb(castMediaOptions);
                Object mediaOptions;
                // When wrapping the media options yields null, default media options with no
                // expanded-controller activity and a default notification are used instead.
                if (zzb != null) {
                    mediaOptions = zzb.zza();
                } else {
                    NotificationOptions defaultNotificationOptions = new NotificationOptionsBuilder().build();
                    mediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, defaultNotificationOptions, false, true);
                }
                // Stored before the CastContext request starts, so a failing request does not undo
                // the cache.
                CastOptionsCache.castOptions = new CastOptions("CC1AD845", supportedNamespaces, true, sessionParams, true, (CastMediaOptions) mediaOptions, true, 0.05000000074505806d, false, false, false, extraList, true, 0, false);
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                try {
                    // A throw from requesting the shared CastContext is caught here and leaves the
                    // cached options in place.
                    ResultTask task = CastContext.getSharedInstance(context.getApplicationContext(), executorService);
                    RxCallbackAdapter successListener = new RxCallbackAdapter(1, CastContextCallback.INSTANCE);
                    MainThreadExecutor mainThread = TaskExecutors.mainThread;
                    task.addOnSuccessListener(mainThread, successListener);
                    task.addOnFailureListener(mainThread, new Refresher(5));
                } catch (Throwable e) {
                    n0_2.r();
                }
            }
        }
        CastOptions castOptions = CastOptionsCache.castOptions;
        // Reached only when Play Services was unavailable; these fallback options are rebuilt on
        // every such call.
        if (castOptions == null) {
            ArrayList supportedNamespaces = new ArrayList();
            SessionParams sessionParams = new SessionParams();
            ArrayList extraList = new ArrayList();
            NotificationOptions notificationOptions = new NotificationOptionsBuilder().build();
            CastMediaOptions castMediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, notificationOptions, false, true);
            castOptions = new CastOptions(null, supportedNamespaces, false, sessionParams, true, castMediaOptions, true, 0.05000000074505806d, false, false, false, extraList, true, 0, false);
        }
        return castOptions;
    }
}
