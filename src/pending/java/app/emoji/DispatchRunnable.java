// Not-built remainder of the merged class app.emoji.DispatchRunnable: the kinds on emoji, fragment,
// config, ad SDK and player internals of other areas. Kind 6 (the promotion dialog's first step) is
// in src/main/java.
package app.emoji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.fragment.app.a2_2;
import androidx.fragment.app.u1_2;
import androidx.recyclerview.widget.n0_2;

import dialogs.DialogHelper;

import collections.ArraySequence;
import collections.ImmutableSequence;

import com.code.app.view.main.lyriceditor.LyricSearchFragment;
import com.google.android.gms.internal.measurement.q3_2;
import com.onesignal.core.activities.PermissionsActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import config.ConfigListener;

import configstore.ConfigRepository;
import configstore.ConfigValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import player.FormatInfo;
import player.PeriodQueue;
import player.PlayerApi;
import player.SourceList;


import transport.Session;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred tasks, selected by taskKind, on its three captured arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values without a case, among them 6 and 13, reach the default
     * branch, which treats the arguments as a network failure to report.
     */
    public final int taskKind;
    /**
     * The three arguments carry no type and each branch casts them, so a task whose kind and
     * arguments don't match fails with ClassCastException only when it runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments as given, without checks; any validation happens in the branch that
     * runs.
     */
    public DispatchRunnable(int taskKind, Object first, Object second, Object third) {
        this.taskKind = taskKind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Logs a personalization assignment for one arm key at most once per distinct choice id.
     * Example: with personalization {"k": {"choiceId": "c1"}} and a non-empty values object, the
     * first call for "k" stores "c1" in the shared map and logs both events. A repeat with "c1"
     * returns early, and a later "c2" replaces the entry and logs again.
     */
    private void recordPersonalization() {
        ConfigListener listener = (ConfigListener) this.first;
        String armKey = (String) this.second;
        ConfigValue config = (ConfigValue) this.third;
        int repoVersion = ConfigRepository.VERSION;
        q3_2 request = listener.assignments;
        // The event logger comes from a lazy provider; when it yields null nothing is recorded and
        // the seen-choice map stays untouched.
        tracking.EventLogger analytics = (tracking.EventLogger) ((inject.LazyProvider) request.P).get();
        if (analytics != null) {
            JSONObject choices = config.personalization;
            // Any empty input stops the method: no personalization entries, no values, no choice
            // object for the arm key, or a blank choiceId.
            if (choices.length() >= 1) {
                JSONObject armValues = config.values;
                if (armValues.length() >= 1) {
                    org.json.JSONObject choice = choices.optJSONObject(armKey);
                    if (choice != null) {
                        String choiceId = choice.optString("choiceId");
                        if (!choiceId.isEmpty()) {
                            // The check and the store happen under a lock on the map itself, so
                            // two threads cannot both see the id as new; logging runs after the
                            // lock is released.
                            synchronized (((Map) request.Q)) {
                                if (choiceId.equals(((Map) request.Q).get(armKey))) {
                                    return;
                                }
                                ((Map) request.Q).put(armKey, choiceId);
                            }
                            Bundle assignment = new Bundle();
                            assignment.putString("arm_key", armKey);
                            // optString gives an empty string when the arm key has no value, and
                            // armIndex falls back to -1 when absent.
                            assignment.putString("arm_value", armValues.optString(armKey));
                            assignment.putString("personalization_id", choice.optString("personalizationId"));
                            assignment.putInt("arm_index", choice.optInt("armIndex", -1));
                            assignment.putString("group", choice.optString("group"));
                            // Assumes the logger is a DefaultEventLogger; any other implementation
                            // fails with ClassCastException here, after the choice id was already
                            // stored.
                            tracking.DefaultEventLogger logger = (tracking.DefaultEventLogger) analytics;
                            logger.logEvent("fp", "personalization_assignment", assignment);
                            Bundle idBundle = new Bundle();
                            idBundle.putString("_fpid", choiceId);
                            // A second event under the same origin carries only the choice id.
                            logger.logEvent("fp", "_fpc", idBundle);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            // Loads emoji metadata on the single-thread executor that runs this task. Every
            // outcome ends with that executor shut down: through ShutdownOnCompleteCallback once
            // loading finishes, or in the catch block if setup fails.
            case 0: {
                EmojiMetadataLoader loader = (EmojiMetadataLoader) this.first;
                ep.FragmentViewModels callback = (ep.FragmentViewModels) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;

                try {
                    EmojiCompatBase provider = security.CertificateChain.createConfig(loader.appContext);

                    // A null provider is turned into an exception so the same catch path reports
                    // it to the callback.
                    if (provider != null) {
                        // Assumes the provider's loader is a FontProviderConfig; any other type
                        // throws ClassCastException, which also lands in the catch block.
                        FontProviderConfig providerHelper = (FontProviderConfig) provider.metadataLoader;
                        synchronized (providerHelper.lock) {
                            // Hands the provider the executor this task runs on, assigned while
                            // holding the helper's lock.
                            providerHelper.executor = executor;
                        }
                        provider.metadataLoader.load(new ShutdownOnCompleteCallback(callback, executor));

                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable any) {
                    // The wrapper callback was never registered on this path, so the failure is
                    // reported and the executor is shut down here directly.
                    callback.onFailed(any);
                    executor.shutdown();
                }
                break;
            }
            case 1: {
                List awaitingContainerChanges = (List) this.first;
                a2_2 operation = (a2_2) this.second;
                androidx.fragment.app.m_2 container = (androidx.fragment.app.m_2) this.third;
                Intrinsics.checkNotNullParameter(awaitingContainerChanges, "$awaitingContainerChanges");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                Intrinsics.checkNotNullParameter(container, "this$0");
                // Acts only if the operation is still awaiting; a second run, or one after the
                // operation was removed elsewhere, does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    androidx.fragment.app.m_2.a(operation);
                }
                break;
            }
            case 2: {
                u1_2 impl = (u1_2) this.first;
                View epicenter = (View) this.second;
                Rect lastInEpicenterRect = (Rect) this.third;
                Intrinsics.checkNotNullParameter(impl, "$impl");
                Intrinsics.checkNotNullParameter(lastInEpicenterRect, "$lastInEpicenterRect");
                // Only impl and the rect are null-checked; epicenter is passed on as it is.
                u1_2.g(epicenter, lastInEpicenterRect);
                break;
            }
            case 3: {
                androidx.fragment.app.m_2 this$0 = (androidx.fragment.app.m_2) this.first;
                View animatingView = (View) this.second;
                androidx.fragment.app.i_2 animationInfo = (androidx.fragment.app.h_2) this.third;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                this$0.a.endViewTransition(animatingView);
                animationInfo.a();
                break;
            }
            case 4: {
                database.SqlLoggingDatabase owner = (database.SqlLoggingDatabase) this.first;
                String sql = (String) this.second;
                List inputArguments = (List) this.third;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                throw null;
            }
            case 5: {
                callbacks.BaseCallback callback = (callbacks.BaseCallback) this.first;
                results.ResultData result = (results.ResultData) this.second;
                String key = (String) this.third;
                // The result is delivered only when the callback is a ResultCallback and result is
                // non-null; otherwise it is dropped without notice. The key may be null.
                if (callback != null && callback instanceof callbacks.ResultCallback && result != null) {
                    ((callbacks.ResultCallback) callback).onResult(new values.ValuePair(key, result));
                }
                break;
            }
            case 7: {
                LyricSearchFragment fragment = (LyricSearchFragment) this.first;
                String text = (String) this.second;
                String action = (String) this.third;
                Object companion = LyricSearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the exact action "user_click_copy" triggers the delayed follow-up below.
                boolean copyClicked = Intrinsics.areEqual(action, "user_click_copy");
                // A failure while cancelling the shared active dialog is swallowed. The static
                // reference is cleared either way, so later code does not reach the old dialog.
                try {
                    Dialog dialog = DialogHelper.activeDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Throwable e) {
                    logging.Logger.INSTANCE.getClass();
                    n0_2.r();
                }
                DialogHelper.activeDialog = null;
                if (copyClicked) {
                    // Posted to the main looper 300 ms after the dialog was cancelled, carrying
                    // the text and the fragment.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new androidx.appcompat.app.w_2(text, fragment, 14), 300L);
                }
                break;
            }
            case 8: {
                // Rebuilds the period queue tracked for analytics. Example: items [p0, p1] with
                // mediaSource p1 set playingPeriod to p0 and readingPeriod to p1. An empty list
                // empties the queue but leaves both periods as they were.
                PeriodQueue eventListener = (PeriodQueue) this.first;
                collections.SequenceBuilder trackNames = (collections.SequenceBuilder) this.second;
                source.PeriodKey mediaSource = (source.PeriodKey) this.third;
                eventListener.getClass();
                ArraySequence mediaItems = trackNames.build();
                analytics.AnalyticsDispatcher trackSelector = (analytics.AnalyticsDispatcher) eventListener.analyticsCollector;
                PlayerApi player = trackSelector.player;
                player.getClass();
                analytics.PeriodQueueTracker playbackInfo = trackSelector.queueTracker;
                playbackInfo.getClass();
                playbackInfo.queue = ImmutableSequence.copyOf(mediaItems);
                if (!mediaItems.isEmpty()) {
                    playbackInfo.playingPeriod = (source.PeriodKey) mediaItems.get(0);
                    mediaSource.getClass();
                    playbackInfo.readingPeriod = mediaSource;
                }
                // The current period is computed only when it is unset; an existing value is kept.
                // Then update refreshes the tracker against the player's current timeline.
                if (playbackInfo.currentPeriod == null) {
                    playbackInfo.currentPeriod = analytics.PeriodQueueTracker.findCurrentPeriod(player, playbackInfo.queue, playbackInfo.playingPeriod, playbackInfo.period);
                }
                playbackInfo.update(player.currentTimeline());
                break;
            }
            case 9: {
                values.ValuePair playerImpl = (values.ValuePair) this.first;
                Pair index = (Pair) this.second;
                // index.first must be a non-null Integer, since it is unboxed as the window index
                // when the error is forwarded with index.second as the period key.
                Exception e = (Exception) this.third;
                ((analytics.AnalyticsDispatcher) ((SourceList) playerImpl.second).analyticsCollector).onSourceError(((Integer) index.first).intValue(), (source.PeriodKey) index.second, e);
                break;
            }
            case 10: {
                // Reports a decoder format event, stamped with the reading event time, to the
                // analytics dispatcher of the player core reached through request.Q. Unlike kind
                // 16, it does not store the format on the player core.
                q3_2 request = (q3_2) this.first;
                FormatInfo audioManager = (FormatInfo) this.second;
                codecs.DecoderInfo listener = (codecs.DecoderInfo) this.third;
                int sdkInt = platform.SdkInfo.SDK_INT;
                ((player.PlayerComponentListener) request.Q).getClass();
                player.PlayerCore impl = ((player.PlayerComponentListener) request.Q).owner;
                impl.getClass();
                analytics.AnalyticsDispatcher trackSelector = (analytics.AnalyticsDispatcher) impl.analyticsCollector;
                analytics.EventStamp listenerSet = trackSelector.readingEventTime();
                trackSelector.sendEvent(listenerSet, 1009, new events.FormatEventTask(listenerSet, audioManager, listener, 0));
                break;
            }
            case 11: {
                errorevents.ErrorEventDispatcher embeddedPlayerUtils = (errorevents.ErrorEventDispatcher) this.first;
                errorevents.ErrorEventListener collectorListener = (errorevents.ErrorEventListener) this.second;
                Exception exception = (Exception) this.third;
                // Forwards the exception with the window index and period key stored in the
                // dispatcher, not values captured per call.
                collectorListener.onError(embeddedPlayerUtils.windowIndex, embeddedPlayerUtils.periodKey, exception);
                break;
            }
            case 12: {
                source.SourceEventDispatcher embeddedSource = (source.SourceEventDispatcher) this.first;
                source.SourceEventListener embeddedPlayer = (source.SourceEventListener) this.second;
                source.LoadData media = (source.LoadData) this.third;
                // Like kind 11, the load data is tagged with the dispatcher's stored window index
                // and period key.
                embeddedPlayer.onLoadData(embeddedSource.windowIndex, embeddedSource.periodKey, media);
                break;
            }
            case 14: {
                transport.ConnectionTask animatedImageWrapper = (transport.ConnectionTask) this.first;
                String requestName = (String) this.second;
                transport.ConnectResult request = (transport.ConnectResult) this.third;
                transport.ConnectionHandler targetHandler = (transport.ConnectionHandler) animatedImageWrapper.connection.handler;
                // The session name is set on every run, whether or not a session came back.
                targetHandler.sessionName = requestName;
                Session renderedResource = request.getSession();
                transport.Client request2 = targetHandler.client;
                // With a session, the session is stored in the client's registry under the
                // result's id and the client is marked as having a session. The refresh runs in
                // both cases.
                if (renderedResource != null) {
                    transport.SessionRegistry response = request2.registry;
                    int sessionId = request.getId();
                    response.sessions.byId.put(sessionId, renderedResource);
                    request2.hasSession = true;
                }
                request2.refresh();
                break;
            }
            case 15: {
                transport.StreamWriter bitmap = (transport.StreamWriter) this.first;
                byte[] videoBookmarkOffset = (byte[]) this.second;
                bitmap.getClass();
                // A failed write is swallowed and the task ends normally; the third argument is
                // not used.
                try {
                    bitmap.output.write(videoBookmarkOffset);
                } catch (Exception exception) {
                    if (!bitmap.owner.closed) {
                        bitmap.owner.logger.getClass();
                    }
                }
                break;
            }
            case 16: {
                pairs.FieldPair offsetProvider = (pairs.FieldPair) this.first;
                FormatInfo audioManager = (FormatInfo) this.second;
                codecs.DecoderInfo listener = (codecs.DecoderInfo) this.third;
                video.VideoEventSink trackSelector = (video.VideoEventSink) offsetProvider.right;
                int sdkInt = platform.SdkInfo.SDK_INT;
                ((player.PlayerComponentListener) trackSelector).getClass();
                player.PlayerCore impl = ((player.PlayerComponentListener) trackSelector).owner;
                // Records the format as the player core's last format before the event is sent, so
                // it is already set when the event goes out.
                impl.lastFormat = audioManager;
                analytics.AnalyticsDispatcher listenerSet = (analytics.AnalyticsDispatcher) impl.analyticsCollector;
                analytics.EventStamp offsetRunnable = listenerSet.readingEventTime();
                listenerSet.sendEvent(offsetRunnable, 1017, new events.FormatEventTask(offsetRunnable, audioManager, listener, 1));
                break;
            }
            case 17: {
                Callable task = (Callable) this.first;
                Executor executor = (Executor) this.second;
                tasks.TaskSource completable = (tasks.TaskSource) this.third;
                ExecutorService executorService = async.TaskExecutors.DEFAULT;
                // The callable runs on this thread, and its result must be a PendingTask. A throw,
                // a null result or a wrong type all end as an exception set on completable.
                // Otherwise completion is forwarded to completable on the given executor.
                try {
                    ((tasks.PendingTask) task.call()).addCompletionListener(executor, new async.ResultForwarder(1, completable));
                } catch (Exception e) {
                    completable.setException(e);
                }
                break;
            }
            case 18: {
                workers.IntentWorker apiWrapper = (workers.IntentWorker) this.first;
                Intent intent = (Intent) this.second;
                tasks.TaskSource completable = (tasks.TaskSource) this.third;
                int i = workers.IntentWorker.MODE;
                apiWrapper.getClass();
                try {
                    apiWrapper.handleIntent(intent);
                } finally {
                    completable.setResult(null);
                }
                break;
            }
            case 19:
                recordPersonalization();
                break;
            case 20: {
                String type = (String) this.first;
                billing.PurchaseListeners view = (billing.PurchaseListeners) this.second;
                Throwable throwable = (Throwable) this.third;
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(view, "this$0");
                // Errors for type "subs" go to subscription listeners and every other type to
                // in-app listeners; entries with no error callback are skipped.
                if (Intrinsics.areEqual("subs", type)) {
                    for (listeners.ListenerEntry entry : (ArrayList<listeners.ListenerEntry>) view.subscriptionListeners) {
                        errors.ErrorCallback errorCallback = entry.owner.errorCallback;
                        if (errorCallback != null) {
                            errorCallback.onError(throwable);
                        }
                    }
                } else {
                    for (listeners.ListenerEntry entry : (ArrayList<listeners.ListenerEntry>) view.inAppListeners) {
                        errors.ErrorCallback errorCallback = entry.owner.errorCallback;
                        if (errorCallback != null) {
                            errorCallback.onError(throwable);
                        }
                    }
                }
                break;
            }
            case 21:
                // Kinds 21 to 25 pass the three arguments, cast, to a static method of the
                // matching SDK class.
                PermissionsActivity.a((String[]) this.first, (int[]) this.second, (PermissionsActivity) this.third);
                break;
            case 22:
                com.onesignal.core.internal.application.impl.n_2.b((com.onesignal.core.internal.application.impl.n_2) this.first, (Runnable) this.second, (com.onesignal.core.internal.application.impl.n_2) this.third);
                break;
            case 23:
                LoadOperationState.b((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.second, (String) this.third);
                break;
            case 24:
                SdkProperties.a((IUnityAdsInitializationListener) this.first, (UnityAds.UnityAdsInitializationError) this.second, (String) this.third);
                break;
            case 25:
                WebView.a((WebView) this.first, (String) this.second, (ValueCallback) this.third);
                break;
            case 26: {
                app.storage.CallbackDispatch endpoints = (app.storage.CallbackDispatch) this.first;
                app.storage.NetCallback pingInfo = (app.storage.NetCallback) this.second;
                app.storage.NetResponse response2 = (app.storage.NetResponse) this.third;
                app.storage.NetCall listener2 = (app.storage.NetCall) endpoints.call;
                // If the call was canceled, an IOException "Canceled" is reported instead of the
                // response, so the callback gets exactly one of the two.
                if (listener2.delegate.isCanceled()) {
                    pingInfo.onFailure(listener2, new java.io.IOException("Canceled"));
                } else {
                    pingInfo.onResponse(listener2, response2);
                }
                break;
            }
            default: {
                // Reports the stored throwable as a failure of the dispatch's call; if the first
                // argument is not a CallbackDispatch, this branch throws ClassCastException.
                app.storage.CallbackDispatch endpoints2 = (app.storage.CallbackDispatch) this.first;
                app.storage.NetCallback pingInfo2 = (app.storage.NetCallback) this.second;
                Throwable throwable2 = (Throwable) this.third;
                pingInfo2.onFailure((app.storage.NetCall) endpoints2.call, throwable2);
                break;
            }
        }
    }
}
