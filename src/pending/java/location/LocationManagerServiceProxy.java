/*
 * Binder proxy for the location manager service; ClientServiceHolder casts the client's service to
 * this type.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rb_2;

public final class LocationManagerServiceProxy extends rb_2 {
    public LocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 4);
    }
}
