/*
 * Exposes a SessionProvider over binder under the ISessionProvider descriptor. Code 1 creates a
 * session for a category and returns its wrapper, code 2 reports whether sessions are recoverable,
 * and code 3 returns the provider's category. Code 4 replies with a fixed integer, and any other
 * code returns false.
 */
package cast.framework;

import android.os.Parcel;

import dynamic.BinderWrapper;

import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public final class SessionProviderStub extends zzb {
    public final SessionProvider provider;

    public SessionProviderStub(SessionProvider provider) {
        super("com.google.android.gms.cast.framework.ISessionProvider");
        this.provider = provider;
    }

    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) {
        SessionProvider p = this.provider;
        switch (code) {
            case 1: {
                String category = in.readString();
                zzc.zzb(in);
                Session session = p.createSession(category);
                // A null session yields a null wrapper, which is still written after
                // writeNoException, so the caller always gets a reply.
                BinderWrapper wrapper = session == null ? null : session.getWrapper();
                out.writeNoException();
                zzc.zze(out, wrapper);
                return true;
            }
            case 2: {
                boolean resumable = p.isSessionRecoverable();
                out.writeNoException();
                int val = zzc.zza;
                // The boolean is sent as the int 1 for true and 0 for false.
                out.writeInt(resumable ? 1 : 0);
                return true;
            }
            case 3: {
                String category = p.getCategory();
                out.writeNoException();
                out.writeString(category);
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
