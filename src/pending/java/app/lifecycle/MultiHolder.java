/*
 * Bundles many unrelated roles into one mutable holder. The constructor that is chosen sets kind
 * and gives first, second and flag a role-specific meaning, and each method casts those fields to
 * the types its role expects, so a method called on a holder built for another role fails with
 * ClassCastException. The roles shown include choosing object constructors by reflection, creating
 * MediaCodec decoders, building asset routes, toggling a noisy-audio receiver, writing a locked
 * exec file, printing comma-separated indexes and reporting errors only once. Several roles lock
 * on first and fill second lazily, and getInstance keeps one shared instance.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import actions.ActionRepository;

import access.AccessHandle;

import agent.AgentSettings;
import agent.RuntimeStore;

import agentio.OutputSink;

import com.google.android.gms.internal.ads.b11;
import com.google.android.gms.internal.ads.cg_2;
import com.google.android.gms.internal.ads.dm_2;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.fc_2;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.mr0;
import com.google.android.gms.internal.ads.og0;
import com.google.android.gms.internal.ads.pg0;
import com.google.android.gms.internal.ads.ql1;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.rl1;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.wl1;
import com.google.android.gms.internal.ads.xl1;
import com.google.android.gms.internal.ads.yl1;

import adclient.ErrorDetails;
import adclient.FlagHolder;

import app.media.CallbackAdapter;

import app.rx.operators.TaggedHolder;

import app.signals.ChooserHelper;

import app.work.MultiWrapper;
import app.work.Options;

import audio.NoisyAudioReceiver;
import audio.PlayerWrapper;

import collections.CollectionFactory;

import containers.ContainerFactory;

import creation.FailingConstructor;

import execdata.ExecWriter;

import executors.ExecutorHolder;

import failures.ErrorConstructor;

import logging.ThreadChecks;

import mediacodec.AsyncCodecAdapter;
import mediacodec.CodecConfiguration;
import mediacodec.DecoderFactory;
import mediacodec.HandlerThreadSupplier;

import pairs.KeyValue;

import printing.IndexVisitor;
import printing.IndexedElement;
import printing.IndexedSource;

import reflection.ReflectionSupport;

import reporting.ReportingLogger;

import suppliers.ValueSource;

import tasks.CompletionListener;
import tasks.Task;

import typeinfo.TypeRef;

import webassets.AssetLoader;
import webassets.PathRoute;
import webassets.RequestHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

public final class MultiHolder implements DecoderFactory, b11, xl1, IndexVisitor, OutputSink {
    /**
     * Volatile so the double-checked test in getInstance sees a fully built holder without taking
     * the lock.
     */
    public static volatile MultiHolder instance;
    // Which role this holder plays; the meaning of first, second and flag depends on it.
    public int kind;
    public Object first;
    public Object second;
    /**
     * Meaning by role: Unsafe fallback allowed in newObjectConstructor, receiver registered in
     * setNoisyReceiver, error already reported, append mode for the exec file, no index printed
     * yet, tracker registered, or a drain in progress.
     */
    public boolean flag;

    public MultiHolder(final int poolSize) {
        this.kind = 9;
        final ql1 ql1 = new ql1(poolSize);
        final rl1 rl1 = new rl1(poolSize);
        this.first = ql1;
        this.second = rl1;
        this.flag = true;
    }

    /**
     * General form. The two-int/boolean constructor below uses it with kind 3, and the boolean
     * always ends up in flag.
     */
    public MultiHolder(int kind, final Object o, final Object second, final boolean ignoreFinalizers) {
        this.kind = kind;
        this.first = o;
        this.second = second;
        this.flag = ignoreFinalizers;
    }

    /**
     * Kind 7 error reporter. flag starts false, and the first call to fail, reportError or
     * reportErrorCode sets it, so only that call reaches notifyError.
     */
    public MultiHolder(og0 og0, lt lt) {
        this.kind = 7;
        this.first = og0;
        this.second = lt;
        this.flag = false;
    }

    /**
     * Kind 2. flag stays false, meaning the receiver is not registered yet. The application
     * context is kept, so setNoisyReceiver registers the receiver on it rather than on the given
     * context.
     */
    public MultiHolder(Context context, Handler handler, PlayerWrapper playerWrapper) {
        this.kind = 2;
        this.first = context.getApplicationContext();
        this.second = new NoisyAudioReceiver(this, handler, playerWrapper);
    }

    /**
     * Kind 12 constructor chooser. first holds the map that newObjectConstructor looks types up
     * in, second holds the list it evaluates, and flag true permits the final fallback instead of
     * a FailingConstructor.
     */
    public MultiHolder(List list, Map map) {
        this.kind = 12;
        this.first = map;
        this.flag = true;
        this.second = list;
    }

    /**
     * Any kind other than 6 gets an empty HashSet in second and a connectivity monitor in first.
     * getInstance builds this path with kind 0.
     */
    public MultiHolder(Context context, int kind) {
        this.kind = kind;
        if (kind != 6) {
            this.second = new HashSet();
            final MultiWrapper connectivitySource = new MultiWrapper(this, context, 8);
            final ReportingLogger logger = new ReportingLogger(connectivitySource);
            final CastSession t = new CastSession(this);
            {
                // Picks the monitor class by SDK level: API 24 and above uses the m_2 class, and
                // anything older uses LegacyConnectivityMonitor. Both receive the same logger and
                // session.
                final int sdkInt = Build.VERSION.SDK_INT;
                Object monitor;
                if (sdkInt >= 24) {
                    monitor = new com.bumptech.glide.m_2(logger, t);
                }
                else {
                    monitor = new LegacyConnectivityMonitor(context, logger, t);
                }
                this.first = monitor;
            }
        }
        else {
            this.second = ExecutorHolder.background;
            // The task gets this holder and the context. Because it is handed to the background
            // executor, the constructor can return before the task has run.
            final dm_2 loader = new dm_2(this, context, 7);
            ((Executor)this.second).execute(loader);
        }
    }

    public MultiHolder(final int n, final boolean b) {
        // Kind 3 decoder factory. The two suppliers take index 0 and 1 and provide the two
        // HandlerThreads that createDecoder passes to each AsyncCodecAdapter.
        this(3, new HandlerThreadSupplier(n, 0), new HandlerThreadSupplier(n, 1), b);
    }

    /**
     * Tracing by kind: 4 leaves everything null and false. 5 and 10 put a fresh lock object in
     * first, 6 puts the background executor in second, and 13 sets nothing. Any other kind, such
     * as 1, gets the asset host in first and an empty route list in second, with flag false.
     */
    public MultiHolder(int kind, final int n) {
        this.kind = kind;
        if (kind != 4) {
            if (kind != 5) {
                defaults: {
                    if (kind != 6) {
                        if (kind != 10) {
                            if (kind != 13) {
                                // This host becomes the domain of every PathRoute that buildSpecs
                                // creates from this holder.
                                this.first = "appassets.androidplatform.net";
                                this.second = new ArrayList();
                                break defaults;
                            }
                        }
                        else {
                            this.first = new Object();
                            return;
                        }
                    }
                    else {
                        this.second = ExecutorHolder.background;
                        return;
                    }
                }
                return;
            }
            // Only the lock is set here. enqueue, addListener and register fill second lazily
            // under that lock.
            this.first = new Object();
            this.second = null;
            this.flag = false;
        }
        else {
            this.first = null;
            this.flag = false;
            this.second = null;
        }
    }

    /**
     * Kind 11 printer. flag true means nothing has been written yet, so appendValue omits the
     * leading separator.
     */
    public MultiHolder(final IndexedSource source, final StringBuilder sb) {
        this.kind = 11;
        this.second = source;
        this.first = sb;
        this.flag = true;
    }

    /**
     * Returns null for a concrete class, which newObjectConstructor reads as "may still be
     * instantiated". The interface test must come first because Modifier.isAbstract is also true
     * for interfaces, so swapping the tests would give interfaces the abstract-class message.
     */
    public static String describeUninstantiable(final Class clazz) {
        final int modifiers = clazz.getModifiers();
        String s;
        if (Modifier.isInterface(modifiers)) {
            final String name = clazz.getName();
            final StringBuilder sb = new StringBuilder("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ");
            sb.append(name);
            s = sb.toString();
        }
        else {
            s = null;
            if (Modifier.isAbstract(modifiers)) {
                final String name2 = clazz.getName();
                final StringBuilder sb2 = new StringBuilder("Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ");
                sb2.append(name2);
                s = sb2.toString();
            }
        }
        return s;
    }

    /**
     * Double-checked locking: the inner null test stops two threads that both passed the outer
     * test from building two instances. Passing the application context keeps the singleton from
     * holding the caller's context.
     */
    public static MultiHolder getInstance(final Context context) {
        if (MultiHolder.instance == null) {
            synchronized (MultiHolder.class) {
                if (MultiHolder.instance == null) {
                    MultiHolder.instance = new MultiHolder(context.getApplicationContext(), 0);
                }
            }
        }
        return MultiHolder.instance;
    }

    @Override
    public final void appendValue(final IndexedElement element, final int i) {
        if (this.flag) {
            this.flag = false;
        }
        else {
            ((StringBuilder)this.first).append(", ");
        }
        ((StringBuilder)this.first).append(i);
    }

    @Override
    public final yl1 b(final wl1 wl1) {
        throw null;
    }

    /**
     * Each KeyValue pair of path string and handler in second becomes one PathRoute, in list
     * order. Every route shares the host from first and the current flag, so changing flag affects
     * only routes built later.
     */
    public final AssetLoader buildSpecs() {
        final ArrayList list = new ArrayList();
        final List<KeyValue> second = (List<KeyValue>)this.second;
        for (final KeyValue pair : second) {
            final String s = (String)pair.first;
            final RequestHandler handler = (RequestHandler)pair.second;
            final String s2 = (String)this.first;
            final boolean flag = this.flag;
            list.add(new PathRoute(s2, s, flag, handler));
        }
        return new AssetLoader(list);
    }

    @Override
    public final AsyncCodecAdapter createDecoder(final CodecConfiguration configuration) throws IOException {
        final String a = configuration.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec byCodecName = null;
        try {
            ChooserHelper.beginSection("createCodec:" + a);
            byCodecName = MediaCodec.createByCodecName(a);
            adapter = new AsyncCodecAdapter(byCodecName, (HandlerThread)((ValueSource)this.first).get(), (HandlerThread)((ValueSource)this.second).get(), this.flag);
            ChooserHelper.endSection();
            AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto);
            return adapter;
        }
        catch (Exception ex) {
            // Cleanup depends on how far the try got. Once the adapter exists it is released, and
            // if only the raw codec was created the codec is released. The original exception is
            // then rethrown.
            if (adapter == null) {
                if (byCodecName != null) {
                    byCodecName.release();
                }
            }
            else {
                adapter.release();
            }
            throw ex;
        }
    }

    public final com.google.gson.internal.ObjectConstructor newObjectConstructor(final TypeRef typeRef) {
        final Type type = typeRef.type;
        android.support.v4.media.d_2.r(((Map)this.first).get(type));
        android.support.v4.media.d_2.r(((Map)this.first).get(typeRef.rawType));
        final Class rawType = typeRef.rawType;
        com.google.gson.internal.ObjectConstructor special;
        // EnumSet subtypes are matched by assignability, but EnumMap only by exact class. A
        // subclass of EnumMap therefore falls through to the no-arg constructor lookup.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            special = new com.google.gson.internal.d_2(type);
        }
        else if (rawType == EnumMap.class) {
            special = new com.google.gson.internal.e_2(type);
        }
        else {
            special = null;
        }
        if (special != null) {
            return special;
        }
        ActionRepository.evaluate((List)this.second);
        final int modifiers = rawType.getModifiers();
        com.google.gson.internal.ObjectConstructor declared = null;
        lookup: {
            // Abstract classes and interfaces skip this block. A missing no-arg constructor leaves
            // the block with declared still null, so the collection defaults are tried next.
            if (!Modifier.isAbstract(modifiers)) {
                Constructor declaredConstructor;
                try {
                    declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
                }
                catch (NoSuchMethodException ex) {
                    break lookup;
                }
                final AccessHandle accessor = ReflectionSupport.accessor;
                String s = null;
                try {
                    // A failure here does not throw. The message is carried into an
                    // ErrorConstructor that is returned in place of a working constructor.
                    declaredConstructor.setAccessible(true);
                }
                catch (Exception ex2) {
                    final String description = ReflectionSupport.describe(declaredConstructor);
                    final StringBuilder sb = new StringBuilder("Failed making constructor '");
                    sb.append(description);
                    sb.append("' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ");
                    sb.append(ex2.getMessage());
                    s = sb.toString();
                }
                if (s == null) {
                    declared = new CallbackAdapter(declaredConstructor, 1);
                }
                else {
                    declared = new ErrorConstructor(s, 4);
                }
            }
        }
        if (declared != null) {
            return declared;
        }
        com.google.gson.internal.ObjectConstructor collection;
        // The narrower interfaces are tested before the wider ones, so a SortedSet is not caught
        // by the Set test. Collections reach this point only when abstract or lacking a usable
        // no-arg constructor. For example, a declared List, being neither Set nor Queue, gets
        // ContainerFactory(4).
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                collection = new CollectionFactory(3);
            }
            else if (Set.class.isAssignableFrom(rawType)) {
                collection = new ContainerFactory(3);
            }
            else if (Queue.class.isAssignableFrom(rawType)) {
                collection = new CollectionFactory(4);
            }
            else {
                collection = new ContainerFactory(4);
            }
        }
        else if (Map.class.isAssignableFrom(rawType)) {
            // The same narrow-first order holds: ConcurrentNavigableMap before ConcurrentMap, then
            // SortedMap, then the key-type test.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                collection = new CollectionFactory(5);
            }
            else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                collection = new ContainerFactory(5);
            }
            else if (SortedMap.class.isAssignableFrom(rawType)) {
                collection = new CollectionFactory(6);
            }
            else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(new TypeRef<Object>(((ParameterizedType)type).getActualTypeArguments()[0]).rawType)) {
                collection = new ContainerFactory(6);
            }
            else {
                collection = new CollectionFactory(7);
            }
        }
        else {
            collection = null;
        }
        if (collection != null) {
            return collection;
        }
        // Reached only by non-collection types with no usable no-arg constructor. Interfaces and
        // abstract classes get an Options constructor carrying the message from
        // describeUninstantiable.
        final String describeUninstantiable = describeUninstantiable(rawType);
        if (describeUninstantiable != null) {
            return new Options(this, describeUninstantiable, 27, 0);
        }
        com.google.gson.internal.ObjectConstructor unsafe;
        // The last resort for concrete classes. flag decides between TaggedHolder and a
        // FailingConstructor whose message names the type.
        if (this.flag) {
            unsafe = new TaggedHolder(this, rawType, 29, 0);
        }
        else {
            final StringBuilder sb2 = new StringBuilder("Unable to create instance of ");
            sb2.append(rawType);
            sb2.append("; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
            unsafe = new FailingConstructor(this, sb2.toString());
        }
        return unsafe;
    }

    public final void setNoisyReceiver(final boolean b) {
        // flag tracks whether the receiver is registered, so repeated calls with the same value do
        // nothing. Android throws IllegalArgumentException when unregistering a receiver that is
        // not registered.
        if (b && !this.flag) {
            ((Context)this.first).registerReceiver((NoisyAudioReceiver)this.second, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.flag = true;
        }
        else if (!b && this.flag) {
            ((Context)this.first).unregisterReceiver((NoisyAudioReceiver)this.second);
            this.flag = false;
        }
    }

    public final Activity getActivity() {
        // Returns null until register or addListener has created the tracker. The read is done
        // under the same lock that guards its creation.
        synchronized (this.first) {
            final ec_2 tracker = (ec_2)this.second;
            if (tracker == null) {
                return null;
            }
            final Activity o = tracker.O;
            return o;
        }
    }

    @Override
    public final void writeExecFile() {
        try {
            // flag chooses append mode, set from the "append" setting in initAgent. The file comes
            // from second.
            final FileOutputStream fileOutputStream = new FileOutputStream((File)this.second, this.flag);
            // Takes an exclusive lock for the whole write. It is released when close in the
            // finally block closes the channel.
            fileOutputStream.getChannel().lock();
            try {
                final ExecWriter writer = new ExecWriter(fileOutputStream);
                ((RuntimeStore)this.first).collect(writer, writer, false);
            }
            finally {
                fileOutputStream.close();
            }
        }
        catch (Throwable thrown) {
            // Any failure, including a checked IOException, is rethrown unchanged through
            // sneakyThrow without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Synchronized with flag, so of several concurrent failures only the first notifies. For
     * example, i = 3 produces "Error from: <a>, code: 3" with the same 3 as the error code.
     */
    public final synchronized void fail(final int i) {
        if (this.flag) {
            return;
        }
        this.flag = true;
        final String str = "Error from: " + ((og0)this.first).a + ", code: " + i;
        final int n = i;
        this.notifyError(new ErrorDetails(n, str, "undefined", null, null));
    }

    /**
     * The queue is created on the first enqueue under the lock in first. drainQueue returns early
     * while second is still null.
     */
    public final void enqueue(final CompletionListener listener) {
        synchronized (this.first) {
            if (this.second == null) {
                this.second = new ArrayDeque();
            }
            ((Queue)this.second).add(listener);
        }
    }

    public final Application getApplication() {
        synchronized (this.first) {
            final ec_2 tracker = (ec_2)this.second;
            if (tracker != null) {
                return tracker.P;
            }
            return null;
        }
    }

    public final synchronized void reportError(final ErrorDetails details) {
        if (this.flag) {
            return;
        }
        this.flag = true;
        this.notifyError(details);
    }

    /**
     * flag marks a drain in progress, so a second caller returns at once while the first keeps
     * polling. Listeners run outside the lock, so one may enqueue more, and this same loop picks
     * those up.
     */
    public final void drainQueue(final Task task) {
        synchronized (this.first) {
            if (this.second == null) {
                return;
            }
            if (this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (this.first) {
                listener = (CompletionListener)((Queue)this.second).poll();
                if (listener == null) {
                    // flag is cleared under the lock only when the queue is empty. A listener
                    // added after that waits for the next drainQueue call.
                    this.flag = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    @Override
    public final void initAgent(final AgentSettings settings, final RuntimeStore o) throws IOException {
        this.first = o;
        final String key = "destfile";
        final Map a = settings.properties;
        String second = (String)a.get(key);
        if (second == null) {
            second = "jacoco.exec";
        }
        this.second = new File(second).getAbsoluteFile();
        this.flag = settings.getBoolean("append", true);
        final File parentFile = ((File)this.second).getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        final FileOutputStream fileOutputStream = new FileOutputStream((File)this.second, this.flag);
        fileOutputStream.getChannel().lock();
        fileOutputStream.close();
    }

    @Override
    public final void r(final Throwable t) {
        // Does nothing unless zzk on the future returns true. The throwable is set on the future
        // before it is passed to queue.a, and zzb below follows the same path with h(true) and no
        // such check.
        final mr0 future = (mr0)this.second;
        if (!future.zzk()) {
            return;
        }
        final qr0 queue = (qr0)this.first;
        future.f(t);
        future.h(false);
        queue.a(future);
        if (this.flag) {
            ((qr0)this.first).h();
        }
    }

    /**
     * A null message falls back to the same "Error from: ..., code: ..." text that fail builds. As
     * in fail, only the first report wins.
     */
    public final synchronized void reportErrorCode(final int i, String str) {
        if (this.flag) {
            return;
        }
        this.flag = true;
        if (str == null) {
            str = "Error from: " + ((og0)this.first).a + ", code: " + i;
        }
        final String s = str;
        final int n = i;
        this.notifyError(new ErrorDetails(n, s, "undefined", null, null));
    }

    @Override
    public final void shutdown() {
    }

    public final void addListener(final fc_2 listener) {
        synchronized (this.first) {
            if (this.second == null) {
                this.second = new ec_2();
            }
            ((ec_2)this.second).a(listener);
        }
    }

    @Override
    public final String toString() {
        // Only kind 12 overrides the default, printing the map held in first.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 12: {
                return ((Map)this.first).toString();
            }
        }
    }

    public final synchronized void clearCallback() {
        ((lt)this.second).a(null);
    }

    /**
     * flag makes registration happen once. When the context is not an Application, a warning is
     * logged and flag stays false, so a later call with a suitable context can still register.
     */
    public final void register(final Context context) {
        synchronized (this.first) {
            if (this.flag) {
                return;
            }
            Object application = context.getApplicationContext();
            // Falls back to the given context when getApplicationContext returns null.
            if (application == null) {
                application = context;
            }
            Application application2;
            if (application instanceof Application) {
                application2 = (Application)application;
            }
            else {
                application2 = null;
            }
            if (application2 == null) {
                ThreadChecks.warn("Can not cast Context to Application");
                return;
            }
            if (this.second == null) {
                this.second = new ec_2();
            }
            final ec_2 tracker = (ec_2)this.second;
            // The tracker's own W flag guards the callback registration, so a tracker created
            // earlier by addListener is registered with the Application only once. An Activity
            // context is passed to c before the Application is recorded.
            if (!tracker.W) {
                application2.registerActivityLifecycleCallbacks(tracker);
                if (context instanceof Activity) {
                    tracker.c((Activity)context);
                }
                tracker.P = application2;
                final cg_2 flagKey = hg_2.J0;
                tracker.X = (Long)FlagHolder.instance.flags.a(flagKey);
                tracker.W = true;
            }
            this.flag = true;
        }
    }

    public final void dispatchEvent(final vz vz) {
        // A no-op until register or addListener has created the tracker.
        synchronized (this.first) {
            final ec_2 tracker = (ec_2)this.second;
            if (tracker == null) {
                return;
            }
            tracker.b(vz);
        }
    }

    public final synchronized void notifyError(final ErrorDetails details) {
        // Event code 3 is used when the Q4 flag is on, otherwise 1. Because this method is
        // synchronized on this, the calls from fail and the other synchronized reporters re-enter
        // the same monitor.
        final int n = ((Boolean)FlagHolder.instance.flags.a(hg_2.Q4)).booleanValue() ? 3 : 1;
        final pg0 event = new pg0(n, details);
        ((lt)this.second).b(event);
    }

    @Override
    public final void zzb(final Object o) {
        final mr0 future = (mr0)this.second;
        future.h(true);
        ((qr0)this.first).a(future);
        // As in r, flag true makes each completion also call h on the queue.
        if (this.flag) {
            ((qr0)this.first).h();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. T is inferred as an
        // unchecked type at the call site, and the RuntimeException return type lets callers write
        // "throw sneakyThrow(x)" to satisfy flow analysis.
        throw (T) thrown;
    }
}
