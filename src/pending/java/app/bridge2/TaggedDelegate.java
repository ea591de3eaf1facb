// Not-built remainder of the merged class app.bridge2.TaggedDelegate: its sign-in, media, task,
// font and view roles need classes that are not in the build; the storage chooser's default pick
// listener (onFilePicked) is in src/main/java.
package app.bridge2;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.view.menu.h_2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.common.internal.l_2;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.internal.ads.cg_2;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.kv0;
import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.internal.cast.zzag;
import com.google.android.gms.internal.cast.zzcq;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;

import analytics.AnalyticsLog;
import analytics.AnalyticsRuntime;
import analytics.EventService;
import analytics.EventSink;

import castclient.PendingMediaRequest;
import castclient.ProviderCallbacks;
import castclient.SimpleResult;
import castclient.StatusResult;

import castmedia.RequestRegistry;
import castmedia.SeekRequest;

import castsession.CastContextHelper;

import castui.SeekController;
import castui.SeekTimeline;

import collection.CompactMap;

import dash.SegmentIndex;
import dash.StreamSource;

import dispatch.ListenerEntry;

import events.EventListener;

import extractor.InputPeeker;

import flags.FlagHolder;

import fonts.TypefaceCallback;

import id3.TagDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import mediacore.ByteReader;
import mediacore.InitCallback;
import mediacore.TimeSync;

import metadata.MetadataEntries;

import overlay.OverlayBridge;

import parcelutil.ParcelHelper;

import playback.ChunkLoader;

import predicates.FrameFilter;

import requests.Refresher;
import requests.RequestCallback;

import results.ResultListener;

import segments.SegmentRange;

import app.signals.LazyProvider;
import app.signals.SessionBuilder;
import session.SessionResult;
import app.signals.SessionWrapper;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskHandle;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import textlayout.CollapsingText;

import viewutil.ViewHelper;

/**
 * Shared callback adapter: {@code tag} selects the behaviour and {@code target} holds the wrapped object.
 */
