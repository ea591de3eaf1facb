/*
 * Posts a MessageTask carrying the given SyncLock into the player's internal message queue. Kind 0
 * sends it under code 1020, addressed to the current period; any other kind sends it under code
 * 1015 on a fresh message.
 */
package app.task;

import util.AudioAttributesUtil;

import core.ExoPlayerImpl;
import core.PlayerWrapper;

public final class PlayerMessageTask implements Runnable {
    public final int kind;
    public final dispatch.PlayerRef owner;
    public final sync.SyncLock lock;

    public PlayerMessageTask(dispatch.PlayerRef owner, sync.SyncLock lock, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.lock = lock;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                dispatch.PlayerRef owner = this.owner;
                sync.SyncLock lock = this.lock;
                owner.getClass();
                //noinspection EmptySynchronizedStatement
                synchronized (lock) {}
                final PlayerHolder holder = (PlayerHolder) owner.holder;
                int i = AudioAttributesUtil.SDK_INT;
                final ExoPlayerImpl player = ((PlayerWrapper) holder).player;
                final playback.PlayerImplInternal internal = (playback.PlayerImplInternal) player.playerInternal;
                playback.Message cmd = internal.messageFor(internal.periods.current);
                internal.send(cmd, 1020, new playback.MessageTask(cmd, lock, 1));
                // Kind 0 also clears the player's activeLock once the lock has been handed to the
                // queue.
                player.activeLock = null;
            } break;
            default: {
                final PlayerHolder holder = (PlayerHolder) this.owner.holder;
            int i = AudioAttributesUtil.SDK_INT;
            final ExoPlayerImpl player = ((PlayerWrapper) holder).player;
            player.getClass();
            playback.PlayerImplInternal internal = (playback.PlayerImplInternal) player.playerInternal;
            playback.Message cmd = internal.newMessage();
            internal.send(cmd, 1015, new playback.MessageTask(cmd, lock, 0));
            } break;
        }
    }
}
