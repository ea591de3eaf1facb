/*
 * Tracks device volume through one of two parallel pipelines chosen by kind. Kind 0 uses
 * AudioBridge, AppLifecycleHolder.tracker, VolumeObserver2 and CallbackRegistry; any other kind
 * uses RingerBridge, ProcessHolder.tracker, RingerVolumeObserver and SessionRegistry. Callers take
 * a lazily created shared instance and call createObserver2 to build the content observer, then
 * call register. register starts the tracker and polling, pushes the current level and subscribes
 * to system settings changes. onVolume caches each level for getVolume and forwards it as
 * setDeviceVolume to every registry item; onResult starts or stops polling, and unregister undoes
 * register.
 */
package app.ads3;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.provider.Settings;

import java.util.Collection;

import audio.AudioLookup;
import bridges.SessionBridge;
import app.compat.SignalRequest;
import measurement.ProcessHolder;
import measurement.SessionRegistry;
import measurement.VolumeListener;
import observers.RingerVolumeObserver;
import render.AppContext;
import ringer.RingerLookup;
import scripting.AppDirectories;
import scripting.ScriptInvoker;
import sessions.SessionItem;
import support.RequestTag;
import tasks.WalkerTask;
import walker.RingerBridge;

public final class VolumeObserver implements BoolCallback, VolumeListener {

    /**
     * Lazily created shared instances, one per pipeline. getRingerInstance builds its instance
     * with kind 2, so that instance takes the non-zero branches everywhere.
     */
    public static VolumeObserver ringerVolumeObserver;
    public static VolumeObserver audioVolumeObserver;
    // 0 drives the first volume pipeline, any other value the second
    public final int kind;
    public float volume;

    /**
     * The registry that onVolume walks. When it is still null at the first onVolume, it defaults
     * to the pipeline's registry singleton.
     */
    public Object source;
    /**
     * The content observer built by createObserver2. The first constructor leaves it null, so
     * register and unregister need createObserver2 to have run first.
     */
    public Object observer;
    public final Object primary;
    public final Object secondary;

    /**
     * Leaves source and observer null: createObserver2 fills observer, and the first onVolume
     * fills source.
     */
    public VolumeObserver(Object _context, Object observer, int kind) {
        this.kind = kind;
        volume = 0;
        primary = _context;
        secondary = observer;
    }

    public static VolumeObserver getRingerInstance() {
        if (ringerVolumeObserver == null) {
            // The lookups only go into primary and secondary; the content observer still has to
            // come from createObserver2.
            AudioLookup audioLookup = new AudioLookup(8);
            RingerLookup ringerLookup = new RingerLookup(9);
            ringerVolumeObserver = new VolumeObserver(ringerLookup, audioLookup, 2);
        }
        return ringerVolumeObserver;
    }

    public static VolumeObserver getAudioInstance() {
        if (audioVolumeObserver == null) {
            AppDirectories second = new AppDirectories();
            AppDirectories first = new AppDirectories();
            audioVolumeObserver = new VolumeObserver(first, second, 0);
        }
        return audioVolumeObserver;
    }

    /**
     * Precondition: createObserver2 must have run, because both branches cast and dereference
     * observer.
     */
    public void register() {
        switch (kind) {
            case 0:
                {
                    ForegroundTracker tracker = AppLifecycleHolder.tracker;
                    // Makes this object the tracker's listener before start, so the tracker has
                    // its callback from the first run.
                    tracker.listener = this;
                    tracker.start();
                    AudioBridge.startPolling();
                    VolumeObserver2 volumeObserver2 = (VolumeObserver2) observer;
                    // Reads the current level, caches it as lastVolume and pushes it to the
                    // listener at once, so subscribers get a value before any settings change
                    // arrives.
                    float level = volumeObserver2.lastVolume = volumeObserver2.getVolumeLevel();
                    volumeObserver2.listener.onVolume(level);
                    // Passing true also reports changes at URIs under Settings.System.CONTENT_URI.
                    volumeObserver2.context.getContentResolver().registerContentObserver(
                            Settings.System.CONTENT_URI, true, volumeObserver2);
                    return;
                }
            default:
                {
                    ForegroundTracker tracker = ProcessHolder.tracker;
                    tracker.listener = this;
                    tracker.start();
                    RingerBridge.startPolling();
                    RingerVolumeObserver ringerVolumeObserver = (RingerVolumeObserver) observer;
                    float level = ringerVolumeObserver.lastVolume = ringerVolumeObserver.getVolumeLevel();
                    ringerVolumeObserver.listener.onVolume(level);
                    ringerVolumeObserver.context.getContentResolver().registerContentObserver(
                            Settings.System.CONTENT_URI, true, ringerVolumeObserver);
                    return;
                }
        }
    }

    /**
     * Both kinds return the cached value. It is 0 until the first onVolume, or the second
     * constructor's initialVolume.
     */
    public float getVolume() {
        switch (kind) {
            case 0:
                return volume;
            default:
                return volume;
        }
    }

