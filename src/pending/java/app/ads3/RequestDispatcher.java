/*
 * Implements RequestCallback in several roles, chosen by type at construction. The no-argument
 * constructor builds a serial queue: enqueue adds a NetworkTask, and each success or failure
 * callback starts the next task on a one-thread executor. Type 3 ignores both callbacks. Type 0
 * and the remaining types build a click or completion message only when current is non-null. The
 * four Object fields hold different objects in each role, so every use casts them.
 */
package app.ads3;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ad.error.AdError;
import app.callbacks.CompleteCallback;
import app.directories.AppDirectories;
import kotlin.jvm.internal.Intrinsics;

public final class RequestDispatcher implements RequestCallback {

    /**
     * The values 0, 2 and 3 have their own callback branches; every other value shares the default
     * message path.
     */
    public final int type;
    /**
     * In the queue role, previous is the pending-task deque; in the other roles it is the event
     * tracker.
     */
    public final Object previous;
    /**
     * Holds the running task in the queue role, where null means idle, or the PlayerController for
     * type 3. The message paths cast it to their callback type.
     */
    public Object current;
    /**
     * Holds the executor's work queue in the queue role, and the network service otherwise.
     */
    public final Object source;
    /**
     * Holds the ThreadPoolExecutor in the queue role, and the request body builder or factory
     * otherwise.
     */
    public final Object query;

    @Override
    public final void onSuccess(NetworkCall networkCall, JSONObject json) {
        String responseText;
        switch (this.type) {
            case 0:
                JSONObject jsonObject = GsonHolder.getJsonObject(json, "response");
                AppDirectories onAdRequestCallback = (AppDirectories) this.current;
                if (onAdRequestCallback != null) {
                    int clickId = ClickConstants.id;
                    StringBuilder builder = new StringBuilder("onClickRequestSuccess ");
                    // A missing response object leaves the message as "onClickRequestSuccess "
                    // with an empty suffix.
                    if (jsonObject == null || (responseText = jsonObject.toString()) == null) {
                        responseText = "";
                    }
                    builder.append(responseText);
                    String text = builder.toString();
                    Intrinsics.checkNotNullParameter(text, "msg");
                    return;
                }
                return;
            case 2:
                // The running task has finished, whether it succeeded or failed, so the next
                // queued task starts.
                advanceQueue();
                return;
            case 3:
                return;
            default:
                JSONObject jsonObject2 = GsonHolder.getJsonObject(json, "response");
                CompleteCallback completeCallback = (CompleteCallback) this.current;
                if (completeCallback != null) {
                    String tag = ReflectionTags.className;
                    // Unlike the click path, a null response object is concatenated into the
                    // message as the text "null".
                    String text2 = "onCompleteRequestSuccess " + jsonObject2;
                    Intrinsics.checkNotNullParameter(text2, "msg");
                    return;
                }
                return;
        }
    }

    public RequestDispatcher(AdRequestExecutor adRequestExecutor, RequestBodyBuilder requestBodyBuilder, EventTracker eventTracker, int type) {
        this.type = type;
        // Type 1 and every other value get the same setup, and current stays null.
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(adRequestExecutor, "networkService");
                Intrinsics.checkNotNullParameter(requestBodyBuilder, "requestBodyBuilder");
                Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
                this.source = adRequestExecutor;
                this.query = requestBodyBuilder;
                this.previous = eventTracker;
                return;
            default:
                Intrinsics.checkNotNullParameter(adRequestExecutor, "networkService");
                Intrinsics.checkNotNullParameter(requestBodyBuilder, "requestBodyBuilder");
                Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
                this.source = adRequestExecutor;
                this.query = requestBodyBuilder;
                this.previous = eventTracker;
                return;
        }
    }

    /**
     * This constructor always sets type 3, so both callbacks return at once, whatever it stores.
     */
    public RequestDispatcher(PlayerController playerController, AdRequestExecutor adRequestExecutor, RequestBodyFactory requestBodyFactory, EventTracker eventTracker) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(playerController, "sdkInitializer");
        Intrinsics.checkNotNullParameter(adRequestExecutor, "networkService");
        Intrinsics.checkNotNullParameter(requestBodyFactory, "requestBodyBuilder");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        this.current = playerController;
        this.source = adRequestExecutor;
        this.query = requestBodyFactory;
        this.previous = eventTracker;
    }

    /**
     * Builds an idle queue: an empty deque of pending tasks, no running task, and one core thread
     * fed by the executor's queue.
     */
    public RequestDispatcher() {
        this.type = 2;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.previous = arrayDeque;
        this.current = null;
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        this.source = linkedBlockingQueue;
        this.query = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) linkedBlockingQueue);
    }

    public final void enqueue(NetworkTask networkTask) {
        // enqueue casts previous to ArrayDeque, so it works only on an instance from the
        // no-argument constructor. The task reports back here, and its result drives advanceQueue.
        networkTask.mRequestCallback = this;
        ArrayDeque arrayDeque = (ArrayDeque) this.previous;
        arrayDeque.add(networkTask);
        // A task starts at once only when none is running. Example: enqueue A and it runs; enqueue
        // B and it waits; when A finishes, B runs; when B finishes, current becomes null.
        if (((NetworkTask) this.current) == null) {
            NetworkTask networkTask2 = (NetworkTask) arrayDeque.poll();
            this.current = networkTask2;
            if (networkTask2 != null) {
                networkTask2.executeOnExecutor((ThreadPoolExecutor) this.query);
            }
        }
    }

    /**
     * Polling an empty deque returns null and marks the dispatcher idle, so the next enqueue
     * starts its task directly.
     */
    private void advanceQueue() {
        NetworkTask next = (NetworkTask) ((ArrayDeque) this.previous).poll();
        this.current = next;
        if (next != null) {
            next.executeOnExecutor((ThreadPoolExecutor) this.query);
        }
    }

    @Override
    public final void onFailure(NetworkCall networkCall, AdError adError) {
        switch (this.type) {
            case 0:
                String message = adError.message;
                if (message == null) {
                    // A null error message falls back to "Click failure" in both message paths.
                    message = "Click failure";
                }
                if (((AppDirectories) this.current) != null) {
                    int clickId = ClickConstants.id;
                    String concat = "onClickRequestFailure ".concat(message);
                    Intrinsics.checkNotNullParameter(concat, "msg");
                    return;
                }
                return;
            case 2:
                advanceQueue();
                return;
            case 3:
                return;
            default:
                String message2 = adError.message;
                if (message2 == null) {
                    message2 = "Click failure";
                }
                if (((CompleteCallback) this.current) != null) {
                    String tag = ReflectionTags.className;
                    String concat2 = "onCompleteRequestFailure ".concat(message2);
                    Intrinsics.checkNotNullParameter(concat2, "msg");
                    return;
                }
                return;
        }
    }
}
