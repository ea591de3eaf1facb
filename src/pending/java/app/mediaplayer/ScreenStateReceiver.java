package app.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.n0_2;

/**
 * Logs each screen state broadcast and re-sends the same intent through a single shared local
 * broadcast manager.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        vf.m_2.m(context, "context");
        String action = intent != null ? intent.getAction() : null;
        // Intents without an action are dropped before logging or forwarding.
        if (action == null) {
            return;
        }

        n0_2 logger = fr.a_2.a;
        "AudioPlayerService screen state ".concat(action);
        logger.getClass();
        n0_2.o(new Object[0]);
        // Forward the screen state intent through the shared local broadcast manager
        t1.a_2 broadcastManager;
        // Lazily creates the shared manager under its lock so concurrent receivers never build two
        // instances; it uses the application context, not the receiver's.
        synchronized (t1.a_2.e) {
            if (t1.a_2.f == null) {
                t1.a_2.f = new t1.a_2(context.getApplicationContext());
            }
            broadcastManager = t1.a_2.f;
        }
        broadcastManager.a(intent);
    }
}
