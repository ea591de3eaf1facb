/*
 * Wraps a location API client and exposes its bound service as the location manager proxy.
 */
package location;

import android.os.DeadObjectException;

public final class ClientServiceHolder {
    public final LocationApiClient connection;

    public ClientServiceHolder(LocationApiClient locationApiClient) {
        this.connection = locationApiClient;
    }

    /**
     * The cast throws ClassCastException if the service has another type.
     */
    public final LocationManagerServiceProxy getLocationService() throws DeadObjectException {
        return (LocationManagerServiceProxy) this.connection.getService();
    }
}
