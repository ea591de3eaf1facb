/*
 * Drives an Open Measurement ad session for one tracked view and forwards video playback events to
 * it. createSession builds the session objects, wraps them in an OmTracker kept in the session
 * field, and starts and signals that tracker when it is enabled. The signal methods then read the
 * same field and publish media events through it. They catch exceptions from the tracker and do
 * nothing beyond an optional warning when no session exists, so they can be called in any order.
 * The exception is signalQuartile, which throws on a zero or out-of-range argument. release
 * separately tears down the visibility tracker.
 */
package app.ads3;

import android.view.ViewTreeObserver;

import com.google.android.gms.internal.ads.a50;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import be.NativeLogger;
import ep.j1_2;
import app.emoji.AdSessionConfiguration;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import sg.g_2;
import ug.b1_2;

public final class OpenMeasurementTracker {
    public final PlaybackHelper openMeasurementManager;
    public final OmSessionBuilder sessionBuilder;
    /**
     * Current tracker, replaced by createSession and read by every signal method; null before a
     * session is built or after a failed build.
     */
    public OmTracker session;
    /**
     * Torn down and cleared by release.
     */
    public TrackerManager visibilityTracker;

    public OpenMeasurementTracker(PlaybackHelper openMeasurementManager2, OmSessionBuilder openMeasurementSessionBuilder) {
        this.openMeasurementManager = openMeasurementManager2;
        this.sessionBuilder = openMeasurementSessionBuilder;
    }

