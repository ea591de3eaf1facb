/*
 * A Runnable whose run() method does one of many unrelated actions, chosen by kind, on a target
 * object with one argument. Each case casts the two objects to the types it expects, so a
 * mismatched pair fails with ClassCastException only when the task runs. Some cases complete an
 * asynchronous result: a future, a task completion source, a one-shot provided value or a shared
 * result list. Others forward work into the player's internal message queue, swap the video
 * surface, set a thread priority and policy before a nested task, or pass both objects to an ad
 * SDK static helper.
 */
package app.task;

import android.content.Intent;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.internal.measurement.r3_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.services.UnityAdsSDK;

import util.AudioAttributesUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import core.ExoPlayerImpl;
import core.PlayerWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object object, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = object;
    }
    /**
     * Adds one Result to the shared completion state under its monitor. While values is still
     * null, the Result itself is queued in pending and get() is not called yet. Once values
     * exists, get() is called at once and its value appended, so get() runs while the state's lock
     * is held.
     */
    private void deliver() {
        lazy.TaskCompletionState state = (lazy.TaskCompletionState) target;
        final inject.Result result = (inject.Result) argument;
        synchronized (state) {
            if (state.values == null) {
                state.pending.add(result);
            } else {
                state.values.add(result.get());
            }
        }
    }
    @Override
    public final void run() {
        // Any kind with no case of its own, such as 4, reaches the default branch.
        switch (kind) {
            case 0: {
                dispatch.PlayerRef owner = (dispatch.PlayerRef) this.target;
                Exception exception = (Exception) this.argument;
                PlayerHolder holder = (PlayerHolder) owner.holder;
                int i = AudioAttributesUtil.SDK_INT;
                final ExoPlayerImpl player = ((PlayerWrapper) holder).player;
                final playback.PlayerImplInternal internal = (playback.PlayerImplInternal) player.playerInternal;
                playback.Message cmd = internal.newMessage();
                // The exception is wrapped in an ErrorMessageTask and sent under code 1030 through
                // the internal player rather than acted on here.
                internal.send(cmd, 1030, new playback.ErrorMessageTask(cmd, exception, 0));
            } break;
            case 1: {
                final Object target = this.target;
                final Object argument = this.argument;
            video.SurfaceHolder holder = (video.SurfaceHolder) target;
            SurfaceTexture texture = (SurfaceTexture) argument;
            SurfaceTexture oldTexture = holder.texture;
            Surface oldSurface = holder.surface;
            // The new Surface is built and stored, and every listening player is pointed at it,
            // before the old texture and surface are released, so no listener is left holding a
            // released surface.
            Surface surface = new Surface(texture);
            holder.texture = texture;
            holder.surface = surface;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // meanwhile do not disturb the loop.
            for (PlayerWrapper wrapper : (CopyOnWriteArrayList<PlayerWrapper>) holder.listeners) {
                wrapper.player.setSurface(surface);
            }
            if (oldTexture != null) {
                oldTexture.release();
            }
            if (oldSurface != null) {
                oldSurface.release();
            }
            } break;
            case 2: {
                lazy.ProvidedValue value = (lazy.ProvidedValue) this.target;
                inject.Result result = (inject.Result) this.argument;
                // The first call replaces UNSET with its result, so any later call finds a set
                // value and throws.
                if (value.result != lazy.ProvidedValue.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                inject.Consumer consumer;
                // The consumer is taken and cleared in the same locked step that stores the
                // result, then invoked outside the lock so the callback never runs with the
                // monitor held.
                synchronized (value) {
                    consumer = value.consumer;
                    value.consumer = null;
                    value.result = result;
                }
                consumer.accept(result);
            } break;
            case 3: {
                deliver();
            } break;
            case 5: {
                executors.ThreadPolicyHolder holder = (executors.ThreadPolicyHolder) target;
            Runnable runnable = (Runnable) argument;
            // The priority applies to the thread running this task and is not restored afterwards;
            // a thread policy is installed only when the holder has one.
            android.os.Process.setThreadPriority(holder.priority);
            StrictMode.ThreadPolicy threadPolicy = holder.threadPolicy;
            if (threadPolicy != null) {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            runnable.run();
            } break;
            case 6: {
                Callable callable = (Callable) this.target;
            app.bridge2.TaggedDelegate tag = (app.bridge2.TaggedDelegate) this.argument;
            try {
                // A returned value completes the sink normally, and any Exception from call()
                // completes it exceptionally instead.
                Object result = callable.call();
                futures.ResultFuture taskSink = (executors.TaskSink) tag.target;
                int i = executors.TaskSink.STATE;
                taskSink.set(result);
            } catch (Exception e) {
                futures.ResultFuture taskSink2 = (executors.TaskSink) tag.target;
                int i2 = executors.TaskSink.STATE;
                taskSink2.setException(e);
            }
            } break;
            case 7: {
                final sender.ForcedSendTask task = (sender.ForcedSendTask) this.target;
                final CountDownLatch latch = (CountDownLatch) this.argument;
            task.getClass();
            try {
                // Only a TransportImpl is force-sent: its source event is re-tagged with HIGHEST
                // priority and handed to the runtime uploader with the argument 1. Any other
                // transport is logged at warning level (5) and skipped.
                delivery.Transport transport = task.transport;
                delivery.Priority highest = delivery.Priority.HIGHEST;

                if (transport instanceof backend.TransportImpl) {
                    backend.TransportImpl transportImpl = (backend.TransportImpl) transport;
                    backend.TransportEvent event = transportImpl.source.withPriority(highest);
                    backend.TransportRuntime runtime = backend.TransportRuntime.instance();
                    runtime.uploader.upload(event, 1);
                } else {
                    String tag = r3_2.l("ForcedSender");
                    if (Log.isLoggable(tag, 5)) {
                        Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                    }
                }
            } catch (SQLException e) {
            }
            // The countdown sits after the try, so the thread waiting on the latch is released
            // whether the upload ran, the transport was another type, or an SQLException was
            // caught.
            latch.countDown();
            } break;
            case 8: {
                t3.IntentHandler handler = (t3.IntentHandler) target;
                final Intent intent = (Intent) argument;
                handler.getClass();
                t3.IntentHandler.handle(intent);
            } break;
            case 9: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
            tasks.TaskCompletionSource taskCompletionSource = (tasks.TaskCompletionSource) this.argument;
            logging.Logger logger = FirebaseMessaging.l;
            messaging.getClass();
            try {
                // The value from a() completes the task source, and any Exception becomes its
                // failure, so an Exception does not leave the task pending.
                taskCompletionSource.setResult(messaging.a());
            } catch (Exception e) {
                taskCompletionSource.setException(e);
            }
            } break;
            case 10: {
                push.Messaging messaging = (push.Messaging) this.target;
            tasks.TaskCompletionSource taskCompletionSource = (tasks.TaskCompletionSource) this.argument;
            messaging.getClass();
            try {
            taskCompletionSource.setResult(messaging.fetchResult());
            } catch (Exception e) {
                taskCompletionSource.setException(e);
            }
            } break;
            case 11: {
                billing.PurchaseManager manager = (billing.PurchaseManager) this.target;
            final Map iapKeyPrices = (Map) this.argument;
            // These checks throw before any listener is called, so a null manager or map notifies
            // nobody.
            Intrinsics.checkNotNull(manager, "this$0");
            Intrinsics.checkNotNull(iapKeyPrices, "$iapKeyPrices");
                // Every primary listener receives the same price map before any secondary listener
                // does.
                for (prices.PriceListener obj : (ArrayList<prices.PriceListener>) manager.primaryListeners) {
                    obj.onPrices(iapKeyPrices);
                }
                for (prices.PriceListener obj2 : (ArrayList<prices.PriceListener>) manager.secondaryListeners) {
                    obj2.onPrices(iapKeyPrices);
                }
            } break;
            case 12: {
                // Cases 12 to 16 and default only unpack target and argument into a static helper;
                // the casts fix which pair of types each kind must be built with.
                UnityAdsSDK.a((com.unity3d.ads.IUnityAdsTokenListener) this.target, (String) this.argument);
            } break;
            case 13: {
                com.unity3d.services.ads.gmascar.managers.BiddingBaseManager.b((com.unity3d.services.ads.gmascar.managers.BiddingBaseManager) this.target, (String) this.argument);
            } break;
            case 14: {
                com.unity3d.services.ads.gmascar.managers.BiddingBaseManager.c((com.unity3d.services.ads.gmascar.managers.BiddingBaseManager) this.target, (com.unity3d.services.ads.gmascar.models.BiddingSignals) this.argument);
            } break;
            case 15: {
                com.unity3d.services.ads.operation.show.ShowOperationState.a((com.unity3d.services.ads.operation.show.ShowOperationState) this.target, (com.unity3d.ads.UnityAds.UnityAdsShowCompletionState) this.argument);
            } break;
            case 16: {
                com.unity3d.services.ads.operation.show.ShowOperationState.b((com.unity3d.services.ads.operation.show.ShowOperationState) this.target, (String) this.argument);
            } break;
            default: {
                com.unity3d.services.store.core.api.Store.a((java.lang.Integer) this.target, (java.lang.String) this.argument);
            } break;
        }
    }
}
