/*
 * Runs a media queue on an ExoPlayer and can hand playback to another Player, keeping the queue
 * state (mediaItems, a ConcatenatingMediaSource, playOrder and indexMap) here and passing player
 * events on to PlayerCallback listeners. The constructor sets up handlers, the progress ticker and
 * the listener queues, then initPlayer builds the ExoPlayer, wraps it in a ForwardingPlayer and
 * makes it current through setCurrentPlayer. Play, pause and window seeks go through
 * forwardingPlayer. Volume goes to the ExoPlayer when it is current and to the active Cast session
 * otherwise. The ticker runs only while playback is active and a listener wants progress.
 */
package app.mediaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.n0_2;

import app.inject.ServiceHelper;
import app.media3.MediaItemData;
import app.ui.animation.AnimatorUpdateDispatcher;
import app.viewcallbacks.DispatchLambda;

import com.code.app.mediaplayer.AudioPlayerService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;

/**
 * Registered on the ExoPlayer as its Player.Listener in initPlayer. Many of the listener callbacks
 * are left empty. The ones with bodies turn player state, position jumps, errors and shuffle
 * changes into PlayerCallback notifications and delayed refresh posts.
 */
public final class PlaybackController implements PlaybackListener, ProgressListener, Player.Listener {

    public static Player sharedInstance;

    // ── ExoPlayer components ─────────────────────────────────────────────────

    public BufferingLoadControl loadControl;

    /**
     * Set in initPlayer and nulled in release, so every use checks it for null. currentPlayer is
     * compared with it by identity to choose between local and remote handling.
     */
    public ExoPlayer player;

    /**
     * Created in initPlayer and handed to the ExoPlayer whenever it is prepared again, in
     * seekToWindow, setCurrentPlayer and onPlayerError. Release clears it.
     */
    public ConcatenatingMediaSource concatenatingMediaSource;

    /**
     * Either the same object as player or some other Player. Many methods branch on currentPlayer
     * == player. Null means no player is active, which holds until setCurrentPlayer first runs and
     * again after release.
     */
    public Player currentPlayer;

    /**
     * The running volume fade, if any. setVolumeAnimated cancels it before starting another, and
     * release drops the reference.
     */
    public ValueAnimator volumeAnimator;

    /**
     * Wraps player. Play, pause and seekToWindow send play-when-ready and seeks through it rather
     * than to currentPlayer, and restoreVolume clears its pauseOnTransition flag.
     */
    public ForwardingPlayer forwardingPlayer;

    /**
     * Set by onShuffleModeEnabledChanged. While true, onTimelineChanged schedules the session
     * refresh for timeline changes of any reason, not only playlist changes.
     */
    public boolean pendingUpdate;

    /**
     * When true, isActive reports false even while the player plays, which keeps
     * updateProgressTimer from starting the ticker.
     */
    public boolean suspended;

    // ── Constructor parameters ───────────────────────────────────────────────

    public final Context appContext;

    /**
     * Passed with usage into the AudioAttributes built in initPlayer.
     */
    public final int contentType;

    public final int usage;

    /**
     * Second argument to setAudioAttributes in initPlayer, which tells ExoPlayer whether to manage
     * audio focus itself.
     */
    public final boolean handleAudioFocus;

    // ── Queue state ──────────────────────────────────────────────────────────

    public final ArrayList<MediaItemData> mediaItems;

    /**
     * Starts at 1.0. initPlayer applies it to the current player only when it is above zero.
     */
    public float playbackSpeed;

    // ── Listener collections ─────────────────────────────────────────────────

    public final ConcurrentLinkedQueue<PlayerCallback> listeners;

    /**
     * Raw-typed queue shared with listenerBridge, which is built around the same instance. Release
     * clears it.
     */
    public final ConcurrentLinkedQueue sessionListeners;

    /**
     * View holders bound to whichever player is current. setCurrentPlayer rebinds each one, and
     * release unbinds their StyledPlayerView.
     */
    public final ConcurrentLinkedQueue<PlayerViewHolder> playerViews;

    // ── Timed components ─────────────────────────────────────────────────────

    public final PlaybackTimer progressTicker;

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the controller. pause and onPlayerStateChanged post positionUpdater on it after
     * 500 ms.
     */
    public final Handler handler;

    /**
     * Task variant 0, posted on handler. Every post is preceded by removeCallbacks, so at most one
     * run is pending.
     */
    public final TimelineRefreshTask positionUpdater;

    // ── Shuffle / order ──────────────────────────────────────────────────────

    public int[] playOrder;

    /**
     * Maps a player window index to a queue index, and mapIndex returns -1 for any index outside
     * it. It starts empty, so every mapping gives -1 until it is filled.
     */
    public int[] indexMap;

    /**
     * Main-looper handler that runs sessionPositionUpdater 300 ms after timeline and shuffle
     * changes.
     */
    public final Handler mainThreadHandler;

    /**
     * Task variant 1. Each new trigger removes the pending run first, so a burst of changes within
     * 300 ms leads to a single run.
     */
    public final TimelineRefreshTask sessionPositionUpdater;

