/*
 * Runnable that performs one of fifteen unrelated deferred jobs, chosen by kind and applied to
 * payload, so one class can be posted to handlers, timers and executors. Kind 0 is what
 * RepeatingTask posts to the main looper to update ExpandedControlsActivity's seek bar. Other
 * kinds expire pending timers, RPCs and callbacks, clear a stale app set ID, record the app moving
 * to the background, force-release a wake lock, notify cancellation, settle a bottom sheet,
 * refresh an auth token, flush a queue, run shared work or run an EmojiLoader. Each branch casts
 * payload to the type its kind expects, so a mismatched pair fails with ClassCastException at run
 * time.
 */
package app.cast.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.code.app.mediaplayer.ExpandedControlsActivity;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.emoji.EmojiLoader;

import app.signals.SignalCallback;
import app.signals.SignalError;
import app.signals.SignalRequest;
import app.signals.SignalSession;

import app.support.Checks;
import app.support.RemoteMediaRequestBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import castcore.TimeoutTimer;

import analytics.AppLogger;
import analytics.Analytics;
import analytics.AppStateHolder;
import analytics.BackgroundEvent;
import analytics.EventSink;
import analytics.FeatureFlags;
import analytics.MeasurementImpl;
import analytics.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import tasks.Cancellable;
import tasks.CancelableTask;
import tasks.ResultTask;
import tasks.RpcChannel;

import app.tageditor.callbacks.MergeCallback;

import appset.AppSetIdContext;
import wakelock.TimedWakeLock;

