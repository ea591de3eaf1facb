/*
 * Use-case base class that checks connectivity before running a use case: with no network, it
 * hands the base runner a use case that fails instead of the requested one.
 */
package app.usecase;

import android.content.Context;
import kotlin.jvm.functions.Function1;

import executor.PostExecutionThread;

import io.reactivex.rxjava3.core.Scheduler;

import usecase.UseCaseBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectivityCheckingUseCase extends UseCaseBase {
    public final Context context;

    public ConnectivityCheckingUseCase(Context context, Scheduler scheduler, PostExecutionThread postExecutionThread, Object params) {
        super(scheduler, postExecutionThread, params);
        // The null checks run after the super call, so the base class has already received
        // scheduler and postExecutionThread before a null argument is rejected here.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.context = context;
    }

    @Override
    public final UseCaseRunner execute(MediaUseCase mediaUseCase, boolean flag, final Function1 booleanCallback) {
        Intrinsics.checkNotNullParameter(mediaUseCase, "useCase");
        // Without a network connection, run a use case that fails with a connection error instead.
        if (!dr.NetworkUtils.isNetworkAvailable(this.context)) {
            // The substitute keeps the same flag and callback, so the caller gets an
            // r8.NoConnectionException through the normal result path, which
            // MessageMappingCallback recognises and turns into the connection message.
            return super.execute(new h8.FailingUseCase(new r8.NoConnectionException()), flag, booleanCallback);
        }
        return super.execute(mediaUseCase, flag, booleanCallback);
    }
}