    /**
     * Seed passed with an explicit order to the DefaultShuffleOrder built in onPlayerError. It
     * holds the same value on every run.
     */
    public final long shuffleSeed;

    /**
     * Last window index recorded by updateWindowIndex, or -1 before any. On the first switch to
     * the ExoPlayer, setCurrentPlayer falls back to it when the player has no index above zero.
     */
    public int pendingWindowIndex;

    public final MediaSourceEventListener listenerBridge;

    static {
        // Runs once when the class loads, and the constructed helper is not kept.
        new ServiceHelper(null);
    }

    // Bits of defaultsMask select the defaults for the omitted arguments.
    public PlaybackController(Context context, boolean usePlaybackHandler, int defaultsMask) {
        // Bit 2 picks PlayerDefaults.defaultContentType over 0, bit 4 sets usage 1 over 0, and bit
        // 8 turns handleAudioFocus on. Bit 0x10 forces the last argument false. For example,
        // defaultsMask 0x0C gives contentType 0, usage 1 and handleAudioFocus true, and passes
        // usePlaybackHandler through. Bit 1 is not read.
        this(context,
                (defaultsMask & 2) != 0 ? PlayerDefaults.defaultContentType : 0,
                (defaultsMask & 4) != 0 ? 1 : 0,
                (defaultsMask & 8) != 0,
                (defaultsMask & 0x10) != 0 ? false : usePlaybackHandler);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {}

    // ── Repeat mode ──────────────────────────────────────────────────────────

    public final RepeatMode getRepeatMode() {
        ExoPlayer exoPlayer = player;
        Integer mode;
        if (exoPlayer != null) {
            mode = exoPlayer.getRepeatMode();
        } else {
            mode = null;
        }
        // Maps ExoPlayer repeat modes: 2 (REPEAT_MODE_ALL) gives ALL, 1 (REPEAT_MODE_ONE) gives
        // ONE, and 0 or a missing player gives OFF.
        return mode == null || mode.intValue() != 2
                ? mode == null || mode.intValue() != 1 ? RepeatMode.OFF : RepeatMode.ONE : RepeatMode.ALL;
    }

    @Override
    public final void onPlaybackStateChanged(int value) {}

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public final void onIsLoadingChanged(boolean value) {}

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters tracks) {}

