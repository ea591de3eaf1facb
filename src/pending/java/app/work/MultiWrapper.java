/*
 * Holds two untyped slots, first and second, whose meaning depends on which constructor built the
 * instance, and implements several unrelated callback interfaces so that one class can act as an
 * MPEG-PS timestamp seeker, a measurement upload callback, a lock registry, a SharedPreferences
 * editor cache, a flag lookup and more. Each constructor stores the objects that the matching
 * methods later cast back out of the slots. A method therefore works only on an instance built
 * with the types it expects, and a mismatch surfaces as a ClassCastException or
 * NullPointerException. Every constructor sets kind, but only toString reads it.
 */
package app.work;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.media.session.e0_2;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebMessagePort;

import androidx.appcompat.app.a1_2;

import analytics.EventInfo;

import app.image.transform.PooledInputStream;
import app.image.transform.ValueSupplier;
import app.support.Checks;

import cache.CacheErrorType;

import callbacks.CallbackHolder;

import card.CardFrame;

import com.google.android.gms.internal.ads.f6_2;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.q3_2;

import common.ValueHolder;

import crash.CrashController;

import db.Database;

import decode.DecodeListener;
import decode.ErrorCatchingStream;

import extractor.InputSource;
import extractor.TimestampSearcher;

import inject.ObjectSource;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import listeners.Listener;

import locks.LockEntry;

import measurement.EventDatabase;
import measurement.EventLogger;
import measurement.MeasurementHost;
import measurement.MeasurementService;
import measurement.NetworkChecker;
import measurement.UploadCallback;

import media.AudioAttributesUtil;
import media.FlagList;
import media.PacketBuffer;
import media.PtsAdjuster;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import pool.BitmapRecycler;

import remote.RemoteClient;
import remote.RemoteService;
import remote.TaskResultCallback;

import settings.AppSettings;

import store.LongPref;

import stream.ByteReader;

import tasks.ResultTask;
import tasks.TaskCompletionSource;
import tasks.TaskContinuation;

import time.SystemClockSource;

import util.Guard;

/**
 * Envoltorio de propósito múltiple: {@code kind} indica qué uso tiene la instancia
 * y cómo se interpretan {@code first} y {@code second}.
 */
