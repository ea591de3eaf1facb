/*
 * Runs one of many unrelated deferred actions, chosen by kind, on a target whose required type
 * depends on that kind, so the pair given to the constructor must match or run throws
 * ClassCastException. Many kinds make a single call on or with the target; a few do their own
 * work, such as counting down a Countdown under its lock, saving a string queue to preferences, or
 * releasing a surface. Kind 14 fans out by posting new kind-13 instances to other handlers.
 */
package mediacodec;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;

import java.util.ArrayDeque;
import java.util.Iterator;

import app.more.ui.RestoreResultHandler;
import cb.PendingTask;
import ic.SurfaceHolder;
import jh.StateController;
import kj.DeviceIdFetcher;
import oh.ServiceRequest;
import oi.IabManager;
import oi.PriceListener;
import pb.RefreshTarget;
import qi.PurchaseManager;
import app.support.StringSetSaver;
import vf.ExpandableSearchView;
import vf.SearchField;
import kotlin.jvm.functions.Function0;
import wh.ScrollerCompanion;
import y9.PlayerWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run; it is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Writes every queued string, each followed by the separator, under the saver's key.
    private final void saveQueue() {
        StringSetSaver saver = (StringSetSaver) this.target;
        // Holding the queue's lock keeps the deque from changing mid-iteration; each item is
        // followed by the separator, so items "a" and "b" with "," give "a,b,". commit writes
        // synchronously on the calling thread.
        synchronized ((ArrayDeque) saver.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) saver.preferences).edit();
            String key = (String) saver.key;
            StringBuilder builder = new StringBuilder();
            for (Object item : (ArrayDeque) saver.queue) {
                builder.append((String) item);
                builder.append((String) saver.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Countdown countdown = (Countdown) this.target;
                // Each run takes one from pendingCount under the lock and does nothing once
                // released: from 1 it reaches 0 and completes, from 0 it reaches -1 and fails with
                // IllegalStateException.
                synchronized (countdown.lock) {
                    if (!countdown.released) {
                        countdown.pendingCount--;
                        if (countdown.pendingCount <= 0) {
                            if (countdown.pendingCount < 0) {
                                countdown.fail(new IllegalStateException());
                                return;
                            } else {
                                countdown.complete();
                                return;
                            }
                        }
                    }
                    // Reached when already released or when the count is still above zero after
                    // the decrement.
                    return;
                }
            case 1:
                ((PendingTask) this.target).execute();
                return;
            case 2:
                ((HandlerThread) this.target).quit();
                return;
            case 3:
                RefreshTarget refreshTarget = (RefreshTarget) this.target;
                int refreshCode = RefreshTarget.REFRESH_CODE;
                refreshTarget.refresh();
                return;
            case 4:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                int timeBarValue = DefaultTimeBar.G0;
                defaultTimeBar.d(false);
                return;
            case 5:
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) this.target;
                float[] values = StyledPlayerControlView.l1;
                styledPlayerControlView.o();
                return;
            case 6:
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                Surface surface = surfaceHolder.surface;
                // Players are detached from the surface before it is released, and only when a
                // surface exists; nulling both fields afterwards keeps a second run from releasing
                // them again.
                if (surface != null) {
                    Iterator it = surfaceHolder.listeners.iterator();
                    while (it.hasNext()) {
                        ((PlayerWrapper) it.next()).player.setSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
            case 8:
                ((SearchField) this.target).setActive(true);
                return;
            case 9:
                ExpandableSearchView expandableSearchView = (ExpandableSearchView) this.target;
                // Expands the view exactly when the autocomplete popup is showing and records that
                // state in popupShowing.
                boolean isPopupShowing = expandableSearchView.autoCompleteView.isPopupShowing();
                expandableSearchView.setExpanded(isPopupShowing);
                expandableSearchView.popupShowing = isPopupShowing;
                return;
            case 10:
                StateController stateController = (StateController) this.target;
                Object lock = StateController.LOCK;
                stateController.update(false);
                return;
            case 11:
                saveQueue();
                return;
            case 12:
                ServiceRequest request = (ServiceRequest) this.target;
                // Fires when the service is late: logs the intent's action and completes the
                // request's completion with null rather than a result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.complete(null);
                return;
            case 13:
                IabManager iabManager = (IabManager) this.target;
                Intrinsics.checkNotNullParameter(iabManager, "this$0");
                // Runs the pending callback and reports how many items were restored, clearing
                // each field after use so a repeated post finds nothing to do.
                Function0 callback = iabManager.pendingCallback;
                if (callback != null) {
                    callback.invoke();
                }
                iabManager.pendingCallback = null;
                RestoreResultHandler restoreResultHandler = iabManager.restoreHandler;
                if (restoreResultHandler != null) {
                    restoreResultHandler.showRestoreResult(iabManager.restoredItems.size());
                }
                iabManager.restoreHandler = null;
                return;
            case 14:
                PurchaseManager purchaseManager = (PurchaseManager) this.target;
                Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
                // Posts a kind-13 instance to each listener's manager handler, so each manager
                // finishes its restore on its own handler's thread.
                Iterator it2 = purchaseManager.listeners.iterator();
                while (it2.hasNext()) {
                    IabManager iabManager2 = ((PriceListener) it2.next()).manager;
                    iabManager2.handler.post(new DispatchRunnable(iabManager2, 13));
                }
                return;
            case 15:
                // Kinds 15 to 23 each pass the target to a static method of another class.
                com.onesignal.core.internal.application.impl.n_2.a((com.onesignal.common.threading.j_2) this.target);
                return;
            case 16:
                com.onesignal.core.internal.purchases.impl.h_2.a((com.onesignal.core.internal.purchases.impl.h_2) this.target);
                return;
            case 17:
                DeviceIdFetcher.executeDeviceId$lambda$5((DeviceIdFetcher) this.target);
                return;
            case 18:
                FastScrollerView fastScrollerView = (FastScrollerView) this.target;
                ScrollerCompanion companion = FastScrollerView.i0;
                Intrinsics.checkNotNullParameter(fastScrollerView, "this$0");
                RecyclerView recyclerView = fastScrollerView.V;
                // checkNotNull throws if V is null; f is called only while the RecyclerView is
                // attached to a window and has an adapter, and g0 is cleared either way.
                Intrinsics.checkNotNull(recyclerView);
                if (recyclerView.isAttachedToWindow() && recyclerView.getAdapter() != null) {
                    fastScrollerView.f();
                }
                fastScrollerView.g0 = false;
                return;
            case 19:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            case 20:
                BiddingBaseManager.a((BiddingBaseManager) this.target);
                return;
            case 21:
                ShowOperationState.c((ShowOperationState) this.target);
                return;
            case 22:
                BannerView.a((BannerView) this.target);
                return;
            case 23:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            default:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
        }
    }
}