    @Override
    public final void onCues(List<Cue> cues) {}

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        TimelineRefreshTask updater = positionUpdater;
        Handler handler = this.handler;
        PlaybackTimer ticker = this.progressTicker;
        boolean scheduleUpdate = true;
        PlaybackState state;
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState != 3) {
                    if (playbackState != 4) {
                        ticker.stop();
                        state = PlaybackState.UNKNOWN;
                    } else {
                        ticker.stop();
                        state = PlaybackState.ENDED;
                    }
                } else if (!playWhenReady) {
                    ticker.stop();
                    state = PlaybackState.PAUSED;
                } else {
                    updateProgressTimer();
                    handler.removeCallbacks(updater);
                    state = PlaybackState.PLAYING;
                    scheduleUpdate = false;
                }
            } else {
                state = PlaybackState.BUFFERING;
                scheduleUpdate = false;
            }
        } else {
            ticker.stop();
            state = PlaybackState.IDLE;
        }
        if (scheduleUpdate) {
            handler.removeCallbacks(updater);
            handler.postDelayed(updater, 500L);
        }
        for (PlayerCallback listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    // ── Volume ───────────────────────────────────────────────────────────────

    public final float getVolume() {
        // When the local player is current, its volume is read directly. Otherwise the value comes
        // from the current Cast session, but only if Google Play services report success (0). A
        // failed or throwing check, a missing session or a null local player all give 1.0.
        if (currentPlayer == player) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                return exoPlayer.getVolume();
            }
        } else {
            Context context = appContext;
            boolean success;
            try {
                success = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
            } catch (Throwable e) {
                n0_2.r();
                success = false;
            }
            if (success) {
                SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
                CastSession castSession = sessionManager.getCurrentCastSession();
                if (castSession != null) {
                    // The session answers 0.0 while its media client is absent or not connected.
                    double remoteVolume = castSession.getVolume();
                    return (float) remoteVolume;
                }
            }
        }
        return 1.0F;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // Reason 0 is a playlist change; other reasons count only once pendingUpdate is set. The
        // refresh is debounced: each call drops the pending run and posts it again 300 ms out.
        if (reason == 0 || pendingUpdate) {
            Handler handler = mainThreadHandler;
            TimelineRefreshTask runnable = sessionPositionUpdater;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 300L);
        }
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        for (PlayerCallback listener : listeners) {
            listener.getClass();
        }
    }

    /**
     * True only while the current player wants to play, the controller is not suspended, and the
     * state is ready (3) or buffering (2). A paused, idle or ended player is inactive.
     */
    public final boolean isActive() {
        Player active = currentPlayer;
        if (active != null && active.getPlayWhenReady() && !suspended) {
            Player ready = currentPlayer;
            if (ready != null && ready.getPlaybackState() == 3) {
                return true;
            }
            Player buffering = currentPlayer;
            if (buffering != null && buffering.getPlaybackState() == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCues(CueGroup cueGroup) {}

    // ── Position ─────────────────────────────────────────────────────────────

    public final void updateWindowIndex(int index, boolean sendUpdates, boolean force) {
        // Records a new window index and, when sendUpdates is set, sends each callback the mapped
        // queue index. An unchanged index is ignored unless force is set, so repeated
        // discontinuities on the same item send nothing. Example: with indexMap {2,0,1}, a move to
        // window 1 reports queue index 0.
        int previousIndex = this.pendingWindowIndex;
        if (previousIndex != index || force) {
            this.pendingWindowIndex = index;
            if (sendUpdates) {
                for (PlayerCallback listener : listeners) {
                    mapIndex(previousIndex);
                    listener.onIndexChanged(mapIndex(index));
                }
            }
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    @Override
    public final void onIsPlayingChanged(boolean value) {}

    /**
     * Pauses through forwardingPlayer, then stops the ticker only if the local player is current
     * and no callback still wants progress. A position refresh is scheduled 500 ms out. Every
     * callback hears PAUSED at once, without waiting for the player's own state event.
     */
    public final void pause() {
        ForwardingPlayer forwarding = forwardingPlayer;
        if (forwarding != null) {
            forwarding.setPlayWhenReady(false);
        }
        if (currentPlayer == player) {
            stopProgressTimerIfIdle();
        }
        Handler handler = this.handler;
        TimelineRefreshTask updater = positionUpdater;
        handler.removeCallbacks(updater);
        handler.postDelayed(updater, 500L);
        for (PlayerCallback listener : listeners) {
            listener.onPlaybackStateChanged(PlaybackState.PAUSED);
        }
    }

    /**
     * Stops the current player at once, without a fade, and the progress ticker. The service calls
     * it before release.
     */
    public final void stop() {
        Player current = this.currentPlayer;
        if (current != null) {
            current.stop();
        }
        this.progressTicker.stop();
    }

    /**
     * Mirrors pause. Play-when-ready goes through forwardingPlayer, the progress timer is
     * re-evaluated for the local player, and every callback hears PLAYING at once.
     */
    public final void play() {
        ForwardingPlayer forwarding = forwardingPlayer;
        if (forwarding != null) {
            forwarding.setPlayWhenReady(true);
        }
        if (currentPlayer == player) {
            updateProgressTimer();
        }
        // The playback service runs while a controller plays; release stops it.
        appContext.startService(new Intent(appContext, AudioPlayerService.class));
        for (PlayerCallback listener : listeners) {
            listener.onPlaybackStateChanged(PlaybackState.PLAYING);
        }
    }

    // ── Queue operations ─────────────────────────────────────────────────────

    public final void restartPlayback() {
        // Returns to the start of the play order with playback paused, since seekToWindow gets
        // playWhenReady false. With shuffle on, it seeks to playOrder[0] when that is a valid
        // window of the concatenated source; otherwise it seeks to window 0 when the queue is not
        // empty. An empty playOrder or an out-of-range first entry leaves the position unchanged.
        ExoPlayer exoPlayer = player;
        boolean shuffled;
        if (exoPlayer != null) {
            shuffled = exoPlayer.getShuffleModeEnabled();
        } else {
            shuffled = false;
        }
        if (shuffled) {
            int[] playOrder = this.playOrder;
            if (playOrder.length > 0) {
                int firstIndex = playOrder[0];
                boolean validIndex = firstIndex >= 0 && firstIndex < concatenatingMediaSource.getSize();
                if (validIndex) {
                    // The time unset means the default start position of the window.
                    seekToWindow(firstIndex, C.TIME_UNSET, false);
                }
            }
        } else if (mediaItems.size() > 0) {
            seekToWindow(0, C.TIME_UNSET, false);
        }
    }

    /**
     * Tears down in a fixed order: stop playing, drop callbacks and views, clear the queue and
     * source, and stop the service. This listener is removed before the ExoPlayer is released, so
     * this object gets no events from the released player. Afterwards player, forwardingPlayer and
     * currentPlayer are null, and getVolume answers 1.0 because both identities match as null.
     */
    public final void release() {
        n0_2.o(new Object[0]);
        this.volumeAnimator = null;
        Player current = this.currentPlayer;
        if (current != null) {
            current.setPlayWhenReady(false);
        }
        ConcurrentLinkedQueue<PlayerCallback> collection = this.listeners;
        for (PlayerCallback listener : collection) {
            listener.getClass();
        }
        collection.clear();
        for (PlayerViewHolder holder : this.playerViews) {
            StyledPlayerView view = holder.playerView;
            if (view == null) {
                continue;
            }
            view.setPlayer(null);
        }
        this.playerViews.clear();
        this.sessionListeners.clear();
        PlaybackTimer ticker = this.progressTicker;
        ticker.stop();
        this.mediaItems.clear();
        concatenatingMediaSource.clear();
        ticker.stop();
        rd.k_2 reportingLogger = PlayerDefaults.reportingLogger;
        appContext.stopService(new Intent(appContext, AudioPlayerService.class));
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
        }
        ExoPlayer exoPlayer1 = this.player;
        if (exoPlayer1 != null) {
            exoPlayer1.release();
        }
        this.player = null;
        this.forwardingPlayer = null;
        this.currentPlayer = null;
    }

    /**
     * Removes the entries the DispatchLambda predicate selects for this listener. It then stops
     * the ticker if none of the remaining callbacks wants progress, so removing the last such
     * callback ends ticking.
     */
    public final void removeListener(PlayerCallback listener) {
        kotlin.collections.CollectionsKt.removeAll(listeners, (kotlin.jvm.functions.Function1) new DispatchLambda(listener, 9));
        stopProgressTimerIfIdle();
    }

    /**
     * Seeks within the current item only when the local ExoPlayer is current. With any other
     * player, or after release, the call is ignored.
     */
    public final void seekTo(long time) {
        Player current = this.currentPlayer;
        Player basePlayer = this.player;
        if (current == basePlayer && basePlayer != null) {
            basePlayer.seekTo(time);
        }
    }

    public final void prepareSeek(int windowIndex, long positionMs) {
        if (this.mediaItems.isEmpty()) {
            return;
        }
    }

    /**
     * Ignored when no player is current or the index lies outside [0, queue size). For the local
     * player, an empty timeline or the idle state (1) means nothing is loaded, so the concatenated
     * source is set and prepared first, giving the seek a timeline that contains the window.
     * Play-when-ready is then set and the seek issued through forwardingPlayer. Any throwable from
     * those two calls is caught and not rethrown.
     */
    public final void seekToWindow(int windowIndex, long positionMs, boolean playWhenReady) {
        if (this.currentPlayer != null) {
            if (windowIndex >= 0 && windowIndex < getQueueSize()) {
                Player current = this.currentPlayer;
                if (current == null && current != null && current.getPlaybackState() == 1) {
                    prepareSeek(windowIndex, positionMs);
                } else {
                    ExoPlayer exoPlayer = this.player;
                    if (this.currentPlayer == exoPlayer) {
                        Timeline timeline;
                        boolean timelineEmpty = exoPlayer != null && (timeline = exoPlayer.getCurrentTimeline()) != null && timeline.isEmpty();
                        Player active = this.currentPlayer;
                        if (timelineEmpty || (active != null && active.getPlaybackState() == 1)) {
                            ExoPlayer exoPlayer1 = this.player;
                            if (exoPlayer1 != null) {
                                exoPlayer1.setMediaSource(concatenatingMediaSource);
                            }
                            ExoPlayer exoPlayer2 = this.player;
                            if (exoPlayer2 != null) {
                                exoPlayer2.prepare();
                            }
                        }
                    }
                    try {
                        ForwardingPlayer forwarding = this.forwardingPlayer;
                        if (forwarding != null) {
                            forwarding.setPlayWhenReady(playWhenReady);
                        }
                        ForwardingPlayer forwarding2 = this.forwardingPlayer;
                        if (forwarding2 != null) {
                            forwarding2.seekTo(windowIndex, positionMs);
                        }
                    } catch (Throwable e) {
                        n0_2.p();
                    }
                }
            }
        }
    }

    /**
     * Moves playback to newPlayer, carrying over repeat mode, window index, position and
     * play-when-ready. newPlayer must be non-null unless it equals currentPlayer, since
     * setRepeatMode is called on it. Example: leaving a playing player at window 2, 45 000 ms, for
     * the ExoPlayer with a non-empty queue sets the source, prepares, and seeks to window 2 at 45
     * 000 ms with playback on.
     */
    public final void setCurrentPlayer(Player newPlayer) {
        if (this.currentPlayer == newPlayer) {
            return;
        }
        // RepeatMode is declared ALL, ONE, OFF; map it to the player's repeat mode.
        int ordinal = getRepeatMode().ordinal();
        // ALL (ordinal 0) becomes 2, ONE (1) stays 1, and OFF (2) becomes 0.
        int repeatMode = ordinal != 0 ? ordinal != 1 ? 0 : 1 : 2;
        int windowIndex = getCurrentWindowIndex();
        // On the first switch onto the ExoPlayer, the old index is -1 because no player was
        // current. A stored pendingWindowIndex above zero is used instead, and playback starts
        // paused. With pendingWindowIndex 3 it seeks to window 3 at the default position.
        boolean isInitialSwitch = this.currentPlayer == null && newPlayer == this.player;
        if (isInitialSwitch && windowIndex <= 0) {
            int pendingIndex = this.pendingWindowIndex;
            if (pendingIndex > 0) {
                windowIndex = pendingIndex;
            }
        }
        Player oldPlayer = this.currentPlayer;
        long position;
        boolean playWhenReady;
        // An ended or absent old player hands over no position (TIME_UNSET, the default start),
        // and the new player starts paused.
        if (oldPlayer != null && oldPlayer.getPlaybackState() != 4) {
            position = oldPlayer.getCurrentPosition();
            if (!isInitialSwitch) {
                playWhenReady = oldPlayer.getPlayWhenReady();
            } else {
                playWhenReady = false;
            }
        } else {
            position = C.TIME_UNSET;
            playWhenReady = false;
        }
        PlaybackTimer ticker = this.progressTicker;
        // The outgoing local player is stopped, along with its ticker, before the swap, so two
        // players are not left running.
        if (this.currentPlayer == this.player) {
            ForwardingPlayer forwarding = this.forwardingPlayer;
            if (forwarding != null) {
                forwarding.stop();
            }
            ticker.stop();
        } else {
            rd.k_2 reportingLogger = PlayerDefaults.reportingLogger;
        }
        AudioPlayerService service = AudioPlayerService.instance;
        // Stops the playback service on every switch; play starts it again.
        ServiceHelper.stopPlaybackService(true);
        this.currentPlayer = newPlayer;
        newPlayer.setRepeatMode(repeatMode);
        // A non-empty queue is reloaded into the ExoPlayer and positioned. With no known window
        // (-1), it is prepared but left at its default position.
        if (this.currentPlayer == this.player) {
            if (getQueueSize() > 0) {
                ExoPlayer exoPlayer = this.player;
                if (exoPlayer != null) {
                    exoPlayer.setMediaSource(concatenatingMediaSource);
                }
                ExoPlayer exoPlayer1 = this.player;
                if (exoPlayer1 != null) {
                    exoPlayer1.prepare();
                }
                if (windowIndex != -1) {
                    seekToWindow(windowIndex, position, playWhenReady);
                }
            }
        } else {
            // For any other player, prepareSeek gets the carried index and position, and the local
            // ticker and service are stopped.
            if (windowIndex != -1) {
                prepareSeek(windowIndex, position);
            }
            ticker.stop();
            ServiceHelper.stopPlaybackService(true);
            n0_2.o(new Object[0]);
        }
        // Rebinds each attached view to the new player.
        for (PlayerViewHolder holder : this.playerViews) {
            holder.updatePlayerView(this.currentPlayer == null, newPlayer);
        }
    }

    /**
     * Adds a callback once and ignores duplicates. A new callback at once gets the current queue
     * index, which is -1 with no player or an unmapped window. The timer is then re-evaluated,
     * since this callback may be the first to need progress.
     */
    public final void addListener(PlayerCallback listener) {
        ConcurrentLinkedQueue<PlayerCallback> collection = this.listeners;
        if (!collection.contains(listener)) {
            collection.add(listener);
            getCurrentQueueIndex();
            listener.onIndexChanged(getCurrentQueueIndex());
            updateProgressTimer();
        }
    }

    /**
     * Cancels any running fade first. Without animation, the volume is set at once and only
     * endCallback runs. With animation, the fade starts from the current getVolume value, which is
     * the Cast session's volume when a remote player is current. Frames go through
     * AnimatorUpdateDispatcher and the end through AnimatorEndListener, which receives both
     * callbacks.
     */
    public final void setVolumeAnimated(float targetVolume, boolean animate, long duration, Function0 callback, Function0 endCallback) {
        ValueAnimator va = this.volumeAnimator;
        if (va != null) {
            va.cancel();
        }
        if (!animate) {
            setVolume(targetVolume);
            if (endCallback != null) {
                endCallback.invoke();
            }
            this.volumeAnimator = null;
        } else {
            ValueAnimator obj = ValueAnimator.ofFloat(getVolume(), targetVolume);
            this.volumeAnimator = obj;
            obj.setDuration(duration);
            obj.addUpdateListener(new AnimatorUpdateDispatcher(this, 1));
            obj.addListener(new AnimatorEndListener(this, endCallback, callback));
            obj.start();
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {}

    // ── Lifecycle ────────────────────────────────────────────────────────────

    public final void initPlayer() {
        // Builds the player stack in dependency order: source, load control, then the ExoPlayer
        // with its track selector, renderers and load control. The forwarding wrapper, listeners,
        // seek parameters and audio attributes follow, and the player is made current last.
        // setCurrentPlayer must come after the build because it compares against player. The speed
        // is applied after it because it goes to currentPlayer.
        concatenatingMediaSource = new ConcatenatingMediaSource();
        BufferingLoadControl control = new BufferingLoadControl();
        this.loadControl = control;
        rd.k_2 reportingLogger = PlayerDefaults.reportingLogger;
        // Keep the buffer sizes per scale unit and switch the scale to 2.
        long minBuffer = control.minBufferUs;
        long scale = control.targetBufferLevel;
        // These are integer divisions: targetBufferLevel must not be zero, and remainders are
        // dropped. Example: minBufferUs 15 000 at scale 4 gives 3 750 per unit, then 7 500 at
        // scale 2. minBufferUs 7 at scale 2 gives 3, then 6.
        long minBufferPerUnit = minBuffer / scale;
        long maxBufferPerUnit = control.maxBufferUs / scale;
        control.targetBufferLevel = 2;
        long newScale = 2;
        control.minBufferUs = minBufferPerUnit * newScale;
        control.maxBufferUs = newScale * maxBufferPerUnit;
        Context context = appContext;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory);
        builder.setTrackSelector(trackSelector);
        BufferingLoadControl builderLoadControl = this.loadControl;
        builder.setLoadControl(builderLoadControl);
        // ExoPlayer pauses itself when audio becomes noisy, such as when headphones are unplugged.
        builder.setHandleAudioBecomingNoisy(true);
        ExoPlayer exoPlayer = builder.build();
        this.player = exoPlayer;
        this.forwardingPlayer = new ForwardingPlayer(this, exoPlayer);
        exoPlayer.addListener(this);
        ExoPlayer exoPlayer1 = this.player;
        if (exoPlayer1 != null) {
            EmptyPlayerListener analyticsListener = new EmptyPlayerListener();
            exoPlayer1.addAnalyticsListener(analyticsListener);
        }
        ExoPlayer exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            SeekParameters seekParameters = PlayerDefaults.seekParameters;
            // A null default falls back to SeekParameters.DEFAULT.
            if (seekParameters == null) {
                seekParameters = SeekParameters.DEFAULT;
            }
            exoPlayer2.setSeekParameters(seekParameters);
        }
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(0)
                .setUsage(this.usage).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build();
        ExoPlayer exoPlayer3 = this.player;
        if (exoPlayer3 != null) {
            exoPlayer3.setAudioAttributes(audioAttributes, handleAudioFocus);
        }
        ExoPlayer createdPlayer = this.player;
        setCurrentPlayer(createdPlayer);
        // Speeds of zero or below are skipped, since PlaybackParameters rejects a speed that is
        // not positive.
        if (this.playbackSpeed > 0.0F) {
            Player current = this.currentPlayer;
            if (current != null) {
                current.setPlaybackParameters(new PlaybackParameters(this.playbackSpeed));
            }
        }
    }

    /**
     * Attaches a view holder once and binds it to the current player at once. If the current
     * window's item has a thumbnail, Glide loads it as a center-cropped bitmap into an
     * ArtworkTarget that carries that window index. The window index here selects from mediaItems
     * directly, without playOrder or indexMap.
     */
    public final void attachPlayerView(PlayerViewHolder holder) {
        ConcurrentLinkedQueue<PlayerViewHolder> views = this.playerViews;
        if (!views.contains(holder)) {
            views.add(holder);
            Player current = this.currentPlayer;
            if (current != null) {
                holder.updatePlayerView(false, current);
            }
            int windowIndex = getCurrentWindowIndex();
            ArrayList<MediaItemData> items = this.mediaItems;
            if (windowIndex >= 0 && windowIndex < items.size()) {
                MediaItemData item = items.get(windowIndex);
                Object artwork = item.thumbnail;
                if (artwork != null) {
                    views.isEmpty();
                    Context context = appContext;
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap().load(artwork)
                            .centerCrop()).into(new ArtworkTarget(windowIndex, this, holder, item));
                }
            }
        }
    }

    /**
     * Clears the forwarding player's pauseOnTransition flag. The volume helper is called only when
     * getVolume reads below 1.0, so a player already at full volume is left as it is.
     */
    public final void restoreVolume() {
        ForwardingPlayer forwarding = this.forwardingPlayer;
        if (forwarding != null) {
            forwarding.pauseOnTransition = false;
        }
        if (getVolume() < 1.0F) {
            com.bumptech.glide.d_2.j0(this, 1.0F, false, 0L, 30);
        }
    }

    /**
     * Uses the same routing as getVolume: the local player directly, otherwise the current Cast
     * session when Play services are available. An IOException from the session is caught, and the
     * call returns without changing anything else.
     */
    public final void setVolume(float volume) {
        if (currentPlayer == player) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                exoPlayer.setVolume(volume);
            }
        } else {
            Context context = appContext;
            boolean success;
            try {
                success = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
            } catch (Throwable e) {
                n0_2.r();
                success = false;
            }
            if (success) {
                SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
                CastSession castSession = sessionManager.getCurrentCastSession();
                if (castSession != null) {
                    double vol = volume;
                    try {
                        castSession.setVolume(vol);
                    } catch (java.io.IOException e) {
                        n0_2.r();
                    }
                }
            }
        }
    }

    // ── Timer / progress ─────────────────────────────────────────────────────

    public final void updateProgressTimer() {
        if (isActive()) {
            boolean progressNeeded = false;
            for (PlayerCallback listener : listeners) {
                if (listener.needsProgressUpdates()) {
                    progressNeeded = true;
                    break;
                }
            }
            if (progressNeeded) {
                PlaybackTimer ticker = this.progressTicker;
                if (ticker.timer == null) {
                    synchronized (ticker) {
                        if (ticker.timer == null) {
                            ticker.timer = new Timer();
                            ticker.timer.scheduleAtFixedRate(new TimerTick(ticker), 0L, 300L);
                        }
                    }
                    n0_2.o(new Object[0]);
                }
                return;
            }
        }
        this.progressTicker.stop();
        n0_2.o(new Object[0]);
    }

    /**
     * Gives -1 when no player is current; otherwise the current window passed through indexMap.
     */
    public final int getCurrentQueueIndex() {
        return currentPlayer == null ? -1 : mapIndex(getCurrentWindowIndex());
    }

    /**
     * Only stops the ticker, and only when no callback needs progress. It ignores play state and
     * never starts the ticker.
     */
    public final void stopProgressTimerIfIdle() {
        boolean progressNeeded = false;
        for (PlayerCallback listener : listeners) {
            if (listener.needsProgressUpdates()) {
                progressNeeded = true;
                break;
            }
        }
        if (!progressNeeded) {
            progressTicker.stop();
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        Iterator<PlayerCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
        }
    }

    /**
     * Example: indexMap {2,0,1} maps window 0 to 2 and window 3 to -1.
     */
    public final int mapIndex(int windowIndex) {
        return (windowIndex >= 0 && windowIndex < indexMap.length) ? indexMap[windowIndex] : -1;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Iterator<PlayerCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
        }
    }

    /**
     * index is a position in playOrder, and the item index stored there selects from mediaItems.
     * Example: playOrder {2,0,1} makes getItem(0) return mediaItems[2]. An index outside playOrder
     * throws ArrayIndexOutOfBoundsException.
     */
    public final MediaItemData getItem(int index) {
        int itemIndex = playOrder[index];
        return mediaItems.get(itemIndex);
    }

    @Override
    public final void onRepeatModeChanged(int value) {}

    /**
     * Counts mediaItems, not the concatenated source. seekToWindow and onPlayerError bound their
     * indexes by it.
     */
    public final int getQueueSize() {
        return mediaItems.size();
    }

    @Override
    public final void onLoadingChanged(boolean value) {}

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == 0 || reason == 1) {
            getCurrentWindowIndex();
            if (currentPlayer != null) {
                updateWindowIndex(getCurrentWindowIndex(), true, false);
            }
        }
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean value) {}

    @Override
    public final void onProgressUpdated(long position, long duration) {
        for (PlayerCallback listener : listeners) {
            listener.onProgress(position, duration);
        }
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    @Override
    public final void onMetadata(Metadata metadata) {}

    @Override
    public final void onPlayerError(PlaybackException error) {
        ConcurrentLinkedQueue<PlayerCallback> callbacks = this.listeners;
        for (PlayerCallback listener : callbacks) {
            listener.getClass();
        }
        Player current = this.currentPlayer;
        if (current != null) {
            ExoPlayer exoPlayer = this.player;
            if (current == exoPlayer && (exoPlayer != null && exoPlayer.getPlayWhenReady()) && error instanceof ExoPlaybackException && ((ExoPlaybackException) error).type == 0) {
                if (this.currentPlayer.getNextMediaItemIndex() != -1) {
                    // A -1 from mapIndex also passes this check whenever the queue holds at least
                    // two items.
                    if (mapIndex(this.currentPlayer.getCurrentMediaItemIndex()) < getQueueSize() - 1) {
                        Player failedPlayer = this.currentPlayer;
                        if (failedPlayer != null) {
                            int nextIndex = failedPlayer.getNextMediaItemIndex();
                            ExoPlayer exoPlayer1 = this.player;
                            boolean shuffled;
                            if (exoPlayer1 != null) {
                                shuffled = exoPlayer1.getShuffleModeEnabled();
                            } else {
                                shuffled = false;
                            }
                            int[] order;
                            if (shuffled) {
                                int[] currentOrder = this.playOrder;
                                boolean orderChanged = false;
                                // An order where every i equals playOrder[i], including an empty
                                // one, counts as unshuffled. Example: {0,1,2} is replaced by a
                                // fresh order, while {1,0,2} is kept.
                                for (int i = 0; i < currentOrder.length; i++) {
                                    if (i != currentOrder[i]) {
                                        orderChanged = true;
                                        break;
                                    }
                                }
                                if (orderChanged) {
                                    order = this.playOrder;
                                } else {
                                    // Build a fresh random permutation (inside-out shuffle).
                                    int queueSize = this.mediaItems.size();
                                    order = new int[queueSize];
                                    // Trace for three items: i=0 gives {0}, i=1 with swapIndex 0
                                    // gives {1,0}, and i=2 with swapIndex 1 gives {1,2,0}.
                                    for (int i = 0; i < queueSize; i++) {
                                        kotlin.random.Random random = kotlin.random.Random.Default;
                                        int swapIndex = random.nextInt(i + 1);
                                        order[i] = order[swapIndex];
                                        order[swapIndex] = i;
                                    }
                                }
                            } else {
                                order = this.playOrder;
                            }
                            ShuffleOrder.DefaultShuffleOrder shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(order, this.shuffleSeed);
                            if (this.currentPlayer == this.player) {
                                ForwardingPlayer forwarding = this.forwardingPlayer;
                                if (forwarding != null) {
                                    forwarding.stop();
                                }
                                this.progressTicker.stop();
                            } else {
                                rd.k_2 reportingLogger = PlayerDefaults.reportingLogger;
                            }
                            AudioPlayerService service = AudioPlayerService.instance;
                            ServiceHelper.stopPlaybackService(true);
                            // With shuffle on, the player is paused, shuffle is turned off, and
                            // the source is reset without resetting the position, then prepared.
                            // The built shuffle order and next index are applied by
                            // ShuffleOrderApplyTask 300 ms later, on this thread's looper or on
                            // the main looper if the thread has none.
                            if (shuffled) {
                                ExoPlayer exoPlayer2 = this.player;
                                if (exoPlayer2 != null) {
                                    exoPlayer2.setPlayWhenReady(false);
                                }
                                ExoPlayer exoPlayer3 = this.player;
                                if (exoPlayer3 != null) {
                                    exoPlayer3.setShuffleModeEnabled(false);
                                }
                                ExoPlayer exoPlayer4 = this.player;
                                if (exoPlayer4 != null) {
                                    ConcatenatingMediaSource source = this.concatenatingMediaSource;
                                    exoPlayer4.setMediaSources(Collections.singletonList(source), false);
                                }
                                ExoPlayer exoPlayer5 = this.player;
                                if (exoPlayer5 != null) {
                                    exoPlayer5.prepare();
                                }
                                Looper looper = Looper.myLooper();
                                Looper targetLooper = looper == null ? Looper.getMainLooper() : looper;
                                new Handler(targetLooper).postDelayed(new ShuffleOrderApplyTask(this, shuffled, shuffleOrder, nextIndex), 300L);
                                return;
                            }
                            // Without shuffle, the source is reloaded and prepared, then
                            // seekToWindow jumps to nextIndex and starts playing.
                            ExoPlayer exoPlayer2 = this.player;
                            if (exoPlayer2 != null) {
                                exoPlayer2.setMediaSource(this.concatenatingMediaSource);
                            }
                            ExoPlayer exoPlayer3 = this.player;
                            if (exoPlayer3 != null) {
                                exoPlayer3.prepare();
                            }
                            seekToWindow(nextIndex, C.TIME_UNSET, true);
                        }
                        return;
                    }
                }
                // On the last item, or with no next item, the player stops wanting to play and the
                // source is reloaded and prepared. The base player then seeks to the default start
                // of the failed window.
                int windowIndex = getCurrentWindowIndex();
                Player active = this.currentPlayer;
                if (active != null) {
                    active.setPlayWhenReady(false);
                }
                ExoPlayer exoPlayer1 = this.player;
                if (exoPlayer1 != null) {
                    exoPlayer1.setMediaSource(this.concatenatingMediaSource);
                }
                ExoPlayer exoPlayer2 = this.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.prepare();
                }
                Player basePlayer = this.player;
                if (basePlayer != null) {
                    basePlayer.seekTo(windowIndex, C.TIME_UNSET);
                }
                for (PlayerCallback listener : callbacks) {
                    listener.getClass();
                }
            }
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {}

    @Override
    public final void onVolumeChanged(float value) {}

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {}

    /**
     * Gives -1 with no current player; otherwise the player's own media item index, unmapped.
     */
    public final int getCurrentWindowIndex() {
        Player current = currentPlayer;
        int index;
        if (current == null) {
            index = -1;
        } else {
            index = current.getCurrentMediaItemIndex();
        }
        return index;
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata value) {}

    @Override
    public final void onShuffleModeEnabledChanged(boolean value) {
        pendingUpdate = true;
        Handler handler = mainThreadHandler;
        TimelineRefreshTask runnable = sessionPositionUpdater;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 300L);
        for (PlayerCallback listener : listeners) {
            listener.getClass();
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    public final void onTracksChanged(Tracks tracks) {}

    /**
     * Every field is set before initPlayer runs at the end, because setCurrentPlayer and the
     * player's callbacks use the ticker, the handlers, the listener queues and playerViews. The
     * no-argument Handler needs a looper on the constructing thread. The ticker and the session
     * refresh use the main looper instead.
     */
    public PlaybackController(Context appContext, int contentType, int usage, boolean handleAudioFocus, boolean usePlaybackHandler) {
        this.appContext = appContext;
        this.contentType = contentType;
        this.usage = usage;
        this.handleAudioFocus = handleAudioFocus;
        Handler timerHandler = new Handler(Looper.getMainLooper());
        this.mediaItems = new ArrayList<>();
        this.playbackSpeed = 1.0F;
        this.listeners = new ConcurrentLinkedQueue<>();
        this.sessionListeners = new ConcurrentLinkedQueue<>();
        this.playerViews = new ConcurrentLinkedQueue<>();
        new ConcurrentLinkedQueue<>();
        this.progressTicker = new PlaybackTimer(this, timerHandler, listeners);
        this.handler = new Handler();
        this.positionUpdater = new TimelineRefreshTask(this, 0);
        this.playOrder = new int[0];
        this.indexMap = new int[0];
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        this.sessionPositionUpdater = new TimelineRefreshTask(this, 1);
        this.shuffleSeed = 42L;
        // -1 means no window index has been recorded yet.
        this.pendingWindowIndex = -1;
        this.listenerBridge = new MediaSourceEventListener(sessionListeners);
        initPlayer();
    }
}