public final class MultiWrapper implements ValueSupplier, DecodeListener, TimestampSearcher, ObjectSource,
        com.google.android.gms.common.api.internal.o_2, UploadCallback, TaskContinuation,
        com.google.gson.internal.m_2 {
    /**
     * Slot whose type varies by use: for example the PtsAdjuster for the seeker, the lock map for
     * releaseLock, or the Context for preferences and connectivity.
     */
    public Object first;
    public Object second;
    /**
     * Only toString inspects this value, and only kind 9 changes its output.
     */
    public int kind;

    /**
     * Kind 3 with the message port in first; the InvocationHandler constructor also uses kind 3
     * but fills second instead, so the two kind-3 forms carry different slots.
     */
    public MultiWrapper(WebMessagePort tag) {
        this.kind = 3;

        this.first = tag;
    }

    /**
     * arg goes to second and otherArg to first, the reverse of the four-argument constructor at
     * the end of the file.
     */
    public MultiWrapper(Object arg, Object otherArg, int typeId) {
        this.kind = typeId;
        this.second = arg;
        this.first = otherArg;
    }

    /**
     * Kind 0: keeps the database in first and builds an AdSchedule in second that receives this
     * wrapper, the same database and the selector 3.
     */
    public MultiWrapper(Database query) {
        this.kind = 0;
        this.first = query;
        this.second = new AdSchedule(this, query, 3);
    }

    public MultiWrapper(String key, Listener listener) {
        this.kind = 10;
        this.first = key;
        this.second = listener;
    }

    /**
     * Kind 14: the resulting map keeps the FlagList's order, holding for each flag the EventInfo
     * registered under it in eventInfos.
     */
    public MultiWrapper(FlagList flags, SparseArray eventInfos) {
        this.kind = 14;
        this.first = flags;
        // Sized to the flag count, since exactly one entry is appended per flag.
        SparseArray mapped = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            EventInfo info = (EventInfo) eventInfos.get(flag);
            // Cada bandera debe tener su evento
            info.getClass();
            mapped.append(flag, info);
        }
        this.second = mapped;
    }

    /**
     * Only kind 22 gets a HashMap in second; getEditor and applyAllEditors depend on it. Other
     * kinds keep just the Context, which get() uses for the connectivity service.
     */
    public MultiWrapper(Context context, int typeId) {
        this.kind = typeId;
        if (typeId != 22) {
            this.first = context;
            return;
        }
        this.second = new HashMap<>();
        this.first = context;
    }

    /**
     * Kind 1 keeps the card in second and leaves first null; setBounds reads second.
     */
    public MultiWrapper(CardFrame card) {
        this.kind = 1;
        this.second = card;
    }

    /**
     * Needs the kind-14 instance, whose first slot holds the FlagList.
     */
    public boolean getFlag(int index) {
        return ((FlagList) this.first).flags.get(index);
    }

    // Busca en los paquetes MPEG-PS el pack cuyo timestamp queda más cerca del buscado.
    @Override
    public final a1_2 call(InputSource input, long targetTimeUs) throws IOException {
        // Peeks at most 20000 bytes from the current position without consuming input; for
        // example, position 1000 and length 15000 give 14000 bytes. The PacketBuffer in second is
        // reused and reset to that size on every call.
        long position = input.getPosition();
        int bytesToRead = (int) Math.min(20000L, input.getLength() - position);
        ((PacketBuffer) second).reset(bytesToRead);
        input.peekFully(((PacketBuffer) second).data, 0, bytesToRead);

        PacketBuffer buffer = (PacketBuffer) second;
        int lastPackEnd = -1;                       // posición tras el último pack recorrido
        long timestampUs = -9223372036854775807L;   // último timestamp encontrado
        int startPos = -1;                          // posición donde empieza el último pack con timestamp

        // Bucle que recorre paquetes MPEG-PS en los datos leídos
        while (true) {
            int limit = buffer.limit;
            int position2 = buffer.position;
            if (limit - position2 < 4) {
                // Fin de los datos útiles; devolver resultado según si encontramos algún valor de tiempo.
                return timestampUs != -9223372036854775807L
                        ? new a1_2(-2, timestampUs, position + lastPackEnd)
                        : a1_2.f;
            }
            // Advances one byte at a time until the 4 bytes at the cursor read 442, the pack start
            // marker, so leading partial data is skipped.
            if (ByteReader.readIntAt(position2, buffer.data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4); // Saltar marcador de inicio pack
            // The sentinel -9223372036854775807 (Long.MIN_VALUE + 1) is what the code compares
            // against to mean no timestamp was parsed.
            long packTimeUs = f6_2.c(buffer);
            if (packTimeUs != -9223372036854775807L) {
                long adjustedTimeUs = ((PtsAdjuster) this.first).adjust(packTimeUs);
                // Overshoot: with no earlier timestamped pack, the result carries -1, the
                // overshooting time and the peek start; otherwise it points at the offset recorded
                // for the previous timestamped pack.
                if (adjustedTimeUs > targetTimeUs) {
                    return timestampUs == -9223372036854775807L
                            ? new a1_2(-1, adjustedTimeUs, position)
                            : a1_2.b(position + startPos);
                }
                // Up to 100000 below the target counts as close enough. For example, a target of
                // 5,000,000 and a pack time of 4,950,000 give 5,050,000 > 5,000,000, so the
                // current buffer position is returned directly.
                if (100000L + adjustedTimeUs > targetTimeUs) {
                    return a1_2.b(position + buffer.position);
                }
                // This pack becomes the best candidate so far, and scanning continues forward.
                startPos = buffer.position;
                timestampUs = adjustedTimeUs;
            }
            // packEnd is the buffer limit, so each bail-out below jumps to the end of the peeked
            // data and ends the scan on the next loop check.
            int packEnd = buffer.limit;
            skipPack:
            {
                if (packEnd - buffer.position < 10) {
                    buffer.setPosition(packEnd);
                } else {
                    // The low 3 bits of the byte after the skipped 9 give the stuffing length; for
                    // example, a byte of 0xFA yields 2.
                    buffer.skipBytes(9);
                    int stuffingLen = buffer.readUnsignedByte() & 7;
                    if (buffer.limit - buffer.position < stuffingLen) {
                        buffer.setPosition(packEnd);
                    } else {
                        buffer.skipBytes(stuffingLen);

                        int pesStarts = buffer.limit;
                        int pipelinePosition2 = buffer.position;
                        if (pesStarts - pipelinePosition2 >= 4) {
                            // Cabecera de sistema opcional
                            if (ByteReader.readIntAt(pipelinePosition2, buffer.data) == 443) {
                                buffer.skipBytes(4);
                                int packetLen = buffer.readUnsignedShort();
                                // If the declared header length runs past the peeked data, the
                                // scan jumps to the end instead of skipping a partial header.
                                if (buffer.limit - buffer.position < packetLen) {
                                    buffer.setPosition(packEnd);
                                    break skipPack;
                                }
                                buffer.skipBytes(packetLen);
                            }
                            // Saltar los paquetes PES hasta el siguiente pack
                            while (true) {
                                int limit2 = buffer.limit;
                                int position4 = buffer.position;
                                if (limit2 - position4 < 4) {
                                    break;
                                }
                                int nextId = ByteReader.readIntAt(position4, buffer.data);
                                // Stops at another 442 marker, at 441, or at any word whose
                                // leading three bytes are not 00 00 01; only other such words are
                                // skipped as packets.
                                if (nextId == 442 || nextId == 441 || nextId >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.limit - buffer.position < 2) {
                                    buffer.setPosition(packEnd);
                                    break;
                                }
                                int pesPackedLength = buffer.readUnsignedShort();
                                // Clamps the skip to the limit, so a length field that points past
                                // the peeked data stops at the buffer end.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + pesPackedLength));
                            }
                        } else {
                            buffer.setPosition(packEnd);
                        }
                    }
                }
            }
            // Records where this pack's trailing data ended; the end-of-data result reports this
            // offset relative to the peek start.
            lastPackEnd = buffer.position;
        }
    }

    @Override
    public final void readFully() {
        // Resets the reused PacketBuffer from call onto the shared EMPTY_BYTES array and its
        // length.
        PacketBuffer buffer = (PacketBuffer) second;
        byte[] bArr = AudioAttributesUtil.EMPTY_BYTES;
        buffer.getClass();
        buffer.resetData(bArr.length, bArr);
    }

    @Override
    public final void onBoundsObtained() {
        PooledInputStream stream = (PooledInputStream) first;
        // Synchronizes on the stream object itself, so the update is ordered with any other code
        // that locks the same stream.
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final void deliverBitmap(Bitmap bitmap, BitmapRecycler holder) {
        // If the stream in second recorded an IOException, any decoded bitmap goes back to the
        // recycler before the exception is rethrown; with no recorded exception, the method does
        // nothing.
        try {
            IOException iOException = ((ErrorCatchingStream) second).exception;
            if (iOException != null) {
                if (bitmap != null) holder.put(bitmap);
                throw iOException;
            }
        } catch (Throwable th) {
            // The outer throw only satisfies Java's flow rules, since the helper itself always
            // throws.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void onUploadResult(String url, int statusCode, Throwable error, byte[] responseBody, Map stringListMap) {
        MeasurementService service = (MeasurementService) second;
        // The method must run on the measurement worker thread after the service is ready; both
        // checks come before any state change.
        service.getWorker().checkOnWorkerThread();
        service.verifyReady();
        try {
            // A null body becomes empty so that the success log can read its length.
            if (responseBody == null) {
                responseBody = new byte[0];
            }
            // Takes the in-flight bundle ids and clears the field before either outcome is
            // handled.
            ArrayList pendingIds = service.pendingUploadIds;
            Guard.checkNotNull(pendingIds);
            service.pendingUploadIds = null;
            failed:
            {
                // Only 200 and 204 count as success, and only when error is null. Any other
                // status, or an error with either code, leaves the labelled block and takes the
                // retry path.
                if (statusCode != 200) {
                    if (statusCode != 204) {
                        break failed;
                    }
                    statusCode = 204;
                }
                if (error == null) {
                    try {
                        // Records the success time, resets the failure time to 0 and reschedules,
                        // all before the queue rows are deleted.
                        LongPref lastSuccess = service.uploadPrefs.lastSuccessfulUpload;
                        ((SystemClockSource) service.getClock()).getClass();
                        lastSuccess.set(System.currentTimeMillis());
                        service.uploadPrefs.lastFailedUpload.set(0L);
                        service.scheduleNextUpload();
                        service.getLogger().verbose.logWithArgs(statusCode, "Successful upload. Got network response. code, size", responseBody.length);
                        EventDatabase database = service.database;
                        MeasurementService.requireInitialized(database);
                        // All rows for the uploaded ids are deleted in one transaction; a delete
                        // that does not remove exactly one row throws.
                        database.beginTransaction();
                        try {
                            for (Long rowId : (ArrayList<Long>) pendingIds) {
                                try {
                                    EventDatabase queueDatabase = service.database;
                                    MeasurementService.requireInitialized(queueDatabase);
                                    long longValue = rowId;
                                    queueDatabase.checkOnWorkerThread();
                                    queueDatabase.checkInitialized();
                                    SQLiteDatabase sqlite = queueDatabase.getWritableDatabase();
                                    String[] whereArgs = {String.valueOf(longValue)};
                                    try {
                                        if (sqlite.delete("queue", "rowid=?", whereArgs) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException e) {
                                        EventLogger logger = ((MeasurementHost) queueDatabase.host).logger;
                                        MeasurementHost.ensureInitialized(logger);
                                        logger.error.logWithArg(e, "Failed to delete a bundle in a queue table");
                                        throw e;
                                    }
                                } catch (SQLiteException e3) {
                                    // Solo se toleran fallos de filas marcadas para reintento
                                    ArrayList retryIds = service.retryUploadIds;
                                    // With no retry list, every failure propagates. A propagated
                                    // failure skips setTransactionSuccessful, still ends the
                                    // transaction in finally, and lands in the outer catch, which
                                    // disables uploads.
                                    if (retryIds == null || !retryIds.contains(rowId)) {
                                        throw e3;
                                    }
                                }
                            }
                            EventDatabase committing = service.database;
                            MeasurementService.requireInitialized(committing);
                            committing.setTransactionSuccessful();
                        } finally {
                            EventDatabase ending = service.database;
                            MeasurementService.requireInitialized(ending);
                            ending.endTransaction();
                        }
                        // The retry list is cleared only after the delete transaction has been
                        // marked successful and ended.
                        service.retryUploadIds = null;
                        NetworkChecker checker = service.networkChecker;
                        MeasurementService.requireInitialized(checker);
                        // Uploads again at once while connected and more data is pending;
                        // otherwise it resets nextUploadAttempt to -1 and lets scheduleNextUpload
                        // choose the time.
                        if (checker.isNetworkConnected() && service.hasPendingUploads()) {
                            service.uploadData();
                        } else {
                            service.nextUploadAttempt = -1L;
                            service.scheduleNextUpload();
                        }
                        // Success resets uploadDisabledTime to 0, whereas the catch below stamps
                        // it with SystemClock.elapsedRealtime() rather than the wall-clock times
                        // stored in prefs.
                        service.uploadDisabledTime = 0L;
                        return;
                    } catch (SQLiteException e5) {
                        service.getLogger().error.logWithArg(e5, "Database error while trying to delete uploaded bundles");
                        ((SystemClockSource) service.getClock()).getClass();
                        service.uploadDisabledTime = SystemClock.elapsedRealtime();
                        service.getLogger().verbose.logWithArg(service.uploadDisabledTime, "Disable upload, time");
                        return;
                    }
                }
            }
            service.getLogger().verbose.logWithArgs(statusCode, "Network upload failed. Will retry later. code, error", error);
            LongPref lastFailure = service.uploadPrefs.lastFailedUpload;
            ((SystemClockSource) service.getClock()).getClass();
            lastFailure.set(System.currentTimeMillis());
            // Statuses 503 and 429 also record a throttle time in addition to the failure time.
            if (statusCode == 503 || statusCode == 429) {
                LongPref lastThrottle = service.uploadPrefs.lastThrottledUpload;
                ((SystemClockSource) service.getClock()).getClass();
                lastThrottle.set(System.currentTimeMillis());
            }
            EventDatabase database = service.database;
            MeasurementService.requireInitialized(database);
            // On failure, the ids stay in the queue and are marked for retry instead of being
            // deleted.
            database.markForRetry(pendingIds);
            service.scheduleNextUpload();
        } finally {
            // Runs on every path, including the early returns and thrown exceptions, so the
            // in-progress flag is cleared and pending uploads are rechecked.
            service.uploadInProgress = false;
            service.checkPendingUploads();
        }
    }

    /**
     * Needs an int-constructor instance of a kind other than 13, 25 or 27, which holds the HashMap
     * in first. Under this wrapper's monitor it decrements the entry's count; at zero it removes
     * the entry and passes it to second.r. For example, a count of 2 becomes 1 and the entry
     * stays; a count of 1 becomes 0 and the entry is removed; a count of 0 throws.
     */
    public final void releaseLock(String entryId) {
        LockEntry entry;
        synchronized (this) {
            Object previous = ((Map) first).get(entryId);
            com.bumptech.glide.c_2.i(previous);
            entry = (LockEntry) previous;
            int holders = entry.interestedThreads;
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + entryId
                        + ", interestedThreads: " + entry.interestedThreads);
            }
            if ((entry.interestedThreads = holders - 1) == 0) {
                LockEntry removed = (LockEntry) ((Map) first).remove(entryId);
                // The removed entry must be the one that was just decremented; otherwise it
                // throws.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry
                            + ", but actually removed: " + removed + ", safeKey: " + entryId);
                }
                ((e0_2) second).r(removed);
            }
        }
        // The unlock runs outside the synchronized block, after the map bookkeeping is done.
        entry.lock.unlock();
    }

    @Override
    public final Object get() {
        // Needs a Context in first; it looks up the platform connectivity service by name.
        Context context = (Context) this.first;
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

    /**
     * Needs the kind-1 card in second. It stores the raw insets as shadow bounds, then applies
     * padding equal to each inset plus the card's content padding on that side; for example, left
     * 4 with a content padding of 8 gives a left padding of 12.
     */
    public final void setBounds(int left, int top, int right, int bottom) {
        ((CardFrame) this.second).shadowBounds.set(left, top, right, bottom);
        Object card = this.second;
        CardFrame.applyPadding((CardFrame) card, left + ((CardFrame) card).contentPadding.left,
                top + ((CardFrame) card).contentPadding.top, right + ((CardFrame) card).contentPadding.right,
                bottom + ((CardFrame) card).contentPadding.bottom);
    }

    // Lee el valor de la clave desde la caché o, si no está, desde el proveedor de contenido.
    public final Object queryGservicesValue() {
        q3_2 flagSource = (q3_2) this.first;
        String key = (String) this.second;

        // The resolver comes from the Context stored in the q3_2's P field.
        ContentResolver contentResolver = ((Context) flagSource.P).getContentResolver();
        Uri uri = l3_2.a;
        Object version;
        String str;
        // A class-level lock guards the shared l3_2 state; the first call creates it and registers
        // a content observer on the uri, while later calls clear it when d was set.
        synchronized (l3_2.class) {
            if (l3_2.e == null) {
                l3_2.d.set(false);
                l3_2.e = new HashMap<>(16, 1.0F);
                l3_2.j = new Object();
                contentResolver.registerContentObserver(uri, true, new k3_2(0));
            } else if (l3_2.d.getAndSet(false)) {
                l3_2.e.clear();
                l3_2.f.clear();
                l3_2.g.clear();
                l3_2.h.clear();
                l3_2.i.clear();
                l3_2.j = new Object();
            }
            version = l3_2.j;
            boolean containsKey = l3_2.e.containsKey(key);
            str = null;
            // A key already cached returns its stored value, which may be null, without querying.
            if (containsKey) {
                String cached = (String) l3_2.e.get(key);
                if (cached != null) {
                    str = cached;
                }
                return str;
            }
            int length = l3_2.k.length;
        }

        // Cache miss: queries with the key as the only selection argument and reads column 1 of
        // the first row.
        Cursor cursor = contentResolver.query(uri, null, null, new String[]{key}, null);
        // A null cursor returns null without storing anything for the key.
        if (cursor != null) {
            notFound:
            {
                String string;
                try {
                    // An empty cursor stores null for the key, and the method returns null.
                    if (!cursor.moveToFirst()) {
                        l3_2.a(key, null, version);
                        break notFound;
                    }
                    string = cursor.getString(1);
                } finally {
                    // The cursor is closed before the value is stored, even if reading throws.
                    cursor.close();
                }
                if (string != null && string.equals(null)) {
                    string = null;
                }
                l3_2.a(key, string, version);
                if (string != null) {
                    str = string;
                }
                return str;
            }
        }
        return str;
    }

    public final void applyAllEditors() {
        // Applies every editor cached by getEditor; needs the kind-22 map in second.
        for (SharedPreferences.Editor editor : (Collection<SharedPreferences.Editor>) ((Map) this.second).values()) {
            editor.apply();
        }
    }

    public final SharedPreferences.Editor getEditor(String preferencesFileName) {
        SharedPreferences.Editor editor;
        // Opens one editor per file name with mode 0 on first request and caches it, so later
        // calls and applyAllEditors share the same pending edits.
        if (!((Map) this.second).containsKey(preferencesFileName)) {
            editor = ((Context) this.first).getSharedPreferences(preferencesFileName, 0).edit();
            ((Map) this.second).put(preferencesFileName, editor);
        }
        return (SharedPreferences.Editor) ((Map) this.second).get(preferencesFileName);
    }

    @Override
    public final ResultTask loadAppSettings(Object bundle) {
        ResultTask task;
        // Null settings log a warning and skip the controller; both branches return
        // Checks.forResult(null).
        if ((AppSettings) bundle == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            task = Checks.forResult(null);
        } else {
            // Otherwise it completes the controller's send task on the Executor in first and sets
            // the handled task's result.
            CrashController.ensureReady((CrashController) ((q3_2) ((CallbackHolder) this.second).target).Q);
            ((CrashController) ((q3_2) ((CallbackHolder) this.second).target).Q).sendReportsTask.complete(null, (Executor) this.first);
            ((CrashController) ((q3_2) ((CallbackHolder) this.second).target).Q).reportsHandledTask.trySetResult(null);
            task = Checks.forResult(null);
        }
        return task;
    }

    @Override
    public final Object n() {
        // Always throws a com.google.gson.n_2 built from the string in first, so it never returns.
        throw new com.google.gson.n_2((String) this.first);
    }

    @Override
    public final void o(com.google.android.gms.common.internal.l_2 anyClient, Object completion) {
        // Writes a callback around the completion source, then the string array from second, into
        // the parcel in that order, and sends it to the service with code 7.
        try {
            String[] permissions = (String[]) this.second;
            com.google.android.gms.common.internal.g_2 client = (RemoteClient) anyClient;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
            TaskResultCallback callback = new TaskResultCallback(taskCompletionSource, 2);
            zza service = (RemoteService) client.getService();
            Parcel parcel = service.zza();
            zzc.zze(parcel, callback);
            parcel.writeStringArray(permissions);
            service.zzd(7, parcel);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                // Kind 9 names the error type and the exception, which prints as null when built
                // by the one-argument CacheErrorType constructor.
                return "Chartboost CacheError: " + ((CacheErrorType) first).name() + " with exception " + ((Exception) second);
            default:
                return super.toString();
        }
    }

    /**
     * variant is not used; this behaves like the one-argument form.
     */
    public MultiWrapper(PtsAdjuster ptsAdjuster, int variant) {
        this(ptsAdjuster);
    }

    /**
     * Kind 15: the PacketBuffer created here is the scratch buffer that call peeks into and
     * readFully resets.
     */
    public MultiWrapper(PtsAdjuster ptsAdjuster) {
        this.kind = 15;
        this.first = ptsAdjuster;
        this.second = new PacketBuffer();
    }

    /**
     * Kind 3, with a proxy over handler in second and first left null.
     */
    public MultiWrapper(InvocationHandler handler) {
        this.kind = 3;
        this.second = (WebMessagePortBoundaryInterface) Guard.createProxy(WebMessagePortBoundaryInterface.class, handler);
    }

    /**
     * Kind 20 keeps only the holder's value in first, or null for a null holder; second stays
     * null.
     */
    public MultiWrapper(ValueHolder holder) {
        this.kind = 20;
        this.first = holder == null ? null : holder.value;
    }

    public MultiWrapper(CacheErrorType type, Exception exception) {
        this.kind = 9;
        this.first = type;
        this.second = exception;
    }

    /**
     * Leaves the exception null.
     */
    public MultiWrapper(CacheErrorType type) {
        this(type, null);
    }

    /**
     * Kind 13 gets an empty string and an empty list; 25 and 27 leave both slots null; every other
     * kind gets the HashMap and e0_2(18) pair used by releaseLock.
     */
    public MultiWrapper(int typeId) {
        this.kind = typeId;
        if (typeId == 13) {
            this.first = "";
            this.second = new ArrayList<>();
            return;
        }
        if (typeId == 25 || typeId == 27) {
            return;
        }
        this.first = new HashMap<>();
        this.second = new e0_2(18);
    }

    /**
     * Kind 17 with the mime type in first and the headers in second.
     */
    public MultiWrapper(String mimeType, Map headers) {
        this(mimeType, headers, 17, 0);
    }

    /**
     * Unlike the three-argument form, arg goes to first; variant is not stored.
     */
    public MultiWrapper(Object arg, Object otherArg, int typeId, int variant) {
        this.kind = typeId;
        this.first = arg;
        this.second = otherArg;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
