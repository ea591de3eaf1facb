/*
 * Remote call that, when run with a CastClient, sends a string through the CastDeviceService and
 * completes a ResultSink with null. The constructor used fixes kind, and kind decides which
 * transactions are sent.
 */
package app.cast.session;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.internal.l_2;

import cast.CastClient;
import cast.CastDeviceService;
import checks.Checks;
import options.ProviderCallbacks;
import tasks.ResultSink;

public final class SendMessageCall implements o_2 {
    public final int kind;
    public final CastSession type;
    public final MessageCallback messageCallback;
    public final String callbacks;

    /**
     * Sets kind 1 and stores the ProviderCallbacks argument as the MessageCallback.
     */
    public SendMessageCall(CastSession castSession, String str, ProviderCallbacks providerCallbacks) {
        this.kind = 1;
        this.type = castSession;
        this.callbacks = str;
        this.messageCallback = providerCallbacks;
    }

    @Override
    public final void o(l_2 client, Object obj) throws RemoteException {
        int i = this.kind;
        String str = this.callbacks;
        MessageCallback callback = this.messageCallback;
        CastSession castSession = this.type;
        switch (i) {
            case 0:
                // Kind 0 sends transaction 12 with the string only when a callback is present.
                // With no callback it still completes the sink without contacting the service.
                Checks.checkState("Not active connection", castSession.connectionState != 1);
                if (callback != null) {
                    CastDeviceService service = (CastDeviceService) ((CastClient) client).getService();
                    Parcel parcel = service.zza();
                    parcel.writeString(str);
                    service.zzd(12, parcel);
                }
                ((ResultSink) obj).setResult(null);
                return;
            default:
                CastClient castClient = (CastClient) client;
                ResultSink resultSink = (ResultSink) obj;
                // Kind 1 always sends transaction 12. When a callback is present, it then sends
                // transaction 11 with the same string.
                Checks.checkState("Not active connection", castSession.connectionState != 1);
                CastDeviceService service = (CastDeviceService) castClient.getService();
                Parcel parcel = service.zza();
                parcel.writeString(str);
                service.zzd(12, parcel);
                if (callback != null) {
                    CastDeviceService service2 = (CastDeviceService) castClient.getService();
                    Parcel parcel2 = service2.zza();
                    parcel2.writeString(str);
                    service2.zzd(11, parcel2);
                }
                // A RemoteException from either send skips this line and propagates out of o, so
                // the sink is left unset.
                resultSink.setResult(null);
                return;
        }
    }

    /**
     * Sets kind 0. Its argument order differs from the kind-1 constructor.
     */
    public SendMessageCall(CastSession castSession, MessageCallback callback, String str) {
        this.kind = 0;
        this.type = castSession;
        this.messageCallback = callback;
        this.callbacks = str;
    }
}
