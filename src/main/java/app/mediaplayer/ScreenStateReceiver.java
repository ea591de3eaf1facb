/*
 * Broadcast receiver that passes each intent carrying an action, unchanged, to the app's local
 * broadcast manager; a null intent or an intent without an action is dropped before anything else
 * runs.
 */
package app.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.n0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }

        n0_2.o(new Object[0]);
        // Forward the screen state intent through the shared local broadcast manager
        LocalBroadcastManager broadcastManager;
        // Only local receivers registered for this intent's action get it; it is not sent
        // system-wide.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.sendBroadcast(intent);
    }
}
