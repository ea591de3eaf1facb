/*
 * Applies a connection event to a CastSession and notifies its listeners. ChannelListener posts it
 * to the session handler, so it runs there and not on the callback thread. The kind value picks
 * the event: 0 forwards an application disconnect, 1 resets state on a disconnect, 2 marks a
 * suspension, and any other value handles a connection result. Each branch except 0 sets
 * connectionState before notifying listeners.
 */
package app.cast.session;

import cast.framework.ConnectionNotifier;

public final class CallbackTask implements Runnable {
    public final ChannelListener callbacks;
    public final int kind;
    public final int arg;

    /**
     * Parameter order is listener, arg, kind. For example, new CallbackTask(this, i, 2) builds a
     * suspension task that carries reason i.
     */
    public CallbackTask(ChannelListener channelListener, int i, int i5) {
        this.kind = i5;
        this.callbacks = channelListener;
        this.arg = i;
    }

    private final void notifyListenersStopped() {
        ChannelListener channelListener = this.callbacks;
        int i = this.arg;
        CastSession castSession = channelListener.session;
        castSession.connectionState = 3;
        // Iteration holds the listeners lock. Code that changes that collection must take the same
        // lock, or this loop can fail partway through.
        synchronized (castSession.listeners) {
            for (ConnectionNotifier connectionNotifier : channelListener.session.listeners) {
                connectionNotifier.notifyConnectionSuspended(i);
            }
        }
    }

    private final void notifyListenersConnected() {
        ChannelListener channelListener = this.callbacks;
        int i = this.arg;
        // An arg of 0 counts as success: the state becomes 2 and both pending update flags are
        // set. Any other arg is a failure code, passed to listeners before the session goes to
        // state 1 and is cleaned up.
        if (i == 0) {
            CastSession castSession = channelListener.session;
            castSession.connectionState = 2;
            castSession.pendingStatusUpdate = true;
            castSession.pendingDeviceUpdate = true;
            synchronized (castSession.listeners) {
                for (ConnectionNotifier connectionNotifier : channelListener.session.listeners) {
                    connectionNotifier.notifyConnected();
                }
            }
            return;
        }
        CastSession castSession2 = channelListener.session;
        castSession2.connectionState = 1;
        synchronized (castSession2.listeners) {
            for (ConnectionNotifier connectionNotifier2 : channelListener.session.listeners) {
                connectionNotifier2.notifyConnectionFailed(i);
            }
        }
        channelListener.session.cleanup();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Posted only when castListener was non-null, because zzd checks it before
                // posting.
                this.callbacks.session.castListener.onApplicationDisconnected(this.arg);
                return;
            case 1:
                ChannelListener channelListener = this.callbacks;
                int i = this.arg;
                CastSession castSession = channelListener.session;
                castSession.inputState = -1;
                castSession.standbyState = -1;
                castSession.applicationMetadata = null;
                castSession.statusText = null;
                castSession.volume = 0.0d;
                castSession.resetState();
                castSession.muted = false;
                castSession.deviceStatus = null;
                CastSession castSession2 = channelListener.session;
                castSession2.connectionState = 1;
                synchronized (castSession2.listeners) {
                    for (ConnectionNotifier connectionNotifier : channelListener.session.listeners) {
                        connectionNotifier.notifyDisconnected(i);
                    }
                }
                // Cleanup runs after listeners have seen the disconnect, and then savedState is
                // applied again to the reset session.
                channelListener.session.cleanup();
                channelListener.session.applyState(channelListener.session.savedState);
                return;
            case 2:
                notifyListenersStopped();
                return;
            default:
                notifyListenersConnected();
                return;
        }
    }
}
