package smarttag;

import android.content.Context;

import app.usecase.ConnectivityCheckingUseCase;

import executor.PostExecutionThread;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The online tag search ("smart tag") use cases' executor: they run on the smart-tag repository
 * (the tag searcher with the media store) and, being network lookups, fail with
 * NoConnectionException while the device is offline.
 */
public final class SmartTagInteractor extends ConnectivityCheckingUseCase {

    public SmartTagInteractor(Context context, Scheduler scheduler, PostExecutionThread postExecutionThread, Object repository) {
        // All behaviour, the offline failure included, comes from ConnectivityCheckingUseCase.
        // This constructor only forwards its arguments.
        super(context, scheduler, postExecutionThread, repository);
    }
}
