/*
 * Receives binder transactions under the IAppVisibilityListener descriptor and maps each
 * transaction code onto this listener's own methods. A subclass therefore supplies only getWrapper
 * and the foreground and background callbacks.
 */
package cast.framework;

import android.os.Parcel;
import android.os.RemoteException;

import dynamic.BinderWrapper;
import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public abstract class AppVisibilityListenerStub extends zzb implements AppVisibilityListener {
    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    /**
     * Codes 1 and 4 write a reply after writeNoException, and codes 2 and 3 only acknowledge after
     * running their callback. Any other code returns false, so the transaction counts as not
     * handled.
     */
    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch(code) {
            case 1: {
                BinderWrapper wrapper = this.getWrapper();
                out.writeNoException();
                zzc.zze(out, wrapper);
                return true;
            }
            case 2: {
                this.onAppEnteredForeground();
                out.writeNoException();
                return true;
            }
            case 3: {
                this.onAppEnteredBackground();
                out.writeNoException();
                return true;
            }
            case 4: {
                out.writeNoException();
                out.writeInt(12451000);
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
