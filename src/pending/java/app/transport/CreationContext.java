/*
 * Bundles the Android Context with an uptime clock and a wall clock, which BackendRegistry passes
 * to each backend it creates.
 */
package app.transport;

import android.content.Context;

import w9.a_2;

public final class CreationContext {
    public final Context context;
    public final a_2 uptimeClock;
    public final a_2 wallClock;

    public CreationContext(Context context, a_2 uptimeClock, a_2 wallClock) {
        this.context = context;
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
    }
}
