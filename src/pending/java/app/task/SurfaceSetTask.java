/*
 * Queues a code 26 message carrying the stored timestamp and surface into the player's internal
 * queue. It then notifies the player's listeners under event 26 when that surface is the player's
 * current one.
 */
package app.task;

import android.view.Surface;

import util.AudioAttributesUtil;

import core.ExoPlayerImpl;
import core.PlayerWrapper;

public final class SurfaceSetTask implements Runnable {
    public final dispatch.PlayerRef owner;
    public final Object surface;
    public final long timestamp;
    public SurfaceSetTask(dispatch.PlayerRef owner, Surface surface, long timestamp) {
        this.owner = owner;
        this.surface = surface;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        PlayerHolder holder = (PlayerHolder) this.owner.holder;
        int i = AudioAttributesUtil.SDK_INT;
        final ExoPlayerImpl player = ((PlayerWrapper) holder).player;
        playback.PlayerImplInternal internal = (playback.PlayerImplInternal) player.playerInternal;
        playback.Message cmd = internal.newMessage();
        final long l = this.timestamp;
        Object surface = this.surface;
        internal.send(cmd, 26, new app.scheduling.DroppedEventsRecorder(cmd, l, surface));
        // The identity check reads currentSurface on this thread right after send, not after the
        // queued message has been handled.
        if (player.currentSurface == surface) {
            callbacks.Event event = new callbacks.Event(20);
            player.listeners.send(26, event);
        }
    }
}