public final class TaggedDelegate implements InitCallback, SegmentIndex, RequestCallback,
        SuccessListener, o_2, LazyProvider, ResultListener, EventSink, FailureListener, CancelListener, ViewCommand,
        TypefaceCallback, TaskContinuation {
    /**
     * Set once by a constructor; only onSuccess and apply branch on it. Every other callback casts
     * target to the type its own role needs, so pairing a tag with a target of another type fails
     * with ClassCastException when that callback runs.
     */
    public int tag;
    /**
     * Its type follows the tag: 3 gets a ByteReader, 6 a SparseArray, 7 a CopyOnWriteArrayList, 11
     * a RequestRegistry, 24 a CountDownLatch of one, and the other constructors store the object
     * passed in.
     */
    public Object target;

    public TaggedDelegate(SignInHubActivity signInHubActivity) {
        this.tag = 10;
        this.target = signInHubActivity;
    }

    /**
     * Tag 14 is the seek role read by updateSessionState and onSeekBarChanged through target.
     */
    public TaggedDelegate(SeekController seekController) {
        this.tag = 14;
        this.target = seekController;
    }

    /**
     * A latch of count one is released by the first call among onFailure, onCanceled or the
     * default branch of onSuccess. Later calls leave it at zero, so waiters are freed once.
     */
    public TaggedDelegate() {
        this.tag = 24;
        this.target = new CountDownLatch(1);
    }

    /**
     * Delegates to the general constructor with tag 2.
     */
    public TaggedDelegate(ChunkLoader chunkLoader) {
        this((Object) chunkLoader, 2);
    }

    /**
     * Builds a fresh target from the tag alone: 3 gives ByteReader(10), 11 a RequestRegistry, 6 a
     * SparseArray, 7 a CopyOnWriteArrayList. Any other tag leaves target null, so those roles need
     * the two-argument constructor.
     */
    public TaggedDelegate(int tag) {
        this.tag = tag;
        if (tag != 3) {
            if (tag == 11) {
                target = new RequestRegistry();
                return;
            }
            if (tag != 6) {
                if (tag != 7) {
                    target = null;
                    return;
                } else {
                    target = new CopyOnWriteArrayList<>();
                    return;
                }
            }
            target = new SparseArray<>();
            return;
        }
        // Ten bytes hold one ID3 header: three marker bytes, three skipped bytes and four size
        // bytes, which is exactly what readId3Metadata peeks.
        target = new ByteReader(10);
    }

    /**
     * The caller must match target's type to what the tag's callbacks cast it to.
     */
    public TaggedDelegate(Object obj, int tag) {
        this.tag = tag;
        target = obj;
    }

    @Override
    public final void cancelRequest(long requestId) {
        // Completes the pending media request with status 2103 wrapped in a StatusResult. If a
        // result was already set, setResult throws IllegalStateException, which is logged rather
        // than passed to the caller.
        try {
            BasePendingResult result = (PendingMediaRequest) this.target;
            Status status = new Status(2103, null, null, null);
            result.setResult(new StatusResult(status, 1));
        } catch (IllegalStateException e) {
            ProviderCallbacks.logger.error(e, "Result already set when calling onRequestReplaced");
        }
    }

    @Override
    public final long getTimeOf(long index) {
        // Every index maps to time zero, which fits an index that holds a single segment.
        return 0L;
    }

    @Override
    public final boolean perform(View view) {
        // Acts only when s(view) returns true; otherwise false reports the action as unhandled and
        // the view is untouched.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.s(view)) {
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            boolean dismissToStart = false;
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.c;
            // Direction 0 under right-to-left layout, or 1 under left-to-right, negates the
            // offset. For example, width 300 in RTL with direction 0 moves the view by -300, and
            // any other case moves it by +300.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                dismissToStart = true;
            }
            int width = view.getWidth();
            if (dismissToStart) {
                width = -width;
            }
            ViewHelper.offsetHorizontally(width, view);
            // After moving a full width, the view is also made fully transparent.
            view.setAlpha(0.0f);
            swipeDismissBehavior.getClass();
            return true;
        }
        return false;
    }

    @Override
    public final void logEvent(String appId, Bundle bundle) {
        // Without an app id the event is dropped. An error is reported only when the runtime
        // exists, and the method returns either way. Otherwise the work is posted to the service's
        // scheduler instead of running on the caller's thread.
        if (TextUtils.isEmpty(appId)) {
            AnalyticsRuntime runtime = ((EventService) this.target).runtime;
            if (runtime != null) {
                AnalyticsLog log = runtime.log;
                AnalyticsRuntime.checkReady(log);
                log.errors.report("_err", "AppId not known when logging event");
            }
            return;
        }
        ((EventService) this.target).getScheduler().post(new h_2(this, appId, bundle));
    }

    @Override
    public final long getEndOffset(long windowStartMs, long windowEndMs) {
        // The end offset passes windowEndMs through unchanged, while the start and first-available
        // offsets are zero.
        return windowEndMs;
    }

    @Override
    public final long getStartOffset(long windowStartMs, long windowEndMs) {
        return 0L;
    }

    @Override
    public final long getUnsetValue(long index, long durationMs) {
        // Returns the same sentinel whatever the index or duration; updateStreamTime stores that
        // sentinel too when TimeSync is not initialized.
        return -9223372036854775807L;
    }

    @Override
    public final SegmentRange getRange(long index) {
        // Every index returns the one range held in target, consistent with getCount returning 1.
        return (SegmentRange) this.target;
    }

    @Override
    public final void onRequestDone(long requestId, Refresher refresher, int webStatus) {
        if (true != refresher instanceof Refresher) {}
        // webStatus becomes the Status code of a SimpleResult. As in cancelRequest, a second
        // completion is logged instead of thrown.
        try {
            ((PendingMediaRequest) this.target).setResult(new SimpleResult(new Status(webStatus, null, null, null)));
        } catch (IllegalStateException e) {
            ProviderCallbacks.logger.error(e, "Result already set when calling onRequestCompleted");
        }
    }

    @Override
    public final long getFirstAvailable(long windowStartMs, long windowEndMs) {
        return 0L;
    }

    @Override
    public final void onResult(SessionResult result) {
        ((AtomicReference) this.target).set(result);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        // Recalculates the layout, passing false, only when setTypeface returns true.
        CollapsingText collapsingText = (CollapsingText) this.target;
        if (collapsingText.setTypeface(typeface)) {
            collapsingText.recalculate(false);
        }
    }

    /**
     * Writes the service's interface token, then a presence int and the target parcelable. It
     * sends transaction 1 with flag 1 (one-way), so no reply parcel is used, and then completes
     * the task with null.
     */
    @Override
    public final void o(l_2 client, Object source) {
        try {
            g_2 gmsClient = (TelemetryClient) client;
            TaskCompletion completion = (TaskCompletion) source;
            rb_2 service = (TelemetryService) gmsClient.getService();
            Parcelable parcelable = (u) this.target;
            service.getClass();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.Q);
            int marker = ParcelHelper.marker;
            // The leading 0 or 1 tells the reader whether a parcelable follows.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, 0);
            }
            // recycle in finally returns the Parcel to the pool even when transact throws.
            try {
                service.P.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            completion.setResult(null);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, propagates unchanged, and in that case completion is
            // never set.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        // Tag 16 passes the Bundle to zzag.zza along with a key string. Every other tag casts
        // target to CountDownLatch and counts it down.
        switch (this.tag) {
            case 16: {
                CastContextHelper helper = (CastContextHelper) this.target;
                Bundle bundle = (Bundle) obj;
                helper.getClass();
                zzag.zza(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
                return;
            }
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    /**
     * The index is fixed: first index 0, one segment, and a size of 1 for any offsets.
     */
    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final long getFirstIndex() {
        return 0L;
    }

    @Override
    public final long getCount(long durationMs) {
        return 1L;
    }

    @Override
    public final long size(long startOffset, long endOffset) {
        return 1L;
    }

    @Override
    public final Object then(TaskHandle task) {
        // The continuation ignores the finished task and yields null.
        return null;
    }

    public final void updateStreamTime() {
        StreamSource streamSource = (StreamSource) this.target;

        long timeMs;

        // Reading both fields under TimeSync.lock keeps initialized and offsetMs consistent with
        // each other; the result is stored on the source before refresh(true) runs.
        synchronized (TimeSync.lock) {
            timeMs = TimeSync.initialized ? TimeSync.offsetMs : -9223372036854775807L;
        }

        int sharedState = StreamSource.sharedState;
        streamSource.timeOffsetMs = timeMs;
        streamSource.refresh(true);
    }

    /**
     * Walks consecutive ID3 tags from the peek position. It decodes only the first, skips later
     * ones, and stops at end of input or at a header without the marker. Peeking is then reset and
     * advanced past every tag. For example, tags of sizes 100 and 50 give totalSize 110 + 60 =
     * 170. Returns null when no tag is found.
     */
    public final MetadataEntries readId3Metadata(InputPeeker peeker, FrameFilter filter) throws IOException {
        MetadataEntries entries = null;
        int totalSize = 0;
        while (true) {
            try {
                peeker.peekFully(((ByteReader) this.target).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ByteReader) this.target).setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (((ByteReader) this.target).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteReader) this.target).skip(3);
            // The synchsafe size excludes the 10-byte header, so frameSize adds it back.
            int tagSize = ((ByteReader) this.target).readSynchsafeInt();
            int frameSize = tagSize + 10;
            if (entries == null) {
                byte[] bytes = new byte[frameSize];
                // The header already peeked is copied in front, so the decoder sees the whole tag
                // without peeking the header again.
                System.arraycopy(((ByteReader) this.target).data, 0, bytes, 0, 10);
                peeker.peekFully(bytes, 10, tagSize);
                entries = new TagDecoder(filter).decode(frameSize, bytes);
            } else {
                peeker.advancePeek(tagSize);
            }
            totalSize += frameSize;
        }
        peeker.resetPeek();
        peeker.advancePeek(totalSize);
        return entries;
    }

    public final void removeListener(EventListener listener) {
        // Matches by identity and marks each entry released before removing it. The copy-on-write
        // list iterates over a snapshot, so remove inside the loop is allowed and every duplicate
        // entry is removed.
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.target) {
            if (entry.listener == listener) {
                entry.released = true;
                ((CopyOnWriteArrayList) this.target).remove(entry);
            }
        }
    }

    public final void updateSessionState(int progress, boolean fromUser) {
        SeekController seekController = (SeekController) this.target;
        // Only user-driven changes reach the listeners, each given timeline start plus progress.
        // For example, start 5000 with progress 1200 gives 6200.
        if (fromUser) {
            for (zzcq listener : (HashSet<zzcq>) seekController.seekListeners) {
                listener.zzb(seekController.timeline.getStartTime() + progress);
            }
        } else {
            seekController.getClass();
        }
    }

    public final void onOverlayEvent(kv0 kv) {
        OverlayBridge overlayBridge = (OverlayBridge) this.target;
        overlayBridge.getClass();
        String str = kv.b;
        // A non-empty id is stored only while the flag reads false.
        if (!TextUtils.isEmpty(str)) {
            cg_2 flag = hg_2.za;
            if (!(Boolean) FlagHolder.instance.store.read(flag)) {
                overlayBridge.overlayId = str;
            }
        }
        int code = kv.a;
        // Codes 8152, 8153 and 8155 dispatch events with empty maps. 8157 clears id, data and open
        // state without dispatching. 8160 to 8162 send the code as the error string, and any other
        // code does nothing.
        switch (code) {
            case 8152:
                overlayBridge.dispatchEvent("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                overlayBridge.dispatchEvent("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                overlayBridge.dispatchEvent("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                overlayBridge.overlayId = null;
                overlayBridge.overlayData = null;
                overlayBridge.isOpen = false;
                break;
            case 8160:
            case 8161:
            case 8162: {
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(code));
                overlayBridge.dispatchEvent("onLMDOverlayFailedToOpen", map);
                break;
            }
            default:
                break;
        }
    }

    public final void onSeekBarChanged(CastSeekBar castSeekBar) {
        SeekController seekController = (SeekController) this.target;
        seekController.getClass();
        int progress = castSeekBar.getProgress();
        // Every listener gets zza(true) first, even when no seek follows.
        for (zzcq listener : (HashSet<zzcq>) seekController.seekListeners) {
            listener.zza(true);
        }
        ProviderCallbacks client = seekController.getClient();
        // Seeks only with a client that has a session. The request is flagged live only when the
        // client is live and the timeline treats the position as live.
        if (client != null && client.hasSession()) {
            SeekTimeline timeline = seekController.timeline;
            long position = timeline.getStartTime() + progress;
            boolean live = client.isLive() && timeline.isLivePosition(position);
            client.seek(new SeekRequest(position, 0, live, null));
        }
    }

    @Override
    public final Object apply() {
        // Tag 18 wraps the builder's generator in a SessionWrapper. Any other tag runs the
        // loader's query and maps column 0 to column 1 for each row.
        switch (this.tag) {
            case 18: {
                SessionBuilder sessionBuilder = (SessionBuilder) this.target;
                return new SessionWrapper((SessionBuilder) sessionBuilder.generator);
            }
            default: {
                o3_2 loader = (o3_2) this.target;
                Cursor cursor = loader.a.query(loader.b, o3_2.i, null, null, null);
                // A null cursor or zero rows returns the shared immutable empty map.
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    Map map;
                    // Up to 256 rows use a CompactMap. Larger counts use a HashMap with capacity
                    // count and load factor 1, so filling it never passes the resize threshold.
                    if (count <= 256) {
                        map = new CompactMap(count);
                    } else {
                        map = new HashMap<>(count, 1.0f);
                    }
                    // A repeated key keeps the value from its last row.
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    return map;
                } finally {
                    // Closes the cursor on every path once it is obtained, including exceptions.
                    cursor.close();
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw, and the method never returns normally.
        throw (T) thrown;
    }
}
