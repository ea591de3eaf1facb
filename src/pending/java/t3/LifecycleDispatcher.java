// Not-built remainder of the merged class t3.LifecycleDispatcher: the kinds on ad and measurement
// internals of other areas. Kinds 0 (InterstitialController) and 1 (AudioPlayerService) are in
// src/main/java.
package t3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.code.app.mediaplayer.AudioPlayerService;
import com.google.android.gms.internal.ads.SessionTimer;
import com.google.android.gms.internal.measurement.ActivityCallbackTask;
import com.google.android.gms.internal.measurement.ActivityEventTask;
import com.google.android.gms.internal.measurement.AppMeasurementEvents;
import com.google.android.gms.internal.measurement.BundleWaiter;
import com.google.android.gms.internal.measurement.FlagsHolder;
import com.google.android.gms.internal.measurement.FlagsImpl;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;

import ep.Durations;

import fg.AppServices;

import gh.SystemTimeSource;

import app.task.DispatchRunnable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import dp.Duration;
import dp.TimeUnit;

import jg.AnalyticsBridge;
import jg.AnalyticsConnector;

import kg.AnalyticsNames;

import l0.ScreenTracker;

import qd.DeepLinkTask;

import re.AppConfig;
import re.BooleanFlag;
import re.EngagementTask;
import re.EngagementTracker;
import re.Flags;
import re.LifecycleTracker;
import re.Logger;
import re.MeasurementService;
import re.ScreenInfo;
import re.ScreenResetTask;
import re.ScreenStartTask;
import re.ScreenTask;
import re.ServiceHolder;
import re.TaskRunner;

import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;

import wh.SessionState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes every activity lifecycle callback by kind, and target must have the type that kind casts
 * to or a ClassCastException follows. 0 is InterstitialController, 1 AudioPlayerService, 2
 * AppMeasurementEvents, 3 ServiceHolder, 4 a Set of Intents, and any other value SessionTimer.
 */
