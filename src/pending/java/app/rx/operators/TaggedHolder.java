/*
 * Holds two untyped slots, first and second, plus a kind fixed at construction, and serves many
 * unrelated roles. Each constructor puts a specific pair of objects into the slots, and each
 * method casts the slots back to the types its role expects. Calling a method on an instance
 * filled for another role generally fails at a cast. The GenerationalId methods lock on first and
 * use second as a map, matching TaggedHolder(int) for values other than 7, 13, 19 and 25.
 */
package app.rx.operators;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.code.app.MainApplication;
import com.google.android.gms.internal.measurement.u;
import com.google.gson.internal.m_2;
import com.google.gson.internal.v_2;

import work.StartToken;

import media.ByteReader;
import media.TimestampShift;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import storage.Database;

import model.GenerationalId;
import model.ScopeFrame;

import adruntime.AdRuntime;

import mediaqueue.QueueLogger;
import mediaqueue.QueueState;
import mediaqueue.RequestListener;
import mediaqueue.RequestStatus;

import playback.ClientListener;
import playback.RemoteClient;

import transport.PmtReader;
import transport.SectionHandler;
import transport.SectionReader;
import transport.StreamExtractor;
import transport.TrackIds;

import adsupport.AdUtilities;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import loading.CacheStrategy;
import loading.SourceFetcher;

import loaders.LoadRequest;

import app.ads3.RequestDispatcher;
import app.ads3.ResetTask;

