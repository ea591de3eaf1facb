/*
 * Receives controller callbacks for one CastSession and routes them into it. Status, device, text,
 * suspension, disconnect and connection-result events are posted to the session handler as
 * MessageTask, TextTask or CallbackTask instances. Request completions, status codes, application
 * connection and the zzd, zze and zzg callbacks act on the session directly, on the calling
 * thread.
 */
package app.cast.session;

import com.google.android.gms.common.api.Status;

import cast.ApplicationConnectionResult;
import cast.ControllerListener;
import cast.DeviceStatusUpdate;
import cast.StatusUpdate;
import runnables.TextTask;
import tasks.ResultSink;

public final class ChannelListener extends ControllerListener {
    public final CastSession session;

    public ChannelListener(CastSession castSession) {
        this.session = castSession;
    }

    @Override
    public final void onBinaryMessage(String str, byte[] bArr) {
        CastSession.LOGGER.log("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", str, bArr.length);
    }

    @Override
    public final void onRequestSucceeded(long j) {
        // A success completes request j with status 0, through the same path that onRequestFailed
        // uses with its code i.
        CastSession.completeRequest(this.session, j, 0);
    }

    @Override
    public final void onStatusUpdate(StatusUpdate statusUpdate) {
        CastSession.getHandler(this.session).post(new MessageTask(this, statusUpdate, 0));
    }

    @Override
    public final void onDeviceUpdate(DeviceStatusUpdate deviceStatusUpdate) {
        CastSession.getHandler(this.session).post(new MessageTask(this, deviceStatusUpdate, 1));
    }

    @Override
    public final void onApplicationConnected(ActionHost applicationMetadata, String str, String str2, boolean z) {
        CastSession castSession = this.session;
        castSession.applicationMetadata = applicationMetadata;
        castSession.statusText = str;
        ApplicationConnectionResult result = new ApplicationConnectionResult(new Status(0, null, null, null), applicationMetadata, str, str2, z);
        // Under resultLock the pending sink is filled and then cleared. A repeated callback
        // therefore finds it null and delivers nothing.
        synchronized (castSession.resultLock) {
            ResultSink resultSink = castSession.connectResult;
            if (resultSink != null) {
                resultSink.setResult(result);
            }
            castSession.connectResult = null;
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // CallbackTask kind 2 marks the session suspended with connectionState 3.
        CastSession.getHandler(this.session).post(new CallbackTask(this, i, 2));
    }

    @Override
    public final void onRequestFailed(long j, int i) {
        CastSession.completeRequest(this.session, j, i);
    }

    @Override
    public final void onDisconnected(int i) {
        // CallbackTask kind 1 resets the session fields on the handler thread and then applies
        // savedState again.
        CastSession.getHandler(this.session).post(new CallbackTask(this, i, 1));
    }

    @Override
    public final void onStatusCode(int i) {
        this.session.handleStatusCode(i);
    }

    @Override
    public final void onTextMessage(String str, String str2) {
        CastSession.LOGGER.log("Receive (type=text, ns=%s) %s", str, str2);
        CastSession.getHandler(this.session).post(new TextTask(this, str, str2, 13));
    }

    @Override
    public final void onConnectionResult(int i) {
        // Kind 3 reaches CallbackTask's default branch, where reason 0 means connected and any
        // other value means a failed connect.
        CastSession.getHandler(this.session).post(new CallbackTask(this, i, 3));
    }

    @Override
    public final void onStatusReceived() {
        CastSession.LOGGER.log("Deprecated callback: \"onStatusReceived\"");
    }

    @Override
    public final void zzd(int i) {
        CastSession castSession = this.session;
        CastSession.finishPendingRequest(castSession, i);
        // The pending request is finished first. The kind-0 task is posted only when castListener
        // exists, because that task calls it without checking for null.
        if (castSession.castListener != null) {
            CastSession.getHandler(castSession).post(new CallbackTask(this, i, 0));
        }
    }

    @Override
    public final void zze(int i) {
        CastSession.finishPendingRequest(this.session, i);
    }

    @Override
    public final void zzg(int i) {
        CastSession.finishPendingRequest(this.session, i);
    }
}
