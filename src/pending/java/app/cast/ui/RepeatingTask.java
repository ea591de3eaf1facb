/*
 * Timer task that either drives a self-repeating poll or hands work from the timer thread to the
 * main thread. Kind 1 dispatches progress to the poll state's listeners and then posts itself on
 * the client's handler after intervalMillis, so each run schedules the next. Any other kind posts
 * a kind-0 DispatchTask wrapping this task to the main looper, where the activity held in state
 * updates its seek bar using manager.
 */
package app.cast.ui;

import android.os.Looper;

import com.google.android.gms.internal.cast.zzdy;

import java.util.TimerTask;

import castcore.Logger2;

import media.PollState;
import media.ProviderCallbacks;

/** Timer task whose {@link #kind} selects the work done on each run. */
public final class RepeatingTask extends TimerTask {

    public final ProviderCallbacks manager;
    /**
     * Holds a PollState for kind 1 and an ExpandedControlsActivity otherwise; each branch casts it
     * accordingly.
     */
    public final Object state;
    public final int kind;

    public RepeatingTask(int kind, ProviderCallbacks manager, Object state) {
        this.kind = kind;
        this.state = state;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                PollState state = (PollState) this.state;
                ProviderCallbacks providerCallbacks = state.client;
                Logger2 logger = ProviderCallbacks.LOG;
                providerCallbacks.dispatchProgress(state.listeners);
                state.client.handler.postDelayed(this, state.intervalMillis);
                break;
            default:
                // Methods must run on main thread.
                new zzdy(Looper.getMainLooper()).post(new DispatchTask(this, 0));
                break;
        }
    }
}
