/*
 * Parcelable request for location updates: a version code, an internal location request, and four
 * optional ways to deliver results, namely a listener, a pending intent, a callback and a
 * fused-provider callback. The constructor turns each raw callback binder into a typed interface,
 * keeping the in-process object when one exists and wrapping a proxy otherwise. writeToParcel
 * writes all six fields under ids 1 to 6 inside one object header, turning the interfaces back
 * into binders. FusedLocationManager writes the same field ids by hand for its own calls.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import session.ParcelCreator;

public final class LocationUpdateRequest extends safeparcel.SafeParcelable {

    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new ParcelCreator(23);
    public final int versionCode;
    public final LocationRequestInternal locationRequest;
    public final geo.ILocationListener locationListener;
    public final PendingIntent pendingIntent;
    public final geo.ILocationCallback locationCallback;
    public final FusedLocationProviderCallback fusedCallback;

    /**
     * Null binders leave their fields null; the pending intent and request are stored as given,
     * and no check requires any delivery target.
     */
    public LocationUpdateRequest(int versionCode, LocationRequestInternal locationRequestInternal, IBinder listenerBinder, PendingIntent pendingIntent, IBinder callbackBinder, IBinder fusedCallbackBinder) {
        geo.ILocationCallback locationCallbackProxy;
        this.versionCode = versionCode;
        this.locationRequest = locationRequestInternal;
        geo.ILocationListener iLocationListenerProxy = null;
        if (listenerBinder == null) {
            iLocationListenerProxy = null;
        } else {
            int stubFlags = geo.LocationListenerStub.DEFAULT_FLAGS;
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
            // A local lookup hit means the binder belongs to this process, so the object is used
            // directly; otherwise a proxy carries calls over Binder.
            iLocationListenerProxy = localInterface instanceof geo.ILocationListener ? (geo.ILocationListener) localInterface : new geo.LocationListenerProxy(listenerBinder);
        }
        this.locationListener = iLocationListenerProxy;
        this.pendingIntent = pendingIntent;
        if (callbackBinder == null) {
            locationCallbackProxy = null;
        } else {
            int callbackFlags = LocationCallbackStub.DEFAULT_FLAGS;
            IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
            // Same choice for the callback binder, keyed by the location callback descriptor.
            locationCallbackProxy = callbackInterface instanceof geo.ILocationCallback ? (geo.ILocationCallback) callbackInterface : new geo.LocationCallbackProxy(callbackBinder);
        }
        this.locationCallback = locationCallbackProxy;
        FusedLocationProviderCallback fusedCallbackProxy = null;
        if (fusedCallbackBinder != null) {
            IInterface fusedInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedCallbackProxy = fusedInterface instanceof FusedLocationProviderCallback ? (FusedLocationProviderCallback) fusedInterface : new FusedLocationProviderCallbackProxy(fusedCallbackBinder);
        }
        this.fusedCallback = fusedCallbackProxy;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = app.signals.ChooserHelper.beginObjectHeader(20293, parcel);
        app.signals.ChooserHelper.writeInt(parcel, 1, this.versionCode);
        app.signals.ChooserHelper.writeParcelable(parcel, 2, this.locationRequest, flags);
        geo.ILocationListener iLocationListener = this.locationListener;
        app.signals.ChooserHelper.writeIBinder(parcel, 3, iLocationListener == null ? null : iLocationListener.asBinder());
        // Unlike the three callbacks, the pending intent is itself parcelable and is written as an
        // object, not as a binder.
        app.signals.ChooserHelper.writeParcelable(parcel, 4, this.pendingIntent, flags);
        geo.ILocationCallback iLocationCallback = this.locationCallback;
        app.signals.ChooserHelper.writeIBinder(parcel, 5, iLocationCallback == null ? null : iLocationCallback.asBinder());
        FusedLocationProviderCallback fusedLocationProviderCallback = this.fusedCallback;
        // Each null interface is written as a null binder instead of having asBinder called on it.
        app.signals.ChooserHelper.writeIBinder(parcel, 6, fusedLocationProviderCallback != null ? fusedLocationProviderCallback.asBinder() : null);
        app.signals.ChooserHelper.finishObjectHeader(header, parcel);
    }
}