public final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Each callback casts target to the type its kind expects. It is final and fixed at
     * construction.
     */
    public final Object target;
    /**
     * These switches have cases only for 2, 3 and 4. Every other kind reaches default, which casts
     * target to SessionTimer.
     */
    public final int kind;

    /**
     * Nothing ties kind to target's type here. A mismatch surfaces as a ClassCastException at the
     * first callback that casts.
     */
    public LifecycleDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            // Kind 1 refreshes the playback progress timer on resume and on stop. Its other
            // callbacks only check the argument.
            // Kind 2 only posts events, and the third argument tags the callback: 0 started, 1
            // resumed, 2 paused, 3 stopped, 4 destroyed.
            case 2:
            {
                // Only the task is built on the calling thread, and the tag 1 marks resume.
                target = this.target;
                ((AppMeasurementEvents)target).post(new ActivityEventTask(this, activity, 1));

                return;
            }
            case 3:
            {
                target = this.target;

                // Each component is passed to requireComponentInitialized before it is touched,
                // and the tracker, the lifecycle tracker and the task runners are all checked this
                // way.
                EngagementTracker engagementTracker = ((MeasurementService)((ServiceHolder) target).service).engagementTracker;
                MeasurementService.requireComponentInitialized(engagementTracker);

                ((MeasurementService) engagementTracker.service).clock.getClass();
                // elapsedRealtime is monotonic and counts deep sleep, so intervals survive
                // wall-clock changes. The getClass() call before it only forces a null check on
                // the clock.
                long now = SystemClock.elapsedRealtime();

                TaskRunner taskRunner = ((MeasurementService) engagementTracker.service).taskRunner;
                MeasurementService.requireInitialized(taskRunner);

                // The engagement task gets this resume timestamp with 0. Pause uses 1 with its own
                // timestamp.
                taskRunner.execute(new EngagementTask(engagementTracker, now, 0));

                LifecycleTracker lifecycleTracker = ((MeasurementService)((ServiceHolder)target).service).lifecycleTracker;
                MeasurementService.requireComponentInitialized(lifecycleTracker);

                // The nested synchronized on the same lock is reentrant in Java, so the inner
                // block does not deadlock.
                synchronized (lifecycleTracker.lock) {
                    // resumed is set before the activity comparison, so it is true whichever
                    // branch follows.
                    lifecycleTracker.resumed = true;
                    // Screen state is reset only when a different activity resumes. Resuming the
                    // same activity keeps it.
                    if (activity != lifecycleTracker.currentActivity) {
                        synchronized (lifecycleTracker.lock) {
                            lifecycleTracker.currentActivity = activity;
                            lifecycleTracker.paused = false;
                        }

                        // pendingScreen is cleared and a reset with 1 is queued only when the
                        // config is enabled and a different activity resumed.
                        if (((MeasurementService)lifecycleTracker.service).config.isEnabled()) {
                            lifecycleTracker.pendingScreen = null;
                            TaskRunner taskRunner2 = ((MeasurementService)lifecycleTracker.service).taskRunner;
                            MeasurementService.requireInitialized(taskRunner2);
                            taskRunner2.execute(new ScreenResetTask(lifecycleTracker, 1));
                        }

                    }
                }

                // With config disabled, the pending screen becomes current. With it enabled, the
                // screen is recomputed from this activity's recorded info.
                if (!((MeasurementService)lifecycleTracker.service).config.isEnabled()) {
                    // For example, with the config disabled and pendingScreen holding S,
                    // currentScreen becomes S and a ScreenResetTask with 0 is queued.
                    lifecycleTracker.currentScreen = lifecycleTracker.pendingScreen;
                    TaskRunner taskRunner2 = ((MeasurementService)lifecycleTracker.service).taskRunner;
                    MeasurementService.requireInitialized(taskRunner2);
                    taskRunner2.execute(new ScreenResetTask(lifecycleTracker, 0));
                } else {
                    // The screen comes from what was recorded for this activity, and setScreen is
                    // called with false.
                    ScreenInfo screenInfo = lifecycleTracker.screenInfoFor(activity);
                    lifecycleTracker.setScreen(activity, screenInfo, false);
                    ScreenTracker screenTracker = ((MeasurementService)lifecycleTracker.service).tracker();
                    ((MeasurementService)screenTracker.service).clock.getClass();
                    // A fresh timestamp is taken after setScreen, so the screen task does not
                    // reuse the engagement timestamp taken above.
                    long now2 = SystemClock.elapsedRealtime();
                    TaskRunner taskRunner2 = ((MeasurementService)screenTracker.service).taskRunner;
                    MeasurementService.requireInitialized(taskRunner2);
                    taskRunner2.execute(new ScreenTask(screenTracker, now2, 0));
                }

                return;
            }
            // Kind 4 ignores resume. It reacts only to create and pause.
            case 4:
                return;
            default:
            {
                // After a background stay longer than the timeout, resume flushes the session.
                Intrinsics.checkNotNullParameter(activity, "activity");

                // The elapsed time below is the current elapsedRealtime as a millisecond Duration
                // minus lastTimestamp, which pause last stored.
                SessionTimer sessionTimer = (SessionTimer) this.target;
                ((SystemTimeSource) sessionTimer.timeSource).getClass();

                // time elapsed since the last pause
                long elapsed = Duration.plus(
                        Durations.durationOf(SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS),
                        Duration.negate(sessionTimer.lastTimestamp));

                // The timeout is primary if positive and finite, else secondary if positive and
                // finite, else 30 minutes. Zero, negative or infinite values count as unset.
                SessionState sessionState = (SessionState)sessionTimer.stateHolder;
                Duration primaryTimeout = sessionState.primaryTimeout.get();
                long timeout;

                // A break keeps the primary value. For example, primary 0 and secondary 10 minutes
                // give 10 minutes, while primary null and secondary infinite give 30 minutes.
                timeoutFound: {
                    if (primaryTimeout != null) {
                        timeout = primaryTimeout.rawValue;
                        if (timeout > 0L && !Duration.isInfinite(timeout)) {
                            break timeoutFound;
                        }
                    }

                    Duration secondaryTimeout = sessionState.secondaryTimeout.get();
                    if (secondaryTimeout != null) {
                        timeout = secondaryTimeout.rawValue;
                        if (!(timeout > 0L && !Duration.isInfinite(timeout))) {
                            timeout = Durations.durationOfWhole(30, TimeUnit.MINUTES);
                        }
                    } else {
                        timeout = Durations.durationOfWhole(30, TimeUnit.MINUTES);
                    }
                }

                // The comparison is strictly greater. Paused at 1,000,000 ms and resumed at
                // 2,900,000 ms gives 1,900,000 ms, about 31.7 minutes, which exceeds the 30-minute
                // default and flushes. Exactly 30 minutes does not.
                if (Duration.compare(elapsed, timeout) > 0) {
                    // flush runs only when this resume crosses the timeout. An earlier resume
                    // leaves the session state untouched.
                    sessionTimer.flush();
                }

                return;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            case 2:
            {
                target = this.target;
                ((AppMeasurementEvents)target).post(new ActivityEventTask(this, activity, 2));
                return;
            }
            case 3:
            {
                target = this.target;

                // Pause updates the screen state before the engagement task, the reverse of the
                // order used on resume.
                LifecycleTracker lifecycleTracker = ((MeasurementService)((ServiceHolder)target).service).lifecycleTracker;
                MeasurementService.requireComponentInitialized(lifecycleTracker);

                // These flags change under the same lock that resume uses, so holders of the lock
                // see resumed and paused flip together.
                synchronized (lifecycleTracker.lock) {
                    lifecycleTracker.resumed = false;
                    lifecycleTracker.paused = true;
                }

                ((MeasurementService)lifecycleTracker.service).clock.getClass();
                // This timestamp serves the screen task only. The engagement task takes its own
                // later value.
                long now = SystemClock.elapsedRealtime();
                // A disabled config drops the current screen. An enabled one moves it to
                // previousScreen before clearing it.
                if (!((MeasurementService)lifecycleTracker.service).config.isEnabled()) {
                    lifecycleTracker.currentScreen = null;
                    TaskRunner taskRunner = ((MeasurementService) lifecycleTracker.service).taskRunner;
                    MeasurementService.requireInitialized(taskRunner);

                    taskRunner.execute(new ScreenTask(lifecycleTracker, now, 1));
                } else {
                    ScreenInfo screenInfo = lifecycleTracker.screenInfoFor(activity);
                    // previousScreen keeps the screen that was current before this pause, and
                    // ScreenStartTask gets this activity's screen info and the timestamp.
                    lifecycleTracker.previousScreen = lifecycleTracker.currentScreen;
                    lifecycleTracker.currentScreen = null;
                    TaskRunner taskRunner = ((MeasurementService) lifecycleTracker.service).taskRunner;
                    MeasurementService.requireInitialized(taskRunner);

                    taskRunner.execute(new ScreenStartTask(lifecycleTracker, screenInfo, now));
                }

                EngagementTracker engagementTracker = ((MeasurementService)((ServiceHolder)target).service).engagementTracker;
                MeasurementService.requireComponentInitialized(engagementTracker);

                ((MeasurementService) engagementTracker.service).clock.getClass();
                long now2 = SystemClock.elapsedRealtime();
                TaskRunner taskRunner = ((MeasurementService) engagementTracker.service).taskRunner;
                MeasurementService.requireInitialized(taskRunner);

                // The engagement task is tagged 1 for pause.
                taskRunner.execute(new EngagementTask(engagementTracker, now2, 1));
                return;
            }
            case 4:
            {
                target = this.target;

                // Kind 4 forgets an Intent only when its activity is finishing. Until then, a
                // later onActivityCreated with the same Intent finds it present and skips logging.
                Set<Intent> set = (Set<Intent>)target;
                // A pause without finishing, such as moving to another activity, keeps the Intent
                // in the set.
                if (activity.isFinishing()) {
                    set.remove(activity.getIntent());
                }

                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(activity, "activity");

                // The activity is null-checked before the timestamp is stored.
                SessionTimer sessionTimer = (SessionTimer) this.target;
                ((SystemTimeSource) sessionTimer.timeSource).getClass();

                // Pause records the monotonic timestamp that the next resume measures background
                // time against.
                sessionTimer.lastTimestamp = Durations.durationOf(SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS);

                return;
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        Object target;
        // The field kind is read directly here, and the behaviour is the same as with the local
        // copy used elsewhere.
        switch (kind) {
            case 2: {
                target = this.target;
                ((AppMeasurementEvents) target).post(new ActivityEventTask(this, activity, 4));
                return;
            }
            case 3: {
                target = this.target;

                LifecycleTracker lifecycleTracker = ((MeasurementService)((ServiceHolder) target).service).lifecycleTracker;
                MeasurementService.requireComponentInitialized(lifecycleTracker);
                // The comparison is by reference and runs under the tracker lock, like the writes
                // on resume.
                synchronized (lifecycleTracker.lock) {
                    // Only the tracked activity clears currentActivity; destroying another
                    // activity leaves it.
                    if (activity == lifecycleTracker.currentActivity) {
                        lifecycleTracker.currentActivity = null;
                    }
                }

                // The per-activity screen entry is dropped on destroy, so the map does not keep
                // destroyed activities.
                if (((MeasurementService)lifecycleTracker.service).config.isEnabled()) {
                    // With the config disabled, the map is left as it is.
                    lifecycleTracker.activityScreens.remove(activity);
                }

                return;
            }
            case 4: {
                return;
            }
            default: {
                // The default kind only null-checks the activity on destroy.
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        switch (kind) {
            // Start is posted with tag 0, and no other kind acts on start.
            case 2:
                Object target = this.target;
                ((AppMeasurementEvents)target).post(new ActivityEventTask(this, activity, 0));
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Object target;
        switch (kind) {
            // Stop is posted with tag 3. Kinds 3 and 4 do nothing, and default only checks the
            // argument.
            case 2: {
                target = this.target;

                ((AppMeasurementEvents) target).post(new ActivityEventTask(this, activity, 3));
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            // Creation posts an ActivityCallbackTask carrying the saved-state bundle, which may be
            // null.
            case 2:
                target = this.target;
                ((AppMeasurementEvents)target).post(new ActivityCallbackTask(this, bundle, activity));
                return;
            case 3:
            {
                target = this.target;
                // Errors from deep-link handling are logged and swallowed. The finally block still
                // records the creation with the lifecycle tracker.
                try {
                    // A RuntimeException from requireInitialized is also caught below, where the
                    // logger is required again.
                    Logger logger = ((MeasurementService)((ServiceHolder)target).service).logger;
                    MeasurementService.requireInitialized(logger);

                    logger.debugLogger.log("onActivityCreated");
                    // A null Intent skips deep-link handling, but the finally block still runs.
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        FlagsHolder flagsHolder = FlagsHolder.INSTANCE;
                        ((FlagsImpl)flagsHolder.flagsProvider.get()).getClass();

                        Uri uri = null;
                        Uri intentUri;
                        AppConfig config = ((MeasurementService)((ServiceHolder)target).service).config;
                        BooleanFlag deepLinkFlag = Flags.DEEP_LINK;
                        // With the deep-link flag off, intent data is used as is. With it on,
                        // missing or non-hierarchical data falls back to the referral URL extra.
                        if (!config.isFlagEnabled(null, deepLinkFlag)) {
                            // With the flag off, uri and intentUri both hold the raw intent data.
                            uri = intent.getData();
                            intentUri = uri;
                        } else {
                            // Hierarchical intent data is used directly. Only null or opaque data
                            // reads the referral extra.
                            intentUri = intent.getData();
                            if (intentUri == null || !intentUri.isHierarchical()) {
                                // fall back to the Play Store referral URL
                                Bundle extras = intent.getExtras();
                                if (extras != null) {
                                    String referralUrl = extras.getString("com.android.vending.referral_url");
                                    if (!TextUtils.isEmpty(referralUrl)) {
                                        uri = Uri.parse(referralUrl);
                                    }
                                }
                                // uri stays null when there are no extras or the referral string
                                // is empty, so intentUri becomes null and handling ends.
                                intentUri = uri;
                            }
                        }

                        // Only hierarchical URIs go on, since getQueryParameter throws
                        // UnsupportedOperationException on opaque ones such as mailto:.
                        if (intentUri != null && intentUri.isHierarchical()) {
                            // The referrer record must be present before a deep-link task is
                            // queued.
                            MeasurementService.requireNotNull(((MeasurementService)((ServiceHolder)target).service).referrerRecord);

                            String referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
                            // Origin is "gs" only for these three exact referrer names. Any other
                            // or missing name gives "auto".
                            String eventOrigin = !"android-app://com.google.android.googlequicksearchbox/https/www.google.com"
                                    .equals(referrerName) && !"https://www.google.com".equals(referrerName) && !"android-app://com.google.appcrawler".equals(referrerName) ? "auto" : "gs";
                            // getQueryParameter returns the decoded value, or null when the URI
                            // has no "referrer" parameter.
                            String caller = intentUri.getQueryParameter("referrer");
                            // A null saved-state bundle marks a fresh creation rather than a
                            // recreation.
                            boolean isFirstLaunch = bundle == null;
                            TaskRunner taskRunner = ((MeasurementService)((ServiceHolder)target).service).taskRunner;
                            MeasurementService.requireInitialized(taskRunner);

                            // The task is queued, not run inline, so the callback returns before
                            // it does any work.
                            taskRunner.execute(new DeepLinkTask(this, isFirstLaunch, intentUri, eventOrigin, caller));
                        }
                    }

                } catch (RuntimeException e) {
                    Logger logger = ((MeasurementService)((ServiceHolder)target).service).logger;
                    MeasurementService.requireInitialized(logger);

                    // The exception is handed to the error logger along with the message.
                    logger.errorLogger.logWithValue(e, "Throwable caught in onActivityCreated");
                } finally {
                    LifecycleTracker lifecycleTracker = ((MeasurementService)((ServiceHolder)target).service).lifecycleTracker;
                    MeasurementService.requireComponentInitialized(lifecycleTracker);

                    // finally runs whether the try completes, the catch handles an error, or the
                    // catch itself throws, so creation is tracked in each of these cases.
                    lifecycleTracker.trackCreated(activity, bundle);
                }

                return;
            }
            case 4:
            {
                // Kind 4 uses target as a Set of Intents.
                Intent intent = activity.getIntent();
                // add returns false for an Intent already in the set, so each Intent is logged
                // once while present. A null Intent is skipped.
                boolean isNotificationIntent = intent != null && ((Set) this.target).add(intent);
                if (!isNotificationIntent) {
                    return;
                }

                // Up to API 25 the work is deferred to a later main-looper turn through
                // DispatchRunnable. Newer releases log immediately.
                if (Build.VERSION.SDK_INT <= 25) {
                    // The runnable gets this dispatcher, the Intent and 8, and runs on a later
                    // turn of the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new DispatchRunnable(this, intent, 8));
                    return;
                }

                // On API 26 and above the logging runs synchronously on the calling thread.
                logNotificationAnalytics(intent);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            case 2:
                // Blocks this callback until the posted task supplies a bundle or the 50 limit
                // given to awaitBundle passes. A null result leaves outState unchanged.
                BundleWaiter waiter = new BundleWaiter();
                target = this.target;
                ((AppMeasurementEvents)target).post(new ActivityCallbackTask(this, activity, waiter));
                // A null result, whether from the wait running out or from an empty reply, is
                // treated as nothing to add.
                Bundle savedState = waiter.awaitBundle(50L);
                if (savedState != null) {
                    // putAll copies every entry into outState, and an entry with the same key
                    // replaces what was there.
                    bundle.putAll(savedState);
                }

                return;
            case 3:
            {
                target = this.target;
                LifecycleTracker lifecycleTracker = ((MeasurementService)((ServiceHolder)target).service).lifecycleTracker;
                MeasurementService.requireComponentInitialized(lifecycleTracker);

                // Nothing is saved when disabled, with no outState, or with no screen recorded for
                // this activity.
                if (!((MeasurementService)lifecycleTracker.service).config.isEnabled()) {
                    return;
                }

                // A null outState ends the method before the screen map is read.
                if (bundle == null) {
                    return;
                }

                ScreenInfo screenInfo = (ScreenInfo)lifecycleTracker.activityScreens.get(activity);
                if (screenInfo == null) {
                    return;
                }

                // The id, name and referrer name are nested in their own bundle under one key of
                // outState.
                Bundle screenBundle = new Bundle();
                screenBundle.putLong("id", screenInfo.id);
                screenBundle.putString("name", screenInfo.name);
                screenBundle.putString("referrer_name", screenInfo.referrerName);
                bundle.putBundle("com.google.app_measurement.screen_service", screenBundle);
                return;
            }
            case 4:
            {
                return;
            }
            default:
                // Intrinsics.checkNotNullParameter throws NullPointerException when the activity
                // or outState is null.
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
        }
    }

    /**
     * The set takes its keys from a WeakHashMap, so membership uses Intent equals and hashCode.
     */
    public LifecycleDispatcher() {
        // Kind 4 gets a weak-keyed set, so remembered Intents do not stay reachable through it.
        this(Collections.newSetFromMap(new WeakHashMap()), 4);
    }

    /**
     * Acts only when the extras carry an analytics bundle whose first flag equals "1".
     */
    public static void logNotificationAnalytics(Intent intent) {
        // extras stays null when the Intent has no extras, when it lacks the
        // "gcm.n.analytics_data" bundle, or when reading throws.
        Bundle extras = null;

        // Reading extras can throw a RuntimeException. It is logged and treated as no data.
        try {
            Bundle extra = intent.getExtras();
            if (extra != null)
                extras = extra.getBundle("gcm.n.analytics_data");
        } catch (RuntimeException e) {
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        }

        if (extras != null) {
            // "1".equals(...) gives false for a missing value, so an absent flag counts as off.
            boolean trackNotifications = "1".equals(extras.getString("google.c.a.e"));
            if (trackNotifications) {
                // Only a second flag of "1" leads to the user property and campaign event. Log
                // level 3 is Log.DEBUG.
                boolean conversionTracking = "1".equals(extras.getString("google.c.a.tc"));
                // logs event for conversion tracked notifications
                if (conversionTracking) {
                    AppServices appServices = AppServices.getInstance();
                    // get may return null when no connector is registered, which leads to the
                    // warning branch.
                    AnalyticsConnector connector = (AnalyticsConnector)appServices.get(AnalyticsConnector.class);
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                    }

                    // Without a connector, only a warning is logged. The user property needs both
                    // origin and property allowed, but the campaign event is logged regardless.
                    // campaignKey may be null.
                    if (connector != null) {
                        // A missing c_id gives a null campaignKey, which goes into both the user
                        // property and the event bundle.
                        String campaignKey = extras.getString("google.c.a.c_id");
                        AnalyticsBridge bridge = (AnalyticsBridge)connector;
                        // The origin check comes first, and the user property check runs only when
                        // the origin is allowed.
                        boolean enabled = AnalyticsNames.isOriginAllowed("fcm");
                        if (enabled) {
                            boolean analyticsConnectorEnabled = AnalyticsNames.isUserPropertyAllowed("fcm", "_ln");
                            if (analyticsConnectorEnabled) {
                                AppMeasurementEvents events = (AppMeasurementEvents)bridge.wrapper.measurement;
                                // The user property is posted as a task and is not set on this
                                // thread.
                                events.post(new SetUserPropertyTask(events, "fcm", "_ln", campaignKey, true));
                            }
                        }

                        // The event bundle holds the fixed source and medium strings plus the
                        // campaign key.
                        Bundle updateBundle = new Bundle();
                        updateBundle.putString("source", "Firebase");
                        updateBundle.putString("medium", "notification");
                        updateBundle.putString("campaign", campaignKey);
                        // The event is logged under origin "fcm" with name "_cmp", whatever the
                        // user property checks decided.
                        bridge.logEvent("fcm", "_cmp", updateBundle);
                    } else {
                        Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                    }
                } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                }
                Intrinsics.checkNotNull(extras, "_no");
            }
        }
    }


}