import auth.AuthRefresher;
import auth.AuthToken;
import drag.DragHelper;
import errors.ErrorSink;
import flush.Flusher;
import holders.ContentBinding;
import holders.MeasurementOwner;
import pump.Pump;
import receiver.ReceiverOwner;
import receiver.ReceiverTask;
import reporting.ErrorReporter;
import shared.ResourceHolder;
import sources.TaskSource;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; the AppSetIdContext constructor fixes it at 3, and any value
     * outside 0 to 13 takes the default branch, which expects a Pump payload.
     */
    public final int kind;
    public final Object payload;

    public DispatchTask(Object task, int kind) {
        this.kind = kind;
        this.payload = task;
    }

    public DispatchTask(AppSetIdContext holder) {
        this.kind = 3;
        this.payload = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RepeatingTask task = (RepeatingTask) payload;
                // The payload is the posting RepeatingTask itself: its state holds the activity
                // and its manager is passed to the seek-bar update, which runs here on the main
                // thread.
                ExpandedControlsActivity activity = (ExpandedControlsActivity) task.state;
                int marker = ExpandedControlsActivity.CLASS_MARKER;
                activity.updateSeekBar(task.manager);
                break;
            case 1:
                TimeoutTimer timer = (TimeoutTimer) payload;
                // The requestId check and finish happen under the shared TimeoutTimer lock, so
                // they cannot interleave with other code holding it; a requestId of -1 skips
                // finishing, otherwise 15 is passed to finish.
                synchronized (TimeoutTimer.LOCK) {
                    if (timer.requestId != -1L) {
                        timer.finish(15);
                    }
                }
                break;
            case 2:
                RpcChannel channel = (RpcChannel) payload;
                // The warning is logged only when fail returns true.
                boolean callback = channel.fail(new IOException("TIMEOUT"));
                if (callback) {
                    Log.w("Rpc", "No response");
                }
                break;
            case 3:
                AppSetIdContext holder = (AppSetIdContext) payload;
                SharedPreferences prefs = holder.context.getSharedPreferences("app_set_id_storage", 0);
                // -1 stands for a missing last-used time; expiration then stays -1 and nothing is
                // cleared.
                long lastUsedTime = prefs.getLong("app_set_id_last_used_time", -1L);
                long expiration = -1L;
                if (lastUsedTime != -1L) {
                    // 390 days after the last use.
                    expiration = lastUsedTime + 33696000000L;
                }
                // Example: a last use at time T expires at T plus 33696000000 ms, and any run
                // after that removes both the ID and its timestamp.
                if (expiration != -1L && System.currentTimeMillis() > expiration) {
                    Context conntext = holder.context;
                    SharedPreferences.Editor editor = conntext.getSharedPreferences("app_set_id_storage", 0).edit();
                    // Each removal is committed synchronously and on its own, so a failure to
                    // clear the ID is logged but does not stop the timestamp from being removed.
                    if (!editor.remove("app_set_id").commit()) {
                        String parameter = String.valueOf(conntext.getPackageName());
                        Log.e("AppSet", parameter.length() != 0 ? "Failed to clear app set ID generated for App ".concat(parameter) : new String("Failed to clear app set ID generated for App "));
                    }
                    SharedPreferences.Editor remove = prefs.edit();
                    SharedPreferences.Editor timeEditor = remove.remove("app_set_id_last_used_time");
                    if (!timeEditor.commit()) {
                        String parameter2 = String.valueOf(conntext.getPackageName());
                        Log.e("AppSet", parameter2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(parameter2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            case 4:
                SignalError runtimeErr = new SignalError(4, "Web view timed out.");
                SignalRequest signalRequest = (SignalRequest) payload;
                AtomicReference ref = signalRequest.pendingCallback;
                // getAndSet(null) claims the pending callback at most once, so if another path
                // already took it this timeout does nothing; otherwise the callback receives the
                // status of a SignalError with code 4.
                SignalCallback request = (SignalCallback) ref.getAndSet(null);
                if (request != null) {
                    request.deliver(runtimeErr.toStatus());
                }
                break;
            case 5:
                ReceiverTask task2 = (ReceiverTask) payload;
                ReceiverOwner owner = task2.owner;
                // Kotlin parameter checks on the captured owner and context; either being null
                // throws before any work.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = task2.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                SignalSession session = owner.session;
                boolean hasChanged = false;
                // Refresh runs only when the owner has a session whose client reference is still
                // set; with no session or a cleared reference the job does nothing.
                if (session != null && session.client.reference.get() != null) {
                    hasChanged = true;
                }
                if (hasChanged) {
                    owner.refresh(context);
                }
                break;
            case 6:
                BackgroundEvent event = (BackgroundEvent) payload;
                MeasurementOwner owner2 = (MeasurementOwner) event.owner;
                long j = event.timestampMillis;
                ((MeasurementImpl) owner2.target).verifyState();
                AppLogger logger = ((Analytics) ((MeasurementImpl) owner2.target).host).logger;
                Analytics.checkLogger(logger);
                // The transition is logged, then the shared app state is marked backgrounded and
                // inBackground is set on the measurement object, with state verified before each
                // step.
                logger.mainLog.write("Application going to the background");
                AppStateHolder appState = ((Analytics) ((MeasurementImpl) owner2.target).host).appState;
                Analytics.checkState(appState);
                appState.backgrounded.set(true);
                ((MeasurementImpl) owner2.target).verifyState();
                ((MeasurementImpl) owner2.target).inBackground = true;
                // Unless the config is disabled, the scheduler held by the tracker is cancelled
                // before tracker.b receives the event's elapsed time and two false flags.
                if (!((Analytics) ((MeasurementImpl) owner2.target).host).config.isDisabled()) {
                    z3_2 tracker = ((MeasurementImpl) owner2.target).tracker;
                    long j2 = event.elapsedMillis;
                    ((Scheduler) tracker.Q).cancel();
                    ((MeasurementImpl) owner2.target).tracker.b(j2, false, false);
                }
                ((q9_2) p9_2.P.O.zza()).getClass();
                // With the BACKGROUND_TIMESTAMP flag on, only the timestamp goes to the detail
                // log; otherwise an _ab event with an empty bundle is logged to the event sink
                // under origin auto, stamped with timestampMillis.
                if (((Analytics) ((MeasurementImpl) owner2.target).host).config.isFlagEnabled(null, FeatureFlags.BACKGROUND_TIMESTAMP)) {
                    AppLogger logger2 = ((Analytics) ((MeasurementImpl) owner2.target).host).logger;
                    Analytics.checkLogger(logger2);
                    logger2.detailLog.writeValue(Long.valueOf(j), "Application backgrounded at: timestamp_millis");
                } else {
                    EventSink eventSink = ((Analytics) ((MeasurementImpl) owner2.target).host).eventSink;
                    Analytics.checkSink(eventSink);
                    Bundle  bundle = new Bundle ();
                    eventSink.logEvent("auto", "_ab", bundle, j);
                }
                break;
            case 7:
                TimedWakeLock wakeLock = (TimedWakeLock) payload;
                synchronized (wakeLock.lock) {
                    // Under the wake lock's own lock, a lock still held at timeout is logged with
                    // its tag and its held state cleared; if it still reports held after that,
                    // count is forced to 1 before releaseLock is called.
                    if (wakeLock.isHeld()) {
                        String logPrefix = String.valueOf(wakeLock.tag);
                        Log.e("WakeLock", logPrefix.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.clearHeld();
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.releaseLock();
                        }
                    }
                }
                break;
            case 8:
                CancelableTask task3 = (CancelableTask) payload;
                // The listener is read and invoked inside the task's lock, so onCanceled runs
                // while that lock is held; a null listener makes this a no-op.
                synchronized (task3.lock) {
                    Cancellable cancellable2 = ((CancelableTask) payload).listener;
                    if (cancellable2 != null) {
                        cancellable2.onCanceled();
                    }
                }
                break;
            case 9:
                RemoteMediaRequestBuilder builder = (RemoteMediaRequestBuilder) payload;
                // pending is cleared first; while the drag helper is still settling, settling
                // restarts toward targetState, and otherwise sheet.D receives targetState only
                // when sheet.K equals 2.
                builder.pending = false;
                BottomSheetBehavior<?> sheet = ((BottomSheetBehavior<?>) builder.behavior);
                DragHelper dragHelper = sheet.L;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    builder.startSettling(builder.targetState);
                    break;
                }
                BottomSheetBehavior<?> sheet2 = ((BottomSheetBehavior<?>) builder.behavior);
                if (sheet2.K == 2) {
                    BottomSheetBehavior<?> sheet3 = ((BottomSheetBehavior<?>) builder.behavior);
                    sheet3.D(builder.targetState);
                }
                break;
            case 10:
                ContentBinding binding = (ContentBinding) payload;
                ((ThreadLocal) binding.insideCall).set(Boolean.TRUE);
                break;
            case 11:
                AuthRefresher refresher = (AuthRefresher) payload;
                boolean refresh = refresher.isEnabled();
                if (refresh) {
                    AuthToken authToken = refresher.tokenStore.current();
                    refresher.clock.getClass();

                    Date current = new Date(System.currentTimeMillis());
                    // Date.before is strict: with expiresAt one minute ahead only scheduleRefresh
                    // runs, while at or after expiresAt both tasks are started, joined with
                    // whenAll, merged by MergeCallback on the refresher's executor, and a listener
                    // on that result runs on the same executor.
                    boolean isCurrent = current.before(authToken.expiresAt);
                    if (isCurrent) {
                        refresher.scheduleRefresh();
                    } else {
                        TaskSource taskSource = (TaskSource) refresher.taskSource;
                        ResultTask accessTask = taskSource.accessTask();
                        ResultTask refreshTask = taskSource.refreshTask();
                        ResultTask tasks = Checks.whenAll(accessTask, refreshTask);
                        MergeCallback token = new MergeCallback(8, refresher, accessTask, refreshTask);
                        ScheduledExecutorService executorService = refresher.executor;
                        ResultTask accessRefreshTask = tasks.continueOn(executorService, token);
                        ResultTask accessRefreshZipTask = Checks.whenAll(accessRefreshTask);
                        accessRefreshZipTask.addListener(executorService, new androidx.fragment.app.f_2(refresher, accessRefreshTask, 25));
                    }
                }
                break;
            case 12:
                Flusher flusher = (Flusher) payload;
                flusher.queue.flush();
                break;
            case 13:
                try {
                    ((ResourceHolder) payload).work.run();
                } finally {
                    ResourceHolder shareResouce2 = (ResourceHolder) payload;
                    shareResouce2.completion.signal();
                }
                break;
            default:
                try {
                    ((EmojiLoader) ((Pump) payload).loader).load();
                } catch (IOException loadErr) {
                    Pump pump1 = (Pump) payload;
                    ((ErrorReporter) (ErrorSink) pump1.errorSink).getClass();

                    loadErr.printStackTrace();
                }
                break;
        }
    }
}
