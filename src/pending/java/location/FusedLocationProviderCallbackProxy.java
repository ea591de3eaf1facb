/*
 * Binder proxy for a remote fused-provider callback, passing the binder, the callback's interface
 * descriptor and 4 to the rb_2 base.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.internal.ads.rb_2;

public final class FusedLocationProviderCallbackProxy extends rb_2 implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 4);
    }
}
