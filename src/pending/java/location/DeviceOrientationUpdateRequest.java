/*
 * Parcelable request for device-orientation updates: a version code, an internal orientation
 * request and two optional binder callbacks. The constructor turns each raw binder into a typed
 * interface, keeping the in-process object when one exists and wrapping a proxy otherwise.
 * writeToParcel turns them back into binders under field ids 1 to 4.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import session.ParcelCreator;

public final class DeviceOrientationUpdateRequest extends safeparcel.SafeParcelable {

    public static final Parcelable.Creator<DeviceOrientationUpdateRequest> CREATOR = new ParcelCreator(25);
    public final int versionCode;
    public final DeviceOrientationRequestInternal deviceOrientationRequest;
    public final geo.IDeviceOrientationListener orientationListener;
    public final FusedLocationProviderCallback fusedCallback;

    /**
     * Either binder may be null; the matching field then stays null and is later written as a null
     * binder.
     */
    public DeviceOrientationUpdateRequest(int versionCode, DeviceOrientationRequestInternal deviceOrientationRequestInternal, IBinder listenerBinder, IBinder fusedCallbackBinder) {
        this.versionCode = versionCode;
        this.deviceOrientationRequest = deviceOrientationRequestInternal;
        geo.IDeviceOrientationListener iDeviceOrientationListenerProxy = null;
        if (listenerBinder == null) {
            iDeviceOrientationListenerProxy = null;
        } else {
            int listenerFlags = DeviceOrientationListenerStub.DEFAULT_FLAGS;
            // queryLocalInterface returns the local implementation only when the binder lives in
            // this process and matches the descriptor; otherwise calls go through a proxy that
            // transacts across processes.
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            iDeviceOrientationListenerProxy = localInterface instanceof geo.IDeviceOrientationListener ? (geo.IDeviceOrientationListener) localInterface : new geo.DeviceOrientationListenerProxy(listenerBinder);
        }
        this.orientationListener = iDeviceOrientationListenerProxy;
        FusedLocationProviderCallback fusedCallbackProxy = null;
        if (fusedCallbackBinder != null) {
            // Same local-or-proxy choice as for the listener, keyed by the fused-provider callback
            // descriptor.
            IInterface fusedInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedCallbackProxy = fusedInterface instanceof FusedLocationProviderCallback ? (FusedLocationProviderCallback) fusedInterface : new FusedLocationProviderCallbackProxy(fusedCallbackBinder);
        }
        this.fusedCallback = fusedCallbackProxy;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = app.signals.ChooserHelper.beginObjectHeader(20293, parcel);
        app.signals.ChooserHelper.writeInt(parcel, 1, this.versionCode);
        app.signals.ChooserHelper.writeParcelable(parcel, 2, this.deviceOrientationRequest, flags);
        geo.IDeviceOrientationListener iDeviceOrientationListener = this.orientationListener;
        // asBinder on a local object returns that object and on a proxy its remote binder, so the
        // receiver gets back the binder that was passed in.
        app.signals.ChooserHelper.writeIBinder(parcel, 3, iDeviceOrientationListener == null ? null : iDeviceOrientationListener.asBinder());
        FusedLocationProviderCallback fusedLocationProviderCallback = this.fusedCallback;
        app.signals.ChooserHelper.writeIBinder(parcel, 4, fusedLocationProviderCallback != null ? fusedLocationProviderCallback.asBinder() : null);
        app.signals.ChooserHelper.finishObjectHeader(header, parcel);
    }
}
