package app.ads3;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class AppSetIdFetcher extends po.g_2 implements vo.p_2 {

    public final PlaybackState owner;

    public AppSetIdFetcher(PlaybackState owner, no.d_2 continuation) {
        this.owner = owner;
        super(2, continuation);
    }

    @Override
    public final no.d_2 create(Object value, no.d_2 continuation) {
        return new AppSetIdFetcher((PlaybackState) this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppSetIdFetcher) create((ep.y_2) scope, (no.d_2) continuation)).invokeSuspend(jo.n_2.a);
    }

    /**
     * Requests the app set id without blocking; the identity is rebuilt whether or not that
     * request succeeds.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        oo.a_2 suspended = oo.a_2.COROUTINE_SUSPENDED;
        bg.n1_2.k0(result);
        PlaybackState playbackState = this.owner;
        Context context = playbackState.context;
        try {
            playbackState.identityHelper.getClass();
            xe.o_2 appSetIdTask;
            // A failure to create the client is logged and treated as no task, so identity
            // creation still runs below.
            try {
                appSetIdTask = new fe.i_2(context).a();
            } catch (Exception e) {
                Log.e("CBAndroid", "Cannot retrieve appSetId client: " + e);
                appSetIdTask = null;
            }
            if (appSetIdTask != null) {
                PlayerDefaults defaults = new PlayerDefaults(playbackState, 0);
                // The success listener runs later, after the identity below has already been set
                // from the current context.
                appSetIdTask.d(xe.j_2.a, new SuccessListener(0, defaults));
            }
        } catch (Exception e) {
            int level = SdkLogger.level;
            android.support.v4.media.d_2.s("Error requesting AppSetId: ", e, "msg");
        }
        ((AtomicReference) playbackState.identityReference.getValue()).set(playbackState.createIdentity(context));
        // Clearing the job reference marks the fetch as finished so another one can be started.
        this.owner.appSetIdJob = null;
        return jo.n_2.a;
    }
}
