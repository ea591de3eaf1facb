/*
 * Sends a PositionTask carrying a position and an index to the player's internal queue, addressed
 * to the current period. The constructor chosen sets kind, and kind picks the message code and the
 * argument order given to PositionTask.
 */
package app.task;

import util.AudioAttributesUtil;

import core.PlayerWrapper;

public final class PositionMessageTask implements Runnable {
    public final int kind;
    public final long position;
    public final int index;
    public final dispatch.PlayerRef owner;

    /**
     * Only parameter order tells the two constructors apart: (owner, int, long) gives kind 1. With
     * two int arguments neither overload is more specific and the call does not compile, so the
     * long must be explicit, e.g. 500L.
     */
    public PositionMessageTask(dispatch.PlayerRef owner, int index, long position) {
        kind = 1;
        this.owner = owner;
        this.index = index;
        this.position = position;
    }

    public PositionMessageTask(dispatch.PlayerRef owner, long position, int index) {
        kind = 0;
        this.owner = owner;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int index = this.index;
        final long position = this.position;
        final dispatch.PlayerRef owner = this.owner;
        switch (kind) {
            case 0: {
                final PlayerHolder holder = (PlayerHolder) owner.holder;
                int i = AudioAttributesUtil.SDK_INT;
                final playback.PlayerImplInternal internal = (playback.PlayerImplInternal) ((PlayerWrapper) holder).player.playerInternal;
                playback.Message cmd = internal.messageFor(internal.periods.current);
                // Kind 0 sends code 1021 with position before index, while kind 1 below sends code
                // 1018 with index first.
                internal.send(cmd, 1021, new playback.PositionTask(cmd, position, index));
            } break;
            default: {
                final PlayerHolder holder = (PlayerHolder) owner.holder;
                int i = AudioAttributesUtil.SDK_INT;
                final playback.PlayerImplInternal internal = (playback.PlayerImplInternal) ((PlayerWrapper) holder).player.playerInternal;
                playback.Message cmd = internal.messageFor(internal.periods.current);
                internal.send(cmd, 1018, new playback.PositionTask(cmd, index, position));
            } break;
        }
    }
}
