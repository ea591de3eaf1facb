/*
 * Forwards a CastSession's connection events to its remote CastSessionProxy as binder
 * transactions. Each method does nothing when the proxy is null. Otherwise it fills a parcel
 * obtained from the proxy, sends it with a fixed transaction code, and logs any RemoteException
 * instead of rethrowing it. notifyConnected also calls the session's local providerCallbacks
 * before the remote call.
 */
package cast.framework;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import connection.StatusCode;
import media.ProviderCallbacks;

public final class ConnectionNotifier {
    public final CastSession controller;

    public ConnectionNotifier(CastSession controller) {
        this.controller = controller;
    }

    public final void notifyConnected() {
        CastSession c = this.controller;
        // A null proxy means no remote listener is bound, and the local providerCallbacks are
        // skipped too in that case.
        if(c.sessionProxy != null) {
            try {
                ProviderCallbacks providerCallbacks = c.providerCallbacks;
                if(providerCallbacks != null) {
                    providerCallbacks.onConnected();
                }
                // This assumes the proxy is a CastSessionProxyImpl, whose zza and zzc methods give
                // access to the parcel and the transaction.
                zza binder = (CastSessionProxyImpl) c.sessionProxy;
                Parcel parcel = binder.zza();
                // Passes null as the payload, since onConnected carries no status.
                zzc.zzc(parcel, null);
                // Transaction code 1 delivers onConnected.
                binder.zzc(1, parcel);
            } catch(RemoteException remoteException) {
                CastSession.logger.log(remoteException, "Unable to call %s on %s.", "onConnected", CastSessionProxy.class.getSimpleName());
            }
        }
    }

    public final void notifyConnectionFailed(int code) {
        CastSessionProxy proxy = this.controller.sessionProxy;
        if(proxy != null) {
            try {
                // The raw code is wrapped in a StatusCode and written as a parcelable, then sent
                // under transaction code 3.
                StatusCode status = new StatusCode(code);
                zza binder = (CastSessionProxyImpl) proxy;
                Parcel parcel = binder.zza();
                zzc.zzc(parcel, status);
                binder.zzc(3, parcel);
            } catch(RemoteException remoteException) {
                CastSession.logger.log(remoteException, "Unable to call %s on %s.", "onConnectionFailed", CastSessionProxy.class.getSimpleName());
            }
        }
    }

    public final void notifyConnectionSuspended(int code) {
        CastSessionProxy proxy = this.controller.sessionProxy;
        if(proxy != null) {
            try {
                zza binder = (CastSessionProxyImpl) proxy;
                Parcel parcel = binder.zza();
                // Suspension sends the bare int rather than a StatusCode, under transaction code
                // 2.
                parcel.writeInt(code);
                binder.zzc(2, parcel);
            } catch(RemoteException remoteException) {
                CastSession.logger.log(remoteException, "Unable to call %s on %s.", "onConnectionSuspended", CastSessionProxy.class.getSimpleName());
            }
        }
    }

    public final void notifyDisconnected(int code) {
        CastSessionProxy proxy = this.controller.sessionProxy;
        if(proxy != null) {
            try {
                StatusCode status = new StatusCode(code);
                zza binder = (CastSessionProxyImpl) proxy;
                Parcel parcel = binder.zza();
                zzc.zzc(parcel, status);
                binder.zzc(3, parcel);
            } catch(RemoteException remoteException) {
                CastSession.logger.log(remoteException, "Unable to call %s on %s.", "onDisconnected", CastSessionProxy.class.getSimpleName());
            }
        }
    }
}