import options.OptionSet;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedHolder implements imaging.OrientationLookup, com.bumptech.glide.load.data.d_2, SectionReader,
            links.UrlHandler, RequestListener, u, m_2 {
    public Object first;
    public Object second;
    /**
     * Every constructor sets this; only toString reads it.
     */
    public final int kind;

    public TaggedHolder() {
        this.kind = 4;
    }

    public TaggedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the slots in the opposite argument order from the three-argument form; the last
     * argument is ignored.
     */
    public TaggedHolder(Object second, Object first, int kind, int unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public TaggedHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Chooses the messenger type from the binder's interface descriptor, so exactly one slot ends
     * up non-null. Any other descriptor, including null, is logged and raises RemoteException.
     */
    public TaggedHolder(IBinder serviceBinder) throws RemoteException {
        this.kind = 21;
        String descriptor = serviceBinder.getInterfaceDescriptor();

        if ("android.os.IMessenger".equals(descriptor)) {
            this.first = new Messenger(serviceBinder);
            this.second = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            this.second = new ipc.MessengerCompat(serviceBinder);
            this.first = null;
        } else {
            String valueOf = String.valueOf(descriptor);
            Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    public TaggedHolder(String ordinalCharset, ads.AdObject ad) {
        this.kind = 10;
        // Throws before any slot is written when ad is null.
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.first = ordinalCharset;
        this.second = ad;
    }

    public TaggedHolder(Database okHttpClient) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(okHttpClient, "database");
        this.first = okHttpClient;

        // An identity-based set: members match by reference, so two equal but distinct objects are
        // both kept.
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");

        this.second = set;
    }

    public TaggedHolder(RequestDispatcher adDismissListener) {
        this.kind = 11;
        this.second = adDismissListener;
    }

    public TaggedHolder(MainApplication application) {
        this.kind = 22;
        guards.Guard.checkNotNull(application);
        Resources resources = application.getResources();
        this.first = resources;
        // Stores the package that owns a known string resource; getString later resolves names in
        // that package.
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public TaggedHolder(adevents.ClickErrorType error, Exception e) {
        this.kind = 9;
        this.first = error;
        this.second = e;
    }

    public TaggedHolder(OptionSet optionSet) {
        this.kind = 19;
        this.first = Boolean.FALSE;
        OptionSet defaults = OptionSet.DEFAULT;
        this.first = optionSet.state;
        this.second = optionSet.data;
    }

    public TaggedHolder(String value) {
        this.kind = 28;
        this.second = null;
        this.first = value;
    }

    /**
     * consume reuses this four-byte BitReader for every program entry.
     */
    public TaggedHolder(StreamExtractor extractor) {
        this.kind = 16;
        this.second = extractor;
        this.first = new extract.BitReader(new byte[4], 2);
    }

    /**
     * Parses one table section. It proceeds only when the first byte is 0 and the next byte has
     * its top bit set. It then skips six bytes and reads the rest as four-byte entries. Each PID
     * not yet registered gets a PmtReader and raises pendingPmts.
     */
    @Override
    public final void consume(ByteReader data) {
        if (data.readUnsignedByte() != 0) {
            return;
        }

        if ((data.readUnsignedByte() & 0x80) != 0) {
            data.skipBytes(6);
            // Each program entry takes four bytes.
            int entryCount = (data.limit - data.position) / 4;
            // Integer division drops a partial entry, so 14 remaining bytes give 3 entries.
            for (int i = 0; i < entryCount; i++) {
                extract.BitReader pat = (extract.BitReader) this.first;

                data.readBytes(pat.data, 0, 4);
                pat.setPosition(0);
                // Example: entry bytes 00 01 E1 00 give program number 1, then three skipped bits,
                // then PID 0x100 (256).
                int programNumber = pat.readBits(16);
                pat.skipBits(3);
                // Program number 0 registers nothing; its remaining 13 bits are skipped.
                if (programNumber == 0) {
                    pat.skipBits(13);
                } else {
                    int pmtPid = pat.readBits(13);
                    StreamExtractor extractor = (StreamExtractor) this.second;
                    // The null check makes a repeated PID a no-op, so pendingPmts counts only
                    // newly created readers.
                    if (extractor.readers.get(pmtPid) == null) {
                        StreamExtractor owner = (StreamExtractor) this.second;
                        owner.readers.put(pmtPid, new SectionHandler(new PmtReader(owner, pmtPid)));
                        ((StreamExtractor) this.second).pendingPmts++;
                    }//IF-End
                }//ELSE-End
            }//FOR-End

            StreamExtractor extractor = (StreamExtractor) this.second;
            // Unless the extractor's mode is 2, the reader under key 0 is dropped once the section
            // is processed.
            if (extractor.mode != 2) {
                extractor.readers.remove(0);
            }
        }//IF-End
    }//consume-End

    @Override
    public final boolean handle(String domain) {
        adsupport.SharedState shared = AdUtilities.SHARED;
        AdUtilities utilities = AdRuntime.INSTANCE.utilities;
        // Opens the URL with the stored context, the stored string and the domain; the call is
        // always reported as handled.
        AdUtilities.openUrl((Context) this.first, (String) this.second, domain);
        return true;
    }

    public final byte[] obtainBytes(int len) {
        // With no pool stored, a fresh array is allocated; otherwise the pool supplies one of the
        // requested length.
        pooling.BytePool arrayPool = (pooling.BytePool) this.second;
        return arrayPool == null ? new byte[len] : (byte[]) arrayPool.get(len, byte[].class);
    }

    /**
     * Posts to the dispatcher in second a ResetTask that holds this instance.
     */
    public final void enqueueReset() {
        ((RequestDispatcher) this.second).enqueue(new ResetTask(this));
    }

    /**
     * Holds the same lock on first as remove, removeByWorkSpecId and getOrCreate, so the lookup
     * cannot interleave with their updates.
     */
    public final boolean contains(GenerationalId id) {
        boolean containsKey;
        synchronized (this.first) {
            containsKey = ((Map) this.second).containsKey(id);
        }
        return containsKey;
    }

    public final String getString(String key) {
        // getIdentifier returns 0 when no string resource has that name, which this method turns
        // into null before getString is ever called.
        int id = ((Resources) this.first).getIdentifier(key, "string", (String) this.second);
        return id == 0 ? null : ((Resources) this.first).getString(id);
    }

    /**
     * Forwards each result to the listener in first and drops it when none is set. For status code
     * 2001 it first logs the local sequence number and calls onQueueReset on each listener of the
     * remote client, then forwards as usual.
     */
    @Override
    public final void onResult(long requestId, RequestStatus status, int statusCode) {
        if ((RequestListener) this.first != null) {
            if (statusCode == 2001) {
                QueueState state = (QueueState) this.second;
                ((QueueLogger) state.logger).warn("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", state.sequenceNumber);
                for (ClientListener queueObserver : ((CopyOnWriteArrayList<ClientListener>) ((RemoteClient) ((QueueState) this.second).session.client).listeners)) {
                    queueObserver.onQueueReset();
                }
                statusCode = 2001;
            }//IF-End
            ((RequestListener) this.first).onResult(requestId, status, statusCode);
        }//IF-End
    }//onResult-End

    /**
     * Fills the slots according to the value. 7 gives an LruMap built with 1000 and the object
     * pool used by computeKey. 13 leaves both slots null, and 19 sets first to FALSE. 25 gives two
     * Rects. Any other value gives a lock object and a LinkedHashMap.
     */
    public TaggedHolder(int length) {
        this.kind = length;
        if (length != 7) {
            if (length == 13) {
            } else if (length == 19) {
                this.first = Boolean.FALSE;
            } else if (length != 25) {
                this.first = new Object();
                this.second = new LinkedHashMap();
            } else {
                this.first = new Rect();
                this.second = new Rect();
            }
        } else {
            this.first = new support.LruMap((long) 1000);
            this.second = checks.Checks.lazyOf(10, new factories.DeferredValue(this, 20));
        }
    }


    /**
     * Looks the key up in the map in first and computes it on a miss. The lock is held only around
     * the lookup and the store, so the digest work runs unlocked, and two threads that miss on the
     * same key may both compute it.
     */
    public final String getSafeKey(imaging.CacheKey key) {
        String safeKey;

        synchronized ((support.LruMap) this.first) {
            safeKey = (String) ((support.LruMap) this.first).get(key);
        }
        if (safeKey == null) {
            safeKey = computeKey(key);
        }
        synchronized ((support.LruMap) this.first) {
            ((support.LruMap) this.first).put(key, safeKey);
        }

        return safeKey;
    }

    /**
     * Borrows a digest holder from the pool in second and returns it in finally, even when writeTo
     * throws.
     */
    public final String computeKey(imaging.CacheKey id) {
        Object pooled = ((pools.ObjectPool) this.second).acquire();
        com.bumptech.glide.c_2.i(pooled);
        digests.DigestHolder holder = (digests.DigestHolder) pooled;

        try {
            id.writeTo(holder.digest);
            byte[] digest = holder.digest.digest();
            char[] keyCharSet = support.HexChars.BUFFER;

            // The character buffer is shared, so filling it and copying it into a new String both
            // happen under its lock.
            synchronized (keyCharSet) {
                for (int i = 0; i < digest.length; i++) {
                    // Each digest byte yields two characters. For 0xAB, b is 171, b >>> 4 is 10
                    // and b & 0x0F is 11, which select DIGITS[10] and DIGITS[11] for positions 2i
                    // and 2i+1.
                    int b = digest[i] & 0xFF;

                    keyCharSet[i * 2] = support.HexChars.DIGITS[b >>> 4];
                    keyCharSet[i * 2 + 1] = support.HexChars.DIGITS[b & 0x0F];
                }//FOR-End

                return new String(keyCharSet);
            }
        } finally {
            ((pools.ObjectPool) this.second).release(holder);
        }
    }

    @Override
    public final ScopeFrame j(com.google.android.gms.internal.measurement.n_2 keys) {
        ScopeFrame parent = (ScopeFrame) this.first;
        ScopeFrame frame = parent.createChild();
        String name = (String) this.second;

        frame.declare(name, keys);
        ((Map) frame.flags).put(name, Boolean.TRUE);

        return frame;
    }

    /**
     * Creates an empty file named by first under the store's root directory. An IOException is
     * logged with that name and not rethrown.
     */
    public final void createMarker() {
        try {
            crashfiles.FileStore store = (crashfiles.FileStore) this.second;
            String name = (String) this.first;
            store.getClass();
            new File((File) store.rootDir, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.first, e);
        }
    }

    /**
     * Checks in order: the type value "first_party" is rejected first, then a null id, then a null
     * type. "first_party".equals(null) is false, so a null type reaches the third check.
     */
    public final billing.ProductQuery buildProduct() {
        if ("first_party".equals((String) this.second)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }

        if ((String) this.first == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }//IF-End

        if ((String) this.second == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }

        return new billing.ProductQuery(this);
    }

    @Override
    public final Object n() {
        try {
            return v_2.a.b((Class) first);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + this.first + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    public final void clear() {
        this.first = null;
        this.second = null;
    }//clear-End

    public final encoding.FieldSpec build() {
        // The map is copied into a new HashMap before wrapping, so later putFactory calls leave a
        // built spec unchanged; a null map becomes an empty one.
        return new encoding.FieldSpec((String) this.first,
                (Map) this.second == null ? Collections.emptyMap() : Collections
                        .unmodifiableMap(new HashMap((Map) this.second)));
    }//build-End

    /**
     * Logs the message at verbose level (2 is Log.VERBOSE) when that level is enabled, then routes
     * only events that carry a name. Params whose "_o" value is "clx" go to the receiver in first,
     * all others to the one in second. A missing params bundle becomes an empty one, and a null
     * receiver drops the event.
     */
    public final void onAnalyticsEvent(int n, Bundle bundle) {
        String format = String.format(Locale.US,
                "Analytics listener received message. ID: %d, Extras: %s", n, bundle);

        if (Log.isLoggable("FirebaseCrashlytics", 2)) Log.v("FirebaseCrashlytics", format, null);
        String eventName = bundle.getString("name");

        if (eventName != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) params = new Bundle();
            analytics.EventReceiver listener;

            if ("clx".equals(params.getString("_o"))) {
                listener = (analytics.EventReceiver) this.first;
            } else {
                listener = (analytics.EventReceiver) this.second;
            }

            if (listener != null) {
                listener.onEvent(params, eventName);
            }
        }//IF-End
    }//onAnalyticsEvent-End

    @Override
    public final void init(TimestampShift timestampShift, extract.ExtractorSink output, TrackIds idGenerator) {
    }

    @Override
    public final int readOrientation(imaging.HeaderParser parser) throws IOException {
        try {
            ByteBuffer byteBuffer = (ByteBuffer) this.first;
            return parser.orientationOf(byteBuffer, (pooling.BytePool) this.second);
        } finally {
            support.BufferUtils.reset((ByteBuffer) this.first);
        }
    }

    /**
     * Creates the map on first use. The key is always ProtoField.class, so each call replaces the
     * previous factory.
     */
    public final void putFactory(tags.ProtoTag factory) {
        if (this.second == null) this.second = new HashMap();
        ((Map) this.second).put(tags.ProtoField.class, factory);
    }//put-End

    @Override
    public final void b(Exception error) {
        if (((SourceFetcher) this.second).activeLoad != null && ((SourceFetcher) this.second).activeLoad == ((LoadRequest) this.first)) {
            ((SourceFetcher) this.second).callback.onFetchFailed(((SourceFetcher) this.second).originalKey, error, ((LoadRequest) this.first).fetcher,
                    ((LoadRequest) this.first).fetcher.getDataSource());
        }//IF-End
    }//b-End

    @Override
    public final void e(Object data) {
        if (((SourceFetcher) this.second).activeLoad != null && ((SourceFetcher) this.second).activeLoad == ((LoadRequest) this.first)) {
            CacheStrategy diskCacheStrategy = ((SourceFetcher) this.second).helper.cacheStrategy;

            if (data != null && diskCacheStrategy
                    .isCacheable(((LoadRequest) this.first).fetcher.getDataSource())) {
                ((SourceFetcher) this.second).pendingData = data;
                ((SourceFetcher) this.second).callback.reschedule();
            } else ((SourceFetcher) this.second).callback.onFetchReady(((LoadRequest) this.first).sourceKey, data, ((LoadRequest) this.first).fetcher, ((LoadRequest) this.first).fetcher.getDataSource(), ((SourceFetcher) this.second).originalKey);
        }//IF-End
    }

    @Override
    public final void onProgress(long timeElapsedMs) {
        RequestListener listener = (RequestListener) this.first;
        if (listener != null) listener.onProgress(timeElapsedMs);
    }//onProgress-End

    /**
     * Removes and returns the token under the lock on first. Returns null when absent; a null id
     * throws before locking.
     */
    public final StartToken remove(GenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        StartToken remove;
        synchronized (this.first) {
            remove = (StartToken) ((Map) this.second).remove(id);
        }
        return remove;
    }

    /**
     * Matches are gathered into a separate map and removed in a second pass, which avoids changing
     * the map while iterating its entry set. The returned list follows the map's iteration order.
     */
    public final List removeByWorkSpecId(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        List childSpecs;
        synchronized (this.first) {
            Map map = (Map) this.second;
            LinkedHashMap matching = new LinkedHashMap();

            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (Intrinsics.areEqual(((GenerationalId) entry.getKey()).workSpecId, workSpecId)) matching.put(entry.getKey(), entry.getValue());
            }

            for (GenerationalId id : (Set<GenerationalId>) matching.keySet()) {
                ((Map) this.second).remove(id);
            }

            childSpecs = kotlin.collections.CollectionsKt.toList((Iterable) matching.values());
        }

        return childSpecs;
    }

    /**
     * The lookup and the insert share one lock, so concurrent calls for the same id all receive
     * the same token.
     */
    public final StartToken getOrCreate(GenerationalId id) {
        StartToken token;
        synchronized (this.first) {
            Map map = (Map) this.second;
            Object value = map.get(id);

            if (value == null) {
                value = new StartToken(id);
                map.put(id, value);
            }//IF-END

            token = (StartToken) value;
        }//SYNC-END

        return token;
    }

    @Override
    public final String toString() {
        // Only kind 9 gets custom text, built from the error name and the exception; other kinds
        // use Object.toString.
        switch (this.kind) {
            case 9: {
                return "Chartboost ClickError: " + ((adevents.ClickErrorType) this.first).name() + " with exception "
                            + ((Exception) this.second);
            }
            default: {
                return super.toString();
            }//case- default-close
        }//switch-close
    }

    /**
     * Posts to the handler in second. Status 0 posts a ResultTask carrying the typeface; any other
     * status posts a PostedTask carrying that status. Both use the callback in first.
     */
    public final void dispatchResult(fonts.FontResult result) {
        int status = result.status;

        if (!(status == 0 ? false : true)) {
            callbacks.FontCallback callback = (callbacks.FontCallback) this.first;
            ((Handler) this.second).post(new fonts.ResultTask(0, this, callback, result.typeface));

            return;
        }

        callbacks.FontCallback callback = (callbacks.FontCallback) this.first;
        ((Handler) this.second).post(new tasks.PostedTask(this, callback, status, 5, 0));
    }//dispatchResult-End
}