    /**
     * Detaches the visibility tracker's job, pre-draw listener, observer reference and listener,
     * then drops the tracker; with no tracker it only reassigns null.
     */
    public final void release() {
        TrackerManager visibilityTracker2 = this.visibilityTracker;
        if (visibilityTracker2 != null) {
            j1_2 job = visibilityTracker2.job;
            if (job != null) {
                job.e(null);
            }
            visibilityTracker2.job = null;
            ViewTreeObserver viewTreeObserver = (ViewTreeObserver) visibilityTracker2.observerRef.get();
            // isAlive is checked first because ViewTreeObserver throws IllegalStateException when
            // a dead observer is used.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(visibilityTracker2.preDrawListener);
            }
            visibilityTracker2.observerRef.clear();
            visibilityTracker2.listener = null;
        }
        this.visibilityTracker = null;
    }

    /**
     * Starts media tracking and resets the three quartile flags, so a restarted video can send
     * each quartile event once more through signalQuartile.
     */
    public final void signalMediaStart(float duration, float volume) {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            tracker.firstQuartileSent = false;
            tracker.midpointSent = false;
            tracker.thirdQuartileSent = false;
            try {
                // getMediaEvents takes a description string and may return null, in which case
                // nothing is sent, though the flags above are already reset.
                OmEvents events = tracker.getMediaEvents("signalMediaStart duration: " + duration + " and volume " + volume);
                if (events != null) {
                    events.start(duration, volume);
                }
            } catch (Exception e) {
                NativeLogger.logError(OmTrackerTag.TAG, "Error: " + e);
            }
            // unit only marks that a tracker existed, so the warning below fires only when session
            // is null.
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            NativeLogger.logWarning(ImpressionTrackerTag.TAG, "onImpressionNotifyVideoStarted missing om tracker");
        }
    }

    public final void signalResume() {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            try {
                OmEvents events = tracker.getMediaEvents("signalMediaResume");
                if (events != null) {
                    OmAdSession adSession = events.adSession;
                    // Any exception from checkStarted or from publishing is caught below and
                    // logged rather than thrown to the caller.
                    OmPreconditions.checkStarted(adSession);
                    adSession.statePublisher.publishEvent("resume", null);
                }
            } catch (Exception e) {
                NativeLogger.logError(OmTrackerTag.TAG, "Error: " + e);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            NativeLogger.logWarning(ImpressionTrackerTag.TAG, "onImpressionNotifyVideoResumed missing om tracker");
        }
    }

    public final void signalBuffering(boolean isBuffering) {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            // true sends the buffer-start signal through the generic signalEvent, false sends
            // bufferFinish; both use the same media events.
            if (isBuffering) {
                try {
                    OmEvents events = tracker.getMediaEvents("signalMediaBufferStart");
                    if (events != null) {
                        events.signalEvent();
                    }
                } catch (Exception e) {
                    NativeLogger.logError(OmTrackerTag.TAG, "Error: " + e);
                }
            } else {
                try {
                    OmEvents events2 = tracker.getMediaEvents("signalMediaBufferFinish");
                    if (events2 != null) {
                        events2.bufferFinish();
                    }
                } catch (Exception e2) {
                    NativeLogger.logError(OmTrackerTag.TAG, "Error: " + e2);
                }
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            NativeLogger.logWarning(ImpressionTrackerTag.TAG, "onImpressionNotifyVideoBuffer missing om tracker");
        }
    }

    public final void signalPause() {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            try {
                OmEvents events = tracker.getMediaEvents("signalMediaPause");
                if (events != null) {
                    OmAdSession adSession = events.adSession;
                    OmPreconditions.checkStarted(adSession);
                    adSession.statePublisher.publishEvent("pause", null);
                }
            } catch (Exception e) {
                NativeLogger.logError(OmTrackerTag.TAG, "Error: " + e);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            NativeLogger.logWarning(ImpressionTrackerTag.TAG, "onImpressionNotifyVideoPaused missing om tracker");
        }
    }

    public final void signalVolumeChange(float volume) {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            try {
                OmEvents events = tracker.getMediaEvents("signalMediaVolumeChange volume: " + volume);
                if (events != null) {
                    events.volumeChange(volume);
                }
            } catch (Exception e) {
                NativeLogger.logError(OmTrackerTag.TAG, "Error: " + e);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            NativeLogger.logWarning(ImpressionTrackerTag.TAG, "onImpressionNotifyVolumeChanged missing om tracker");
        }
    }

    public final void signalPlayerStateChange(PlayerState state) {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            try {
                // state.name() runs inside the try, so a null state ends in the catch instead of
                // escaping.
                OmEvents events = tracker.getMediaEvents("signalMediaStateChange state: " + state.name());
                if (events != null) {
                    OmAdSession adSession = events.adSession;
                    OmPreconditions.checkStarted(adSession);
                    JSONObject jsonObject = new JSONObject();
                    // The state is put into the JSON payload under the key "state" for the
                    // playerStateChange event.
                    JsonUtils.put(jsonObject, "state", state);
                    adSession.statePublisher.publishEvent("playerStateChange", jsonObject);
                }
            } catch (Exception e) {
                String tag = OmTrackerTag.TAG;
                String message = "Error: " + e;
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = ImpressionTrackerTag.TAG;
        }
    }

    public final void signalComplete() {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            try {
                OmEvents events = tracker.getMediaEvents("signalMediaComplete");
                if (events != null) {
                    OmAdSession adSession = events.adSession;
                    OmPreconditions.checkStarted(adSession);
                    adSession.statePublisher.publishEvent("complete", null);
                }
                // completed is set even when getMediaEvents returned null, but not when publishing
                // threw.
                tracker.completed = true;
            } catch (Exception e) {
                NativeLogger.logError(OmTrackerTag.TAG, "Error: " + e);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            NativeLogger.logWarning(ImpressionTrackerTag.TAG, "onImpressionNotifyVideoComplete missing om tracker");
        }
    }

    public final void signalQuartile(int quartile) {
        OmTracker tracker = this.session;
        Unit unit = null;
        if (tracker != null) {
            int[] mapping = QuartileMapping.ORDINALS;
            // 0 encodes a missing quartile
            if (quartile == 0) {
                // throw null raises a NullPointerException outside any try, so callers must never
                // pass 0.
                throw null;
            }
            // The index quartile - 1 is not range-checked, so quartile must lie in 1 to
            // ORDINALS.length. The mapped value 1, 2 or 3 selects first quartile, midpoint or
            // third quartile, and any other value sends nothing. Example: if ORDINALS[1] is 2,
            // quartile 2 publishes midpoint once, and later calls see midpointSent and skip.
            switch (mapping[quartile - 1]) {
                case 1:
                    try {
                        if (!tracker.firstQuartileSent) {
                            String tag = OmTrackerTag.TAG;
                            OmEvents events = tracker.getMediaEvents("signalMediaFirstQuartile");
                            if (events != null) {
                                OmAdSession adSession = events.adSession;
                                OmPreconditions.checkStarted(adSession);
                                adSession.statePublisher.publishEvent("firstQuartile", null);
                            }
                            // The flag is set even when events is null, so a skipped quartile is
                            // not retried until signalMediaStart resets it.
                            tracker.firstQuartileSent = true;
                        }
                        break;
                    } catch (Exception e) {
                        String tag = OmTrackerTag.TAG;
                        String message = "Error: " + e;
                        break;
                    }
                case 2:
                    try {
                        if (!tracker.midpointSent) {
                            String tag = OmTrackerTag.TAG;
                            OmEvents events = tracker.getMediaEvents("signalMediaMidpoint");
                            if (events != null) {
                                OmAdSession adSession = events.adSession;
                                OmPreconditions.checkStarted(adSession);
                                adSession.statePublisher.publishEvent("midpoint", null);
                            }
                            tracker.midpointSent = true;
                        }
                        break;
                    } catch (Exception e) {
                        String tag = OmTrackerTag.TAG;
                        String message = "Error: " + e;
                        break;
                    }
                case 3:
                    try {
                        if (!tracker.thirdQuartileSent) {
                            String tag = OmTrackerTag.TAG;
                            OmEvents events = tracker.getMediaEvents("signalMediaThirdQuartile");
                            if (events != null) {
                                OmAdSession adSession = events.adSession;
                                OmPreconditions.checkStarted(adSession);
                                adSession.statePublisher.publishEvent("thirdQuartile", null);
                            }
                            tracker.thirdQuartileSent = true;
                        }
                        break;
                    } catch (Exception e) {
                        String tag = OmTrackerTag.TAG;
                        String message = "Error: " + e;
                        break;
                    }
                default:
                    break;
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            String tag = ImpressionTrackerTag.TAG;
        }
    }

    /**
     * Wraps createSession so any Exception it throws is dropped, leaving the session field as
     * createSession left it.
     */
    public final void startSessionSafely(int mediaType, TrackedView trackedView, List resources) {
        try {
            createSession(mediaType, trackedView, resources);
        } catch (Exception e) {
            String tag = ImpressionTrackerTag.TAG;
            String logTag = ImpressionTrackerTag.TAG;
            String message = "OMSDK Session error: " + e;
        }
    }

    /**
     * Replaces any current session: the old tracker is stopped and the field cleared before
     * building, so a failed build leaves session null rather than pointing at the stopped tracker.
     */
    public final void createSession(int mediaType, TrackedView trackedView, List resources) {
        OmSessionHolder omSessionHolder;
        PlaybackHelper playbackHelper = this.openMeasurementManager;
        // prepare runs before the partner, script and config are read from the helper.
        playbackHelper.prepare();
        OmTracker tracker = this.session;
        if (tracker != null) {
            tracker.stop();
        }
        Unit unit = null;
        this.session = null;
        a50 partner = PlaybackHelper.createPartner();
        String script = playbackHelper.getScript();
        // Config is read twice from the same reference; a null config or null OM settings fall
        // back to verification off and an empty verification list.
        AtomicReference atomicReference = playbackHelper.config;
        SdkConfig sdkConfig = (SdkConfig) atomicReference.get();
        OmSettings omSettings;
        boolean verificationEnabled;
        if (sdkConfig != null && (omSettings = sdkConfig.omSettings) != null) {
            verificationEnabled = omSettings.verificationEnabled;
        } else {
            verificationEnabled = false;
        }
        SdkConfig sdkConfig2 = (SdkConfig) atomicReference.get();
        OmSettings omSettings2;
        List list2;
        if (sdkConfig2 == null || (omSettings2 = sdkConfig2.omSettings) == null || (list2 = omSettings2.verificationParams) == null) {
            list2 = EmptyList.INSTANCE;
        }
        try {
            AdSessionConfiguration configuration = OmSessionBuilder.createConfiguration(mediaType);
            AdSessionContext sessionContext = OmSessionBuilder.createContext(partner, mediaType, trackedView, script, resources, list2, verificationEnabled);
            // This activation check comes after the configuration and context are built but before
            // the session object exists; its exception lands in the catch below and leaves
            // omSessionHolder null.
            if (!g_2.k.b()) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            OmPreconditions.checkNotNull(configuration, "AdSessionConfiguration is null");
            OmPreconditions.checkNotNull(sessionContext, "AdSessionContext is null");
            OmAdSession adSession = new OmAdSession(configuration, sessionContext);
            adSession.registerAdView(trackedView);
            // An AdSession accepts only one AdEvents, so a second registration throws here.
            if (adSession.statePublisher.adEvents != null) {
                throw new IllegalStateException("AdEvents already exists for AdSession");
            }
            OmPreconditions.checkNotFinished(adSession);
            OmEvents adEvents = new OmEvents(adSession, 0);
            // adEvents is registered on the publisher before the media events are created from the
            // same session.
            adSession.statePublisher.adEvents = adEvents;
            OmEvents mediaEvents = OmSessionBuilder.createMediaEvents(mediaType, adSession);
            omSessionHolder = new OmSessionHolder(adSession, adEvents, mediaEvents);
        } catch (Exception e) {
            int tag = SessionBuilderTag.TAG;
            String message = "OMSDK create session exception: " + e;
            omSessionHolder = null;
        }
        if (omSessionHolder != null) {
            boolean enabled = playbackHelper.isEnabled();
            // The enabled flag is read from the helper when the tracker is built and decides
            // whether it is started below.
            this.session = new OmTracker(omSessionHolder, enabled);
        }
        OmTracker newTracker = this.session;
        if (newTracker != null) {
            Unit done = Unit.INSTANCE;
            OmSessionHolder holder = newTracker.sessionHolder;
            boolean sessionEnabled = newTracker.enabled;
            // A disabled tracker is stored but neither started nor signalled.
            if (!sessionEnabled) {
                String tag = OmTrackerTag.TAG;
            } else {
                try {
                    b1_2 omSession = holder.omSession;
                    Unit started;
                    // The session is started before the ad events are signalled below; a null
                    // omSession only skips the start.
                    if (omSession != null) {
                        omSession.c();
                        String tag = OmTrackerTag.TAG;
                        String message = "Omid session started successfully! Version: ".concat("1.4.9-Chartboost");
                        started = done;
                    } else {
                        started = null;
                    }
                    if (started == null) {
                        String tag = OmTrackerTag.TAG;
                    }
                } catch (Exception e) {
                    String tag = OmTrackerTag.TAG;
                    String message = "Error: " + e;
                }
            }
            if (!sessionEnabled) {
                String tag = OmTrackerTag.TAG;
            } else {
                try {
                    OmEvents omAdEvents = holder.omAdEvents;
                    if (omAdEvents != null) {
                        // Signals the ad events after the start above; a null omAdEvents skips it.
                        omAdEvents.signalEvent();
                        String tag = OmTrackerTag.TAG;
                        unit = done;
                    }
                    if (unit == null) {
                        String tag = OmTrackerTag.TAG;
                    }
                } catch (Exception e) {
                    String tag = OmTrackerTag.TAG;
                    String message = "Error: " + e;
                }
            }
            // unit is forced to done here, so the closing branch runs only when no tracker was
            // stored.
            unit = done;
        }
        if (unit == null) {
            String tag = ImpressionTrackerTag.TAG;
        }
    }
}
