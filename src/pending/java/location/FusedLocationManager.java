/*
 * Client-side registry that sends location-update registrations and removals to the location
 * manager service over Binder. requestLocationUpdates reuses or creates one transport per listener
 * key, stores it, then builds the request parcel by hand and runs transaction 59. removeAllUpdates
 * sends a removal for every stored transport through the same transaction and then empties the
 * three maps. flushLocations runs transaction 12 only while resetPending is set. Each map is
 * guarded by its own lock, and every call reaches the service through serviceHolder.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Iterator;

public final class FusedLocationManager {
    public final ClientServiceHolder serviceHolder;

    /**
     * flushLocations calls the service only while this is true and clears it only after a reply
     * without exception, so a failed call leaves it set for the next attempt.
     */
    public boolean resetPending = false;
    /**
     * Maps each listener key to its transport, so repeated requests for one listener reuse the
     * same binder object; guarded by synchronizing on the map itself.
     */
    public final HashMap listenerTransports = new HashMap();
    /**
     * Together with pendingCallbacks, emptied by removeAllUpdates after each value is passed to
     * d_2.r; nothing in this class adds entries.
     */
    public final HashMap holdersByKey = new HashMap();
    public final HashMap pendingCallbacks = new HashMap();

    public FusedLocationManager(ClientServiceHolder clientServiceHolder) {
        this.serviceHolder = clientServiceHolder;
    }

    public final void requestLocationUpdates(LocationRequest locationRequest, com.google.android.gms.common.api.internal.l_2 listenerHolder, SessionCore sessionCore) {
        try {
            IBinder iBinder;
            geo.ILocationListener iLocationListener;
            this.serviceHolder.connection.checkConnected();
            com.google.android.gms.common.api.internal.k_2 listenerKey = listenerHolder.c;
            // A holder without a key yields no binder, and the method returns without contacting
            // the service.
            if (listenerKey == null) {
                iBinder = null;
            } else {
                synchronized (this.listenerTransports) {
                    LocationListenerTransport locationListenerTransport = (LocationListenerTransport) this.listenerTransports.get(listenerKey);
                    if (locationListenerTransport == null) {
                        locationListenerTransport = new LocationListenerTransport(listenerHolder);
                    }
                    // Put also runs for an existing transport; it stores the same object again and
                    // leaves the map unchanged.
                    this.listenerTransports.put(listenerKey, locationListenerTransport);
                    iBinder = locationListenerTransport;
                }
            }
            if (iBinder == null) {
                return;
            }
            rb_2 locationService = this.serviceHolder.getLocationService();
            LocationRequestInternal locationRequestInternal = new LocationRequestInternal(locationRequest, LocationRequestInternal.DEFAULT_CLIENTS, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
            int stubFlags = geo.LocationListenerStub.DEFAULT_FLAGS;
            // The transport was made in this process, so the lookup can return it directly; a
            // proxy is built only when it does not.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
            if (localInterface instanceof geo.ILocationListener) {
                iLocationListener = (geo.ILocationListener) localInterface;
            } else {
                iLocationListener = new geo.LocationListenerProxy(iBinder);
            }
            IInterface callbackInterface = sessionCore.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            FusedLocationProviderCallback fusedLocationProviderCallbackProxy = callbackInterface instanceof FusedLocationProviderCallback ? (FusedLocationProviderCallback) callbackInterface : new FusedLocationProviderCallbackProxy(sessionCore);
            Parcel data = locationService.t0();
            int marker = ParcelHelper.initMarker;
            // The leading 1 marks the following parcelable argument as present, as AIDL-generated
            // stubs expect before a non-null object.
            data.writeInt(1);
            int iBeginObjectHeader = app.signals.ChooserHelper.beginObjectHeader(20293, data);
            // Fields 1, 2, 3 and 6 follow the layout of LocationUpdateRequest, leaving out the
            // pending intent and location callback. Field 1 is 1 here and 2 in removeAllUpdates;
            // both use transaction 59, so this value is what tells registration from removal.
            app.signals.ChooserHelper.writeInt(data, 1, 1);
            app.signals.ChooserHelper.writeParcelable(data, 2, locationRequestInternal, 0);
            app.signals.ChooserHelper.writeIBinder(data, 3, iLocationListener == null ? null : iLocationListener.asBinder());
            app.signals.ChooserHelper.writeIBinder(data, 6, fusedLocationProviderCallbackProxy != null ? fusedLocationProviderCallbackProxy.asBinder() : null);
            app.signals.ChooserHelper.finishObjectHeader(iBeginObjectHeader, data);
            Parcel reply = Parcel.obtain();
            try {
                // readException rethrows any exception the service wrote into the reply; finally
                // recycles both parcels even when the call fails.
                locationService.P.transact(59, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as RemoteException unchanged, though this method
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Holds the transport lock across every binder call. If one call throws, the loop stops and no
     * map is cleared, because each clear runs only after its loop finishes.
     */
    public final void removeAllUpdates() throws RemoteException {
        synchronized (this.listenerTransports) {
            Iterator it = this.listenerTransports.values().iterator();
            while (it.hasNext()) {
                LocationListenerTransport locationListenerTransport = (LocationListenerTransport) it.next();
                if (locationListenerTransport != null) {
                    rb_2 locationService = this.serviceHolder.getLocationService();
                    int stubFlags = geo.LocationListenerStub.DEFAULT_FLAGS;
                    IInterface localInterface = locationListenerTransport.queryLocalInterface("com.google.android.gms.location.ILocationListener");
                    geo.ILocationListener locationListenerProxy = localInterface instanceof geo.ILocationListener ? (geo.ILocationListener) localInterface : new geo.LocationListenerProxy(locationListenerTransport);
                    Parcel data = locationService.t0();
                    int marker = ParcelHelper.initMarker;
                    data.writeInt(1);
                    int iBeginObjectHeader = app.signals.ChooserHelper.beginObjectHeader(20293, data);
                    // Only fields 1 and 3 are sent: the value 2 and the listener binder, with no
                    // request in field 2.
                    app.signals.ChooserHelper.writeInt(data, 1, 2);
                    app.signals.ChooserHelper.writeIBinder(data, 3, locationListenerProxy == null ? null : locationListenerProxy.asBinder());
                    app.signals.ChooserHelper.finishObjectHeader(iBeginObjectHeader, data);
                    Parcel reply = Parcel.obtain();
                    try {
                        locationService.P.transact(59, data, reply, 0);
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }
            }
            this.listenerTransports.clear();
        }
        synchronized (this.pendingCallbacks) {
            Iterator it2 = this.pendingCallbacks.values().iterator();
            while (it2.hasNext()) {
                android.support.v4.media.d_2.r(it2.next());
            }
            this.pendingCallbacks.clear();
        }
        synchronized (this.holdersByKey) {
            Iterator it3 = this.holdersByKey.values().iterator();
            while (it3.hasNext()) {
                android.support.v4.media.d_2.r(it3.next());
            }
            this.holdersByKey.clear();
        }
    }

    /**
     * Checks the connection before fetching the service, sends a single int 0 as the whole
     * argument, and clears the flag after the reply.
     */
    public final void flushLocations() throws RemoteException {
        if (this.resetPending) {
            ClientServiceHolder clientServiceHolder = this.serviceHolder;
            clientServiceHolder.connection.checkConnected();
            rb_2 locationService = clientServiceHolder.getLocationService();
            Parcel data = locationService.t0();
            int marker = ParcelHelper.initMarker;
            data.writeInt(0);
            Parcel reply = Parcel.obtain();
            try {
                locationService.P.transact(12, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
            this.resetPending = false;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
