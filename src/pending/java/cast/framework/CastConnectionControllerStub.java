/*
 * Receives connection-controller binder calls for one CastSession and turns them into requests on
 * that session's castClient: code 1 joins, code 2 launches, code 3 sends a q3_2 request, code 4
 * disconnects, and code 5 replies with a fixed integer. Join and launch tasks report back through
 * OnCompleteCallback, which passes them to CastSession.handleApplicationResult under the label
 * joinApplication or launchApplication. Requests go out only while castClient is non-null and
 * connected. Otherwise the call is still acknowledged, but nothing is sent.
 */
package cast.framework;

import android.os.Parcel;

import api.TaskClient;
import app.cast.session.JoinRequest;
import app.cast.session.SessionParams;
import app.support.RemoteMediaRequestBuilder;
import calls.Combiner;
import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.measurement.q3_2;
import tasks.Task;

public final class CastConnectionControllerStub extends zzb implements ConnectionControllerCallbacks {
    /**
     * Session whose castClient receives the requests and whose static handlers process results and
     * disconnects.
     */
    public final CastSession connectionController;

    public CastConnectionControllerStub(CastSession controller) {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
        this.connectionController = controller;
    }

    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) {
        String app;
        String sessionId;
        CastSession c = this.connectionController;
        switch(code) {
            case 1: {
                // The application string and then the session id are read in that order, so they
                // must match the order in which the caller wrote them.
                app = in.readString();
                sessionId = in.readString();
                zzc.zzb(in);
                app.cast.session.CastSession castSession = c.castClient;
                // The connection is re-checked on every call. When it is down, the request is
                // dropped silently and the caller still gets a normal reply.
                if(castSession != null && castSession.isConnected()) {
                    app.cast.session.CastSession castSession2 = c.castClient;
                    RemoteMediaRequestBuilder builder = RemoteMediaRequestBuilder.builder();
                    builder.call = new JoinRequest(castSession2, app, sessionId, 0);
                    // The join request is tagged with method key 8407; launch uses 8406 and the
                    // q3_2 request uses 8409.
                    builder.methodKey = 8407;
                    Task task = castSession2.execute(1, builder.build());
                    // Index 1 routes completion to handleApplicationResult labelled
                    // joinApplication.
                    task.addOnCompleteListener(new OnCompleteCallback(this, 1));
                }
                out.writeNoException();
                return true;
            }
            case 2: {
                app = in.readString();
                // SessionParams is read through its CREATOR right after the application string.
                SessionParams params = (SessionParams) zzc.zza(in, SessionParams.CREATOR);
                zzc.zzb(in);
                app.cast.session.CastSession castSession3 = c.castClient;
                if(castSession3 != null && castSession3.isConnected()) {
                    TaskClient cast2 = c.castClient;
                    RemoteMediaRequestBuilder builder2 = RemoteMediaRequestBuilder.builder();
                    builder2.call = new Combiner(16, cast2, params, app);
                    builder2.methodKey = 8406;
                    Task task2 = cast2.execute(1, builder2.build());
                    // Index 0 routes completion to handleApplicationResult labelled
                    // launchApplication.
                    task2.addOnCompleteListener(new OnCompleteCallback(this, 0));
                }
                out.writeNoException();
                return true;
            }
            case 3: {
                app = in.readString();
                zzc.zzb(in);
                app.cast.session.CastSession castSession4 = c.castClient;
                if(castSession4 != null && castSession4.isConnected()) {
                    TaskClient cast3 = c.castClient;
                    RemoteMediaRequestBuilder builder3 = RemoteMediaRequestBuilder.builder();
                    builder3.call = new q3_2(cast3, app, 21, 0);
                    builder3.methodKey = 8409;
                    // No completion listener is attached, so the outcome of this request is not
                    // observed here.
                    cast3.execute(1, builder3.build());
                }
                out.writeNoException();
                return true;
            }
            case 4: {
                int reason = in.readInt();
                zzc.zzb(in);
                // Disconnect skips the connected check; the reason int goes straight to
                // CastSession.handleDisconnect.
                CastSession.handleDisconnect(c, reason);
                out.writeNoException();
                return true;
            }
            case 5: {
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
