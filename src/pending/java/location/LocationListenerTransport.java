/*
 * Binder-side listener that keeps its holder; FusedLocationManager stores one per listener key.
 */
package location;

public final class LocationListenerTransport extends geo.LocationListenerStub {

    public final com.google.android.gms.common.api.internal.l_2 listenerHolder;

    public LocationListenerTransport(com.google.android.gms.common.api.internal.l_2 listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Synchronized; nulls the holder's b and c fields but keeps the holder itself.
     */
    public final synchronized void clearListener() {
        com.google.android.gms.common.api.internal.l_2 holder = this.listenerHolder;
        holder.b = null;
        holder.c = null;
    }
}
