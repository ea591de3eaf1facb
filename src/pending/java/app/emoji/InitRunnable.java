/*
 * Runs one of several argument-free tasks chosen by taskKind. Kind 0 starts the Refresher's load
 * inside a trace section. Kinds 1 and 3 each do one visibility pass over tracked ad sessions. A
 * pass prepares a view cache, builds a JSON snapshot per root session plus one shared snapshot for
 * the empty-session set, and queues each for publishing before resetting the cache. Kinds 2 and 4
 * post the matching walk task now and its scheduleTask 200 ms later, and kind 6 purges or removes
 * registered scheduled executors.
 */
package app.emoji;

import android.os.Handler;
import android.os.Trace;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adtracking.VisibilityScanner;

import app.ads3.AdSessionEntry;
import app.ads3.AdViewCache;
import app.ads3.CallbackRegistry;
import app.ads3.JsonStateUtils;
import app.ads3.OmLog;
import app.ads3.PublishQueue;
import app.ads3.PublishTask;
import app.ads3.VisibilityWalker;

import scheduling.ExecutorRegistry;

import tracing.TraceSupport;

public final class InitRunnable implements Runnable {
    /**
     * Picks the task in run; kinds 5 and 7, and any value without a case, do nothing.
     */
    public final int taskKind;

    public InitRunnable(int taskKind) {
        this.taskKind = taskKind;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0: {
                try {
                    int tag = TraceSupport.traceTag;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The load runs only when a Refresher instance already exists; otherwise the
                    // task only opens and closes the trace section.
                    boolean hasRefreshed = Refresher.instance != null;
                    if (hasRefreshed) {
                        Refresher.get().load();
                    }
                } catch (Throwable any) {
                    int tag = TraceSupport.traceTag;
                    android.os.Trace.endSection();
                    throw any;
                }
                android.os.Trace.endSection();
                break;
            }
            case 1: {
                VisibilityWalker visibilityManager = VisibilityWalker.INSTANCE;
                visibilityManager.getClass();
                // Clears the ids visited in the previous pass so each walk starts from an empty
                // set.
                visibilityManager.visitedIds.clear();
                for (AdSessionEntry viewVisibilityTracker : (Collection<AdSessionEntry>) CallbackRegistry.INSTANCE.getItems()) {
                    viewVisibilityTracker.getClass();
                }

                // Marks the start of the pass; the elapsed time is measured from here after the
                // view cache is reset.
                visibilityManager.startNanos = System.nanoTime();
                AdViewCache viewTrackers = visibilityManager.viewCache;
                // The cache is prepared before its root and empty session ids are read, and reset
                // once all states for this pass are queued.
                viewTrackers.prepare();
                // One timestamp, taken after preparing, is shared by every PublishTask of this
                // pass.
                long timeStamp = System.nanoTime();
                values.ValuePair playerListener = visibilityManager.processors;
                app.bridge.TypedWrapper frameProcessor = (app.bridge.TypedWrapper) playerListener.second;
                int trackedAdSession = viewTrackers.getRootSessionIds().size();
                publishing.SessionStatePublisher senderBridge = visibilityManager.publisher;
                if (trackedAdSession > 0) {
                    for (String adSessionId : (HashSet<String>) viewTrackers.getRootSessionIds()) {
                        // Each root session gets its own fresh snapshot. When the session has a
                        // not-visible reason, its view's state, tagged with the session id and the
                        // reason, is appended to the snapshot's childViews array.
                        JSONObject layerFactory = frameProcessor.snapshot(null);
                        android.view.View trackedView = viewTrackers.getView(adSessionId);
                        viewstate.ViewStateBuilder stateBuilder = (viewstate.ViewStateBuilder) playerListener.first;
                        String notVisibleReason = viewTrackers.getNotVisibleReason(adSessionId);
                        if (notVisibleReason != null) {
                            JSONObject viewState = stateBuilder.buildState(trackedView);
                            // A failed put is logged and the pass continues with the remaining
                            // fields.
                            try {
                                viewState.put("adSessionId", adSessionId);
                            } catch (JSONException e) {
                                OmLog.logError("Error with setting ad session id", e);
                            }
                            try {
                                viewState.put("notVisibleReason", notVisibleReason);
                            } catch (JSONException e) {
                                OmLog.logError("Error with setting not visible reason", e);
                            }
                            try {
                                JSONArray childViews = layerFactory.optJSONArray("childViews");
                                // The childViews array is created and attached only when missing,
                                // so children already in the snapshot are kept.
                                if (childViews == null) {
                                    childViews = new JSONArray();
                                    layerFactory.put("childViews", childViews);
                                }
                                childViews.put(viewState);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        JsonStateUtils.normalize(layerFactory);
                        // A one-element set, so each root session is published separately.
                        HashSet adSessions = new HashSet<>();
                        adSessions.add(adSessionId);
                        ((PublishQueue) senderBridge.queue).enqueue(new PublishTask(senderBridge, adSessions, layerFactory, timeStamp, 1));
                    }
                }
                // Ids in the empty-session set share one snapshot filled by collectViews and are
                // published together; when the set is empty, the publisher's cleanup runs instead.
                if (viewTrackers.getEmptySessionIds().size() > 0) {
                    JSONObject adItems = frameProcessor.snapshot(null);
                    visibilityManager.collectViews(null, frameProcessor, adItems, 1, false);
                    JsonStateUtils.normalize(adItems);
                    HashSet adSessions = viewTrackers.getEmptySessionIds();
                    ((PublishQueue) senderBridge.queue).enqueue(new PublishTask(senderBridge, adSessions, adItems, timeStamp, 0));
                } else {
                    senderBridge.cleanup();
                }
                viewTrackers.reset();
                // Nanoseconds spent in this pass, from startNanos to now.
                long nanoTimeStamp = System.nanoTime() - visibilityManager.startNanos;
                ArrayList trackerFriendlyObstructionViews = visibilityManager.timeListeners;
                if (trackerFriendlyObstructionViews.size() > 0) {
                    Iterator iterator = trackerFriendlyObstructionViews.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            TimeUnit.NANOSECONDS.toMillis(nanoTimeStamp);
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                break;
            }
            case 2: {
                // When the handler is null, nothing is posted.
                Handler handler = VisibilityWalker.handler;
                if (handler != null) {
                    handler.post(VisibilityWalker.walkTask);
                    VisibilityWalker.handler.postDelayed(VisibilityWalker.scheduleTask, 200L);
                }
                break;
            }
            case 3: {
                // Same pass as kind 1, run for the VisibilityScanner singleton: processors.left
                // builds view states, processors.right takes snapshots, and publish tasks go to a
                // WorkQueue.
                VisibilityScanner visibilityTracker = VisibilityScanner.INSTANCE;
                visibilityTracker.getClass();
                visibilityTracker.visitedIds.clear();
                for (adsessions.TrackedSession friendlyObstructionView : (Collection<adsessions.TrackedSession>) directory.SessionDirectory.INSTANCE.getSessions()) {
                    friendlyObstructionView.getClass();
                }

                visibilityTracker.startNanos = System.nanoTime();
                AdViewCache trackerFriendlyObstructionViews = visibilityTracker.viewCache;
                trackerFriendlyObstructionViews.prepare();
                long nanoTimeStamp2 = System.nanoTime();
                pairs.FieldPair visibilityListener = visibilityTracker.processors;
                app.media.CallbackAdapter eventListener = (app.media.CallbackAdapter) visibilityListener.right;
                int trackerFriendlyObstructionView2 = trackerFriendlyObstructionViews.getRootSessionIds().size();
                async.AsyncStatePublisher senderBridge1 = visibilityTracker.publisher;
                if (trackerFriendlyObstructionView2 > 0) {
                    for (String adSessionId2 : (HashSet<String>) trackerFriendlyObstructionViews.getRootSessionIds()) {
                        JSONObject layerFactory2 = eventListener.snapshot(null);
                        android.view.View targetView = trackerFriendlyObstructionViews.getView(adSessionId2);
                        viewinfo.ViewStateReader viewfinder = (viewinfo.ViewStateReader) visibilityListener.left;
                        String notVisibleReason2 = trackerFriendlyObstructionViews.getNotVisibleReason(adSessionId2);
                        if (notVisibleReason2 != null) {
                            JSONObject viewState2 = viewfinder.buildState(targetView);
                            try {
                                viewState2.put("adSessionId", adSessionId2);
                            } catch (JSONException e) {
                                adlog.AdLog.logError("Error with setting ad session id", e);
                            }
                            try {
                                viewState2.put("notVisibleReason", notVisibleReason2);
                            } catch (JSONException e) {
                                adlog.AdLog.logError("Error with setting not visible reason", e);
                            }
                            try {
                                JSONArray childViews2 = layerFactory2.optJSONArray("childViews");
                                if (childViews2 == null) {
                                    childViews2 = new JSONArray();
                                    layerFactory2.put("childViews", childViews2);
                                }
                                childViews2.put(viewState2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        jsonstate.JsonStates.normalize(layerFactory2);
                        HashSet adSessions2 = new HashSet<>();
                        adSessions2.add(adSessionId2);
                        ((workers.WorkQueue) senderBridge1.queue).submit(new statetasks.StatePublishTask(senderBridge1, adSessions2, layerFactory2, nanoTimeStamp2, 0));
                    }
                }
                if (trackerFriendlyObstructionViews.getEmptySessionIds().size() > 0) {
                    JSONObject adItems1 = eventListener.snapshot(null);
                    visibilityTracker.collectViews(null, eventListener, adItems1, 1, false);
                    jsonstate.JsonStates.normalize(adItems1);
                    HashSet adSessionId3 = trackerFriendlyObstructionViews.getEmptySessionIds();
                    ((workers.WorkQueue) senderBridge1.queue).submit(new statetasks.StatePublishTask(senderBridge1, adSessionId3, adItems1, nanoTimeStamp2, 1));
                } else {
                    senderBridge1.cleanup();
                }
                trackerFriendlyObstructionViews.reset();
                long nanoTimeStamp3 = System.nanoTime() - visibilityTracker.startNanos;
                ArrayList mediaItemDropdownManagers = visibilityTracker.timeListeners;
                if (mediaItemDropdownManagers.size() > 0) {
                    Iterator iterator = mediaItemDropdownManagers.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.d_2.r(iterator.next());
                        TimeUnit.NANOSECONDS.toMillis(nanoTimeStamp3);
                        throw null;
                    }
                }
                break;
            }
            case 4: {
                Handler handler2 = VisibilityScanner.handler;
                if (handler2 != null) {
                    // Posts the scanner's walk now and its scheduleTask 200 ms later, only when a
                    // handler is set.
                    handler2.post(VisibilityScanner.walkTask);
                    VisibilityScanner.handler.postDelayed(VisibilityScanner.scheduleTask, 200L);
                }
                break;
            }
            case 5:
            case 7:
                break;
            case 6: {
                // Iterates over a copy of the registry's keys so shut-down executors can be
                // removed from the map during the loop.
                ArrayList executors = new ArrayList<>(((AbstractMap) ExecutorRegistry.EXECUTORS).keySet());
                Iterator iterator = executors.iterator();

                while (iterator.hasNext()) {
                    ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) iterator.next();
                    // A shut-down executor is dropped from the registry; a live one has its
                    // cancelled tasks purged from its work queue.
                    if (executor.isShutdown()) {
                        ExecutorRegistry.EXECUTORS.remove(executor);
                    } else {
                        executor.purge();
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Kinds 5 and 7 identify as EmptyRunnable; the others use Object's default text.
        switch (taskKind) {
            case 5:
            case 7:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
