/*
 * API operation that, when executed against a location client, registers a listener for location
 * updates on the calling thread's looper. It wraps the listener and that looper in a holder and
 * hands it, with the request and a SessionCore for this operation, to the client's
 * FusedLocationManager.
 */
package location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOperation extends calls.ApiMethodImpl {
    public final geo.LocationListener listener;
    public final LocationRequest locationRequest;

    public RequestLocationUpdatesOperation(GoogleApiClient googleApiClient, LocationRequest locationRequest, geo.LocationListener locationListener) {
        super(googleApiClient, 1);
        this.locationRequest = locationRequest;
        this.listener = locationListener;
    }

    @Override
    public final void doExecute(api.ApiClient apiClient) {
        LocationApiClient locationApiClient = (LocationApiClient) apiClient;
        SessionCore sessionCore = new SessionCore(this);
        LocationRequest locationRequest = this.locationRequest;
        geo.LocationListener locationListener = this.listener;
        // The thread must have a looper; this check runs before the null-listener check, so a
        // thread without one fails first even when the listener is null.
        checks.ThreadChecks.checkState("Can't create handler inside thread that has not called Looper.prepare()", Looper.myLooper() != null);
        Looper looper = Looper.myLooper();
        String simpleName = geo.LocationListener.class.getSimpleName();
        if (locationListener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        if (looper == null) {
            throw new NullPointerException("Looper must not be null");
        }
        com.google.android.gms.common.api.internal.l_2 listenerHolder = new com.google.android.gms.common.api.internal.l_2(looper, locationListener, simpleName);
        // Locking the shared manager makes concurrent operations on one client register one at a
        // time.
        synchronized (locationApiClient.manager) {
            locationApiClient.manager.requestLocationUpdates(locationRequest, listenerHolder, sessionCore);
        }
    }
}
