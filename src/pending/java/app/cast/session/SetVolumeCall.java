/*
 * Remote call that sends a requested volume level to the cast device service, along with the
 * session's current volume and mute flag, and then completes the sink with null.
 */
package app.cast.session;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.internal.l_2;
import com.google.android.gms.internal.cast.zzc;

import cast.CastClient;
import cast.CastDeviceService;
import tasks.ResultSink;

public final class SetVolumeCall implements o_2 {
    public final double level;
    public final CastSession session;

    public SetVolumeCall(CastSession castSession, double d) {
        this.session = castSession;
        this.level = d;
    }

    @Override
    public final void o(l_2 client, Object obj) throws RemoteException {
        CastClient castClient = (CastClient) client;
        ResultSink resultSink = (ResultSink) obj;
        CastSession castSession = this.session;
        CastDeviceService service = (CastDeviceService) castClient.getService();
        double currentVolume = castSession.volume;
        boolean muted = castSession.muted;
        // Write order is level, current volume, then the mute flag as an int. For example, level
        // 0.5 requested while at 0.3 and muted gives doubles 0.5 and 0.3, then int 1.
        Parcel parcel = service.zza();
        parcel.writeDouble(this.level);
        parcel.writeDouble(currentVolume);
        int marker = zzc.zza;
        parcel.writeInt(muted ? 1 : 0);
        service.zzd(7, parcel);
        resultSink.setResult(null);
    }
}
