// Not-built remainder of the merged class app.bridge2.MultiTypeHandler: its ExoPlayer, Cast, ad-SDK,
// Firebase and analytics roles need classes that are not in the build; the storage chooser's default
// multi-select listener (kind 0) is in src/main/java.
package app.bridge2;

import adaptive.SampleStreamWrapper;
import adaptive.StreamingMediaPeriod;

import adcallbacks.ResultCallback;

import adresults.AdResult;

import adview.AdViewHolder;

import analytics.AnalyticsComponent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsService;
import analytics.EventInterceptor;
import analytics.EventRecorder;
import analytics.LogChannel;
import analytics.NetworkCallback;
import analytics.UploadHandler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import apierrors.StatusException;

import appset.AppSetIdProvider;

import audio.AudioRenderer;
import audio.SinkErrorRunnable;

import castimage.BitmapCallback;
import castimage.ImageUpdater;

import castlog.CastLogger;

import app.cast.session.QueueItem;

import cast.framework.CastContextHolder;
import cast.framework.Session;
import castsession.SessionListener;

import com.code.app.mediaplayer.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.internal.ads.b00;
import com.google.android.gms.internal.ads.b11;
import com.google.android.gms.internal.ads.jd1;
import com.google.android.gms.internal.ads.n60;
import com.google.android.gms.internal.ads.qw;
import com.google.android.gms.internal.ads.s50;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.cast.zzf;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.components.ComponentDiscoveryService;

import connection.StatusCode;

import crashreporting.TopicItem;

import eventsink.AnalyticsListener;

import fonts.FontCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;

import loaderrors.LoadException;

import loading.ErrorThrower;

import manifest.ManifestSource;

import mediasource.LoaderCallback;
import mediasource.SequenceableLoader;
import mediasource.TrackGroup;
import mediasource.TrackGroupArray;

import mediautil.CastSessionProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.NamedPreferences;

import app.support.Checks;

import tasks.AndroidComponent;
import tasks.Continuation;
import tasks.ResultTask;
import tasks.SuccessContinuation;
import tasks.Task;

import textlayout.AdSchedule;

import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.ViewCompatSupport;

// The kind field selects which role an instance plays; the payload is the object it works on.
public final class MultiTypeHandler implements SequenceableLoader, ErrorThrower, LoaderCallback, qw, b11, BitmapCallback, SessionListener, AndroidComponent, com.google.android.gms.common.internal.c_2, Continuation, EventInterceptor, NetworkCallback, InsetsListener, FontCallback, AnalyticsListener, ResultCallback, SuccessContinuation {
    /**
     * The object this instance works on; each method casts it to the single type that method
     * expects, so calling a method of a different role fails with ClassCastException. The
     * SwipeDismissBehavior constructor leaves it null.
     */
    public Object payload;
    /**
     * Only then reads this, telling 16 apart from every other value; the other methods depend on
     * payload's type alone.
     */
    public int kind;

    /**
     * The typed constructors fix kind from the argument type, for example 1 for an audio renderer
     * and 5 for a streaming media period, and delegate to the general constructor, which keeps the
     * argument itself as payload.
     */
    public MultiTypeHandler(AudioRenderer renderer) {
        this(renderer, 1);
    }
    public MultiTypeHandler(StreamingMediaPeriod period) {
        this(period, 5);
    }
    /**
     * The payload is a new preferences object over the application context, not the given context,
     * under a fixed name.
     */
    public MultiTypeHandler(Context context) {
        this.kind = 6;
        this.payload = new NamedPreferences(context.getApplicationContext(), "chartboost");
    }
    /**
     * Builds the queue item from the media info plus fixed defaults, among them NaN, positive
     * infinity and 0.0; validateMediaInfo checks such fields later.
     */
    public MultiTypeHandler(MediaInfo info) {
        this.kind = 11;
        this.payload = new QueueItem(info, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null);
    }
    /**
     * Same kind as the MediaInfo constructor; a malformed object makes QueueItem throw
     * JSONException to the caller.
     */
    public MultiTypeHandler(JSONObject object) throws JSONException {
        this.kind = 11;
        this.payload = new QueueItem(object);
    }
    public MultiTypeHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
    /**
     * Only configures the behavior: clamping 0.1 and 0.6 into the range 0 to 1 leaves them
     * unchanged. Payload stays null, so no payload-reading method works on such an instance.
     */
    public MultiTypeHandler(SwipeDismissBehavior behavior) {
        this.kind = 25;
        behavior.e = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.f = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.c = 0;
    }
    /**
     * The payload is the ComponentDiscoveryService Class object itself, not an instance.
     */
    public MultiTypeHandler() {
        this(ComponentDiscoveryService.class, 26);
    }

