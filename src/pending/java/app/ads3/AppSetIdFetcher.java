/*
 * Runs as a coroutine body for a PlaybackState. It builds a task from fe.i_2 over the app context
 * and, if one is obtained, attaches a success listener; then it stores a freshly created identity
 * and clears the owner's job handle. create makes a new instance with the same owner, and invoke
 * creates one and runs it at once. Failures while building the task or requesting the ID are
 * logged and do not stop the identity update.
 */
package app.ads3;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AppSetIdFetcher extends po.g_2 implements Function2<Object, Object, Object> {

    public final PlaybackState owner;

    public AppSetIdFetcher(PlaybackState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppSetIdFetcher((PlaybackState) this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppSetIdFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, so no request is made.
        ResultKt.throwOnFailure(result);
        PlaybackState playbackState = this.owner;
        Context context = playbackState.context;
        try {
            playbackState.identityHelper.getClass();
            xe.o_2 appSetIdTask;
            try {
                appSetIdTask = new fe.i_2(context).a();
            } catch (Exception e) {
                Log.e("CBAndroid", "Cannot retrieve appSetId client: " + e);
                appSetIdTask = null;
            }
            if (appSetIdTask != null) {
                PlayerDefaults defaults = new PlayerDefaults(playbackState, 0);
                appSetIdTask.d(xe.j_2.a, new SuccessListener(0, defaults));
            }
        } catch (Exception e) {
            int level = SdkLogger.level;
            android.support.v4.media.d_2.s("Error requesting AppSetId: ", e, "msg");
        }
        ((AtomicReference) playbackState.identityReference.getValue()).set(playbackState.createIdentity(context));
        this.owner.appSetIdJob = null;
        return Unit.INSTANCE;
    }
}