    /**
     * Undoes register in order: it stops polling, clears the bridge entries and posts a bridge
     * task to the main handler. It then stops the tracker and drops the content observer.
     */
    public void unregister() {
        switch (kind) {
            case 0:
                {
                    AudioBridge bridge = AudioBridge.INSTANCE;
                    Handler handler = AudioBridge.pollHandler;
                    // The null check makes a repeated stop a no-op, and nulling pollHandler
                    // records that polling is off.
                    if (handler != null) {
                        handler.removeCallbacks(AudioBridge.pollRunnable);
                        AudioBridge.pollHandler = null;
                    }
                    bridge.entries.clear();
                    AudioBridge.mainHandler.post(new androidx.appcompat.app.w0_2(bridge, 18));
                    ForegroundTracker tracker = AppLifecycleHolder.tracker;
                    switch (0) {
                        case 0:
                            // Setting running false and clearing listener detaches this object
                            // from the tracker.
                            tracker.running = false;
                            tracker.listener = null;
                            break;
                        default:
                            tracker.running = false;
                            tracker.listener = null;
                            break;
                    }
                    VolumeObserver2 volumeObserver2 = (VolumeObserver2) observer;
                    volumeObserver2.context.getContentResolver().unregisterContentObserver(volumeObserver2);
                    return;
                }
            default:
                {
                    RingerBridge bridge = RingerBridge.INSTANCE;
                    Handler handler = RingerBridge.pollHandler;
                    if (handler != null) {
                        handler.removeCallbacks(RingerBridge.pollRunnable);
                        RingerBridge.pollHandler = null;
                    }
                    bridge.entries.clear();
                    RingerBridge.mainHandler.post(new WalkerTask(bridge, 12));
                    ForegroundTracker tracker = ProcessHolder.tracker;
                    switch (2) {
                        case 0:
                            tracker.running = false;
                            tracker.listener = null;
                            break;
                        default:
                            tracker.running = false;
                            tracker.listener = null;
                            break;
                    }
                    RingerVolumeObserver ringerVolumeObserver = (RingerVolumeObserver) observer;
                    ringerVolumeObserver.context.getContentResolver().unregisterContentObserver(ringerVolumeObserver);
                    return;
                }
        }
    }

    /**
     * Builds a kind 1 instance, which takes the non-zero branches. volume starts at initialVolume
     * instead of 0.
     */
    public VolumeObserver(SignalRequest request, float initialVolume, RectF bounds, AppContext appContext, Path path) {
        kind = 1;
        source = appContext;
        primary = request;
        volume = initialVolume;
        observer = bounds;
        secondary = path;
    }

    /**
     * Caches the level for getVolume, then calls setDeviceVolume with the level and the item's id
     * on each registry item's target. An empty registry only updates the cache.
     */
    public void onVolume(float volume) {
        switch (kind) {
            case 0:
                this.volume = volume;
                if (source == null) {
                    source = CallbackRegistry.INSTANCE;
                }

                for (Item item : (Collection<Item>) ((CallbackRegistry) source).getItems()) {
                    BoundItem historicalBox = item.bridge;
                    AppDirectories.shared.invoke(historicalBox.getTarget(), "setDeviceVolume", volume, historicalBox.id);
                }
                return;

            default:
                this.volume = volume;
                if (source == null) {
                    source = SessionRegistry.INSTANCE;
                }

                for (SessionItem item : (Collection<SessionItem>) ((SessionRegistry) source).getItems()) {
                    SessionBridge historicalBox = item.bridge;
                    ScriptInvoker.INSTANCE.invoke(historicalBox.getTarget(), "setDeviceVolume", volume, historicalBox.id);
                }
                return;
        }
    }

    /**
     * A true flag restarts polling for this pipeline. A false flag stops polling the same way
     * unregister does, but leaves the tracker and content observer untouched.
     */
    @Override
    public void onResult(boolean flag) {
        switch (kind) {
            case 0:
                if (flag) {
                    AudioBridge.startPolling();
                } else {
                    Handler handler = AudioBridge.pollHandler;
                    if (handler != null) {
                        handler.removeCallbacks(AudioBridge.pollRunnable);
                        AudioBridge.pollHandler = null;
                    }
                }
                return;

            default:
                if (flag) {
                    RingerBridge.startPolling();
                } else {
                    Handler handler = RingerBridge.pollHandler;
                    if (handler != null) {
                        handler.removeCallbacks(RingerBridge.pollRunnable);
                        RingerBridge.pollHandler = null;
                    }
                }
                return;
        }
    }

    /**
     * Creates the observer that register needs. The no-argument Handler binds to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    public void createObserver2(Context context) {
        switch (kind) {
            case 0:
                {
                    RequestTag tag = new RequestTag(21);
                    Handler handler = new Handler();
                    observer = new VolumeObserver2(handler, context, tag, this);
                    return;
                }
            default:
                {
                    RingerLookup ringerLookup = new RingerLookup(8);
                    Handler handler = new Handler();
                    // The observer gets this object as its last argument, alongside a fresh
                    // handler, the context and the lookup.
                    observer = new RingerVolumeObserver(handler, context, ringerLookup, this);
                    return;
                }
        }
    }
}
