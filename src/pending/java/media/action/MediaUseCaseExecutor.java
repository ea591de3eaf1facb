package media.action;

import executor.PostExecutionThread;
import kotlin.jvm.internal.Intrinsics;
import repo.MediaRepo;
import usecase.UseCaseBase;

/**
 * Executor binding MediaRepo to a scheduler and post-execution thread; arguments are null-checked
 * after the super call.
 */
public final class MediaUseCaseExecutor extends UseCaseBase {
    public MediaUseCaseExecutor(MediaRepo mediaRepository, nn.i_2 scheduler, PostExecutionThread postExecutionThread) {
        super(scheduler, postExecutionThread, mediaRepository);
        Intrinsics.checkNotNullParameter(mediaRepository, "repository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    }
}