    /**
     * Copies the bundle, so puts or removes on the caller's bundle afterwards do not change the
     * values read by getRawParam and its callers.
     */
    public MultiTypeHandler(Bundle bundle) {
        this.kind = 29;
        this.payload = new Bundle(bundle);
    }

    public MultiTypeHandler(MaterialButtonToggleGroup toggleGroup) {
        this(toggleGroup, 23);
    }

    public MultiTypeHandler(Location location) {
        this.kind = 17;
        this.payload = location;
    }

    public MultiTypeHandler(ExpandedControlsActivity activity) {
        this.kind = 13;
        this.payload = activity;
    }

    // Throws a checked throwable from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Erasure makes the cast to T unchecked, so a checked throwable leaves without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(th), though
        // the method never returns normally.
        throw (T) th;
    }

    /**
     * Reports the owning media period, not the calling loader, to the period's callback, so the
     * callback sees the period as the source.
     */
    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        StreamingMediaPeriod holder = (StreamingMediaPeriod) this.payload;
        holder.callback.onContinueLoadingRequested(holder);
    }

    /**
     * The loader's own error is thrown first; only when it throws nothing is the stored manifest
     * error thrown. Checked throwables pass through rethrow unchanged.
     */
    @Override
    public final void maybeThrowError() {
        try {
            ((ManifestSource) this.payload).loader.maybeThrowError();
            LoadException error = ((ManifestSource) this.payload).manifestError;
            if (error != null) {
                throw error;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Accepts only a null or empty name; any other name throws IllegalStateException. The bundle
     * is recorded under the fixed origin "auto" and name "_err" with the current wall-clock time
     * and both flags true.
     */
    @Override
    public final void interceptEvent(String name, Bundle bundle) {
        if (!TextUtils.isEmpty(name)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder) this.payload;
        recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Forwards every argument unchanged to the upload handler.
     */
    @Override
    public final void onNetworkResponse(String name, int status, Throwable error, byte[] body, Map headers) {
        ((UploadHandler) this.payload).handleResponse(name, status, error, body, headers);
    }

    /**
     * Returns the smallest position among loaders, skipping Long.MIN_VALUE, which marks a loader
     * with no further position; if every loader reports it or the array is empty, the result is
     * Long.MIN_VALUE. Example: 5000, MIN_VALUE and 3000 give 3000.
     */
    @Override
    public final long getNextLoadPositionUs() {
        long result;
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) this.payload) {
            long position = loader.getNextLoadPositionUs();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        if (min == Long.MAX_VALUE) {
            result = Long.MIN_VALUE;
        } else {
            result = min;
        }
        return result;
    }

    /**
     * Ignores its input and returns an already completed task with result true.
     */
    @Override
    public final ResultTask thenOnSuccess(Object obj) {
        return Checks.forResult(true);
    }

    /**
     * Repeats rounds until one makes no progress. Each round loads the loaders at the lowest next
     * position plus any unfinished loader at or behind positionUs. Example: positionUs 4000,
     * loaders at 3000 and 6000: the first round loads only the 3000 one; if it moves to 5000, it
     * is the new minimum and loads again. Returns the progress so far once every loader reports
     * Long.MIN_VALUE.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            madeProgressThisIteration = false;
            for (SequenceableLoader loader : (SequenceableLoader[]) this.payload) {
                long loaderPositionUs = loader.getNextLoadPositionUs();
                if (loaderPositionUs == nextLoadPositionUs || (loaderPositionUs != Long.MIN_VALUE && loaderPositionUs <= positionUs)) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    /**
     * Recalculates with false only when updateTypeface returns true; otherwise the call does
     * nothing.
     */
    @Override
    public final void applyFont(Typeface typeface) {
        boolean z;
        AdSchedule adSchedule;
        AdSchedule adSchedule2 = (AdSchedule) this.payload;
        if (adSchedule2.updateTypeface(typeface)) {
            adSchedule = (AdSchedule) this.payload;
            z = false;
        } else {
            return;
        }
        adSchedule.recalculate(z);
    }

    /**
     * True as soon as any loader is loading; an empty array gives false.
     */
    @Override
    public final boolean isLoading() {
        boolean z = false;
        for (SequenceableLoader loader : (SequenceableLoader[]) this.payload) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return z;
    }

    /**
     * Forwards the failure to the payload unchanged.
     */
    @Override
    public final void onConnectionFailed(StatusCode connectionResult) {
        ((com.google.android.gms.common.api.internal.m_2) this.payload).onConnectionFailed(connectionResult);
    }

    /**
     * Finishes the activity when the session ends, whatever the error code; the other session
     * callbacks below do nothing.
     */
    @Override
    public final void onSessionEnded(Session session, int error) {
        ((ExpandedControlsActivity) this.payload).finish();
    }

    @Override
    public final void onSessionEnding(Session session) {
    }

    @Override
    public final void onSessionResumeFailed(Session session, int error) {
    }

    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
    }

    @Override
    public final void onSessionResuming(Session session, String sessionId) {
    }

    @Override
    public final void onSessionStartFailed(Session session, int error) {
    }

    @Override
    public final void onSessionStarted(Session session, String sessionId) {
    }

    @Override
    public final void onSessionStarting(Session session) {
    }

    @Override
    public final void onSessionSuspended(Session session, int reason) {
    }

    /**
     * Treats the task result as a Bundle and hands it to the object built from the holder's
     * context, cast options, media router, helper and analytics fields.
     */
    @Override
    public final void onSuccess(Object obj) {
        CastContextHolder castContextHolder = (CastContextHolder) this.payload;
        Bundle bundle = (Bundle) obj;
        zzf.zza(castContextHolder.context, castContextHolder.castOptions, castContextHolder.mediaRouter, castContextHolder.castHelper, castContextHolder.castAnalytics).zzc(bundle);
    }

    /**
     * Keeps the insets only when the layout fits system windows, otherwise null. p0 is replaced
     * and a layout requested only when the value differs by reference and by equals, so repeated
     * equal insets cause no relayout. The returned insets are always consumed.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.payload;
        WeakHashMap weakHashMap = ViewCompatSupport.viewMap;
        InsetsCompat newInsets = null;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        }
        if (collapsingToolbarLayout.p0 != newInsets && !Objects.equals(collapsingToolbarLayout.p0, newInsets)) {
            collapsingToolbarLayout.p0 = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return insets.impl.consumeInsets();
    }

    /**
     * Under the listener's lock, passes it a new s50 made from the throwable's message, which may
     * be null, and 1.
     */
    @Override
    public final void r(Throwable th) {
        jd1 listener = (n60) this.payload;
        String message = th.getMessage();
        synchronized (listener) {
            listener.d1(new s50(message, 1));
        }
    }

    /**
     * For kind 16, a successful or canceled task, or a failure not caused by StatusException,
     * passes through unchanged. Codes 43001, 43002, 43003 and 17 switch to the fallback request,
     * 43000 and 15 become failed tasks with fixed messages, and any other code passes through.
     * Example: code 17 returns provider.fallback.requestInfo(). Every other kind copies the
     * payload collection into a new list and returns it as a completed task.
     */
    @Override
    public final Object then(Task task) {
        List list;
        switch (this.kind) {
            case 16:
                AppSetIdProvider provider = (AppSetIdProvider) this.payload;
                if (task.isSuccessful() || ((ResultTask) task).canceled) {
                    return task;
                }
                Exception e = task.getException();
                if (!(e instanceof StatusException)) {
                    return task;
                }
                int statusCode = ((StatusException) e).status.statusCode;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        Exception Exception = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                        return Checks.forException(Exception);
                    } else if (statusCode != 15) {
                        return task;
                    } else {
                        Exception Exception2 = new Exception("The operation to get app set ID timed out. Please try again later.");
                        return Checks.forException(Exception2);
                    }
                }
                return provider.fallback.requestInfo();
            default:
                list = new ArrayList();
                list.addAll((Collection) this.payload);
                return Checks.forResult(list);
        }
    }

    /**
     * Same rule as getNextLoadPositionUs applied to buffered positions: the smallest value other
     * than Long.MIN_VALUE, or Long.MIN_VALUE when no loader has one.
     */
    @Override
    public final long getBufferedPositionUs() {
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) this.payload) {
            long position = loader.getBufferedPositionUs();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /**
     * Logs the bundle under the fixed origin "clx" and name "_ae".
     */
    @Override
    public final void onAnalyticsEvent(Bundle bundle) {
        ((TopicItem) this.payload).logEvent("clx", "_ae", bundle);
    }

    /**
     * Ignores all four arguments and notifies the listener only when one is set.
     */
    @Override
    public final void onResult(String name, int code, String detail, boolean flag) {
        xv listener = ((AdViewHolder) this.payload).listener;
        if (listener != null) {
            listener.R();
        }
    }

    /**
     * Passes the same position to every loader in array order.
     */
    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (SequenceableLoader loader : (SequenceableLoader[]) this.payload) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Always passes the fixed value 3 along with the bitmap.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ImageUpdater updater = (ImageUpdater) this.payload;
        CastLogger logger = ImageUpdater.logger;
        updater.updateImage(bitmap, 3);
    }

    /**
     * Like r, but under the listener's lock wraps the object, cast to AdResult, with 15.
     */
    @Override
    public final void zzb(Object obj) {
        jd1 listener = (n60) this.payload;
        AdResult result = (AdResult) obj;
        synchronized (listener) {
            listener.d1(new b00(result, 15));
        }
    }

    /**
     * True when "gcm.n.e" or its long form "gcm.notification.e" holds exactly "1"; the short key
     * is checked first, and a missing key counts as false.
     */
    public static boolean hasLocalNotificationFlag(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }
    /**
     * Removes the six-character "gcm.n." prefix, so "gcm.n.title" becomes "title"; any other
     * string, including the long "gcm.notification." form, comes back unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }
    /**
     * Checks in order: media present, startTime NaN or not negative, playbackDuration not NaN,
     * preloadTime neither NaN nor negative; the first failure throws IllegalArgumentException.
     * Infinite values pass. On success the payload item itself is returned.
     */
    public final QueueItem validateMediaInfo() {
        if (((QueueItem) this.payload).media == null) {
            throw new IllegalArgumentException("media cannot be null.");
        } else if (Double.isNaN(((QueueItem) this.payload).startTime) || ((QueueItem) this.payload).startTime >= 0.0d) {
            if (Double.isNaN(((QueueItem) this.payload).playbackDuration)) {
                throw new IllegalArgumentException("playbackDuration cannot be NaN.");
            } else if (Double.isNaN(((QueueItem) this.payload).preloadTime) || ((QueueItem) this.payload).preloadTime < 0.0d) {
                throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
            } else {
                return (QueueItem) this.payload;
            }
        } else {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
    }
    /**
     * "1" or "true" in any letter case gives true; a missing key, "0" or "yes" gives false.
     */
    public final boolean getBooleanParam(String key) {
        String rawParam = getRawParam(key);
        if ("1".equals(rawParam) || Boolean.parseBoolean(rawParam)) {
            return true;
        }
        return false;
    }
    /**
     * A non-empty raw value wins. Otherwise the value under key + "_loc_key" names a string
     * resource in packageName, and the JSON array under key + "_loc_args" supplies format
     * arguments as strings. Example: no raw "gcm.n.title", "gcm.n.title_loc_key" set to "greeting"
     * and args ["x"] give getString(id, "x"). A missing loc key, an unknown resource or a missing
     * format argument yields null, the last two with a warning.
     */
    public final String getLocalizedParam(Resources resources, String packageName, String key) {
        String rawParam = getRawParam(key);
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam;
        }
        String locKey = getRawParam(key + "_loc_key");
        String localized = null;
        if (!TextUtils.isEmpty(locKey)) {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            if (identifier == 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(stripGcmPrefix(key + "_loc_key"));
                sb.append(" resource not found: ");
                sb.append(key);
                sb.append(" Default value will be used.");
                Log.w("NotificationParams", sb.toString());
            } else {
                JSONArray jsonArrayParam = getJsonArrayParam(key + "_loc_args");
                String[] strArr;
                if (jsonArrayParam == null) {
                    strArr = null;
                } else {
                    int length = jsonArrayParam.length();
                    strArr = new String[length];
                    int i = 0;
                    while (i < length) {
                        strArr[i] = jsonArrayParam.optString(i);
                        i++;
                    }
                }
                if (strArr == null) {
                    localized = resources.getString(identifier);
                } else {
                    try {
                        localized = resources.getString(identifier, strArr);
                    } catch (MissingFormatArgumentException e) {
                        String stripGcmPrefix = stripGcmPrefix(key);
                        String arrays = Arrays.toString(strArr);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Missing format argument for ");
                        sb2.append(stripGcmPrefix);
                        sb2.append(": ");
                        sb2.append(arrays);
                        sb2.append(" Default value will be used.");
                        Log.w("NotificationParams", sb2.toString(), e);
                    }
                }
            }
        }
        return localized;
    }
    /**
     * Looks the key up as given; when it is absent and starts with "gcm.n.", the long
     * "gcm.notification." form is used if present. Example: with only "gcm.notification.body" set,
     * "gcm.n.body" reads that value. Otherwise getString returns null for the missing key.
     */
    public final String getRawParam(String str) {
        if (!((Bundle) this.payload).containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) this.payload).containsKey(replace)) {
                str = replace;
            }
        }
        return ((Bundle) this.payload).getString(str);
    }
    /**
     * Null for a missing or empty value; a value Integer.parseInt rejects, such as "1.5", logs a
     * warning and also gives null, while "12" gives 12.
     */
    public final Integer getIntegerParam(String key) {
        String rawParam = getRawParam(key);
        if (!TextUtils.isEmpty(rawParam)) {
            try {
                return Integer.parseInt(rawParam);
            } catch (NumberFormatException e) {
                String stripGcmPrefix = stripGcmPrefix(key);
                StringBuilder sb = new StringBuilder();
                sb.append("Couldn't parse value of ");
                sb.append(stripGcmPrefix);
                sb.append("(");
                sb.append(rawParam);
                sb.append(") into an int");
                Log.w("NotificationParams", sb.toString());
                return null;
            }
        }
        return null;
    }
    /**
     * Null for a missing or empty value or for malformed JSON, the latter with a warning; a valid
     * value is parsed into a new array on each call.
     */
    public final JSONArray getJsonArrayParam(String key) {
        String rawParam = getRawParam(key);
        if (!TextUtils.isEmpty(rawParam)) {
            try {
                return new JSONArray(rawParam);
            } catch (JSONException e) {
                String stripGcmPrefix = stripGcmPrefix(key);
                StringBuilder sb = new StringBuilder();
                sb.append("Malformed JSON for key ");
                sb.append(stripGcmPrefix);
                sb.append(": ");
                sb.append(rawParam);
                sb.append(", falling back to default");
                Log.w("NotificationParams", sb.toString());
                return null;
            }
        }
        return null;
    }
    /**
     * Logs the error, then posts it to the dispatcher's handler when one exists; with no handler
     * the error is only logged.
     */
    public final void onAudioSinkError(Exception e) {
        CastSessionProxy.logError("MediaCodecAudioRenderer", e, "Audio sink error");
        q3_2 dispatcher = ((AudioRenderer) this.payload).eventDispatcher;
        Handler handler = (Handler) dispatcher.P;
        if (handler != null) {
            handler.post(new SinkErrorRunnable(dispatcher, e, 0));
        }
    }
    /**
     * Each call counts down pendingPrepareCount, and only a call that brings it to zero or below
     * builds the result. One pass sizes the array, a second copies groups in wrapper order.
     * Example: wrappers with 2 and 3 groups give 5 entries, the first wrapper's 2 first. The array
     * is stored on the period before onPrepared, so the callback can read it.
     */
    public final void buildTrackGroups() {
        int i = 0;
        int remaining = ((StreamingMediaPeriod) payload).pendingPrepareCount - 1;
        ((StreamingMediaPeriod) payload).pendingPrepareCount = remaining;
        if (remaining > 0) {
            return;
        }
        SampleStreamWrapper[] wrappers = ((StreamingMediaPeriod) payload).sampleStreamWrappers;
        int length = wrappers.length;
        int totalTrackGroups = 0;
        while (i < length) {
            wrappers[i].assertIsPrepared();
            totalTrackGroups += wrappers[i].trackGroups.length;
            i++;
        }
        TrackGroup[] trackGroups = new TrackGroup[totalTrackGroups];
        SampleStreamWrapper[] wrappers2 = ((StreamingMediaPeriod) payload).sampleStreamWrappers;
        int index = 0;
        for (SampleStreamWrapper wrapper : wrappers2) {
            wrapper.assertIsPrepared();
            int groupCount = wrapper.trackGroups.length;
            for (int j = 0; j < groupCount; j++) {
                wrapper.assertIsPrepared();
                trackGroups[index] = wrapper.trackGroups.get(j);
                index++;
            }
        }
        ((StreamingMediaPeriod) payload).trackGroups = new TrackGroupArray(trackGroups);
        ((StreamingMediaPeriod) this.payload).callback.onPrepared((StreamingMediaPeriod) payload);
    }
    /**
     * Keeps only keys starting with "google.c.a." plus "from". Iterating the original's key set
     * while removing from the copy avoids changing the set being iterated.
     */
    public final Bundle copyFilteredBundle() {
        Bundle bundle = new Bundle((Bundle) this.payload);
        for (String str : ((Bundle) this.payload).keySet()) {
            boolean startsWith = true;
            if (!str.startsWith("google.c.a.")) {
                if (!str.equals("from")) {
                    startsWith = false;
                }
            }
            if (!startsWith) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    // Picks the log channel from the level and flags, then writes the message with up to three arguments.
    public final void logEvent(int level, String message, List<Object> args, boolean monitored, boolean service) {
        // Level 1 maps to debug, 2 to error, 4 to verbose, 5 to warn, and any other level to info.
        // For error and warn, monitored wins over service, and with neither the local channel is
        // used. Example: level 5, monitored false, service true picks warnService.
        int levelIndex = level - 1;
        AnalyticsLogger logger = ((AnalyticsService) ((AnalyticsComponent) this.payload).host).logger;
        LogChannel channel;
        switch (levelIndex) {
            case 0:
                AnalyticsService.ensureInitialized(logger);
                channel = logger.debug;
                break;
            case 1:
                if (monitored) {
                    AnalyticsService.ensureInitialized(logger);
                    channel = logger.errorMonitored;
                } else if (!service) {
                    AnalyticsService.ensureInitialized(logger);
                    channel = logger.errorLocal;
                } else {
                    AnalyticsService.ensureInitialized(logger);
                    channel = logger.errorService;
                }
                break;
            case 3:
                AnalyticsService.ensureInitialized(logger);
                channel = logger.verbose;
                break;
            case 4:
                if (monitored) {
                    AnalyticsService.ensureInitialized(logger);
                    channel = logger.warnMonitored;
                } else if (!service) {
                    AnalyticsService.ensureInitialized(logger);
                    channel = logger.warnLocal;
                } else {
                    AnalyticsService.ensureInitialized(logger);
                    channel = logger.warnService;
                }
                break;
            default:
                AnalyticsService.ensureInitialized(logger);
                channel = logger.info;
                break;
        }
        // One to three arguments go to the matching call; with none or more than three only the
        // message is written and the arguments are dropped.
        switch (args.size()) {
            case 1:
                channel.logOneArg(args.get(0), message);
                return;
            case 2:
                channel.logTwoArgs(args.get(0), message, args.get(1));
                return;
            case 3:
                channel.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                channel.log(message);
                return;
        }
    }

}
