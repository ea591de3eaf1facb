/*
 * Wires a MediaRepo, a scheduler and a post-execution thread into UseCaseBase and adds no
 * behaviour of its own.
 */
package media.action;

import executor.PostExecutionThread;
import kotlin.jvm.internal.Intrinsics;
import app.data.media.MediaRepo;
import usecase.UseCaseBase;
import io.reactivex.rxjava3.core.Scheduler;

public final class MediaUseCaseExecutor extends UseCaseBase {
    public MediaUseCaseExecutor(MediaRepo mediaRepository, Scheduler scheduler, PostExecutionThread postExecutionThread) {
        // Java requires the super call to come first, so the base receives the arguments before
        // the null checks below run.
        super(scheduler, postExecutionThread, mediaRepository);
        Intrinsics.checkNotNullParameter(mediaRepository, "repository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    }
}
