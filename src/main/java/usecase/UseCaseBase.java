package usecase;

import app.usecase.AppEvent;
import app.usecase.MediaUseCase;
import app.usecase.MessageMappingCallback;
import app.usecase.ResultSubscriber;
import app.usecase.Success;
import app.usecase.SuccessSubscriber;
import app.usecase.UseCaseRunner;

import executor.PostExecutionThread;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import kotlin.jvm.functions.Function1;

/**
 * Runs use cases against one repository: the work runs on the scheduler and its results come to
 * the callback on the post-execution thread, as AppEvents (Success, ErrorEvent, progress). Every
 * running use case is kept until cancel() or dispose().
 */
public class UseCaseBase {
    public final Scheduler scheduler;
    public final PostExecutionThread postExecutionThread;
    public final Object repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public UseCaseBase(Scheduler scheduler, PostExecutionThread postExecutionThread, Object repository) {
        this.scheduler = scheduler;
        this.postExecutionThread = postExecutionThread;
        this.repository = repository;
    }

    /**
     * With emitsEvents the AppEvents the use case emits (progress) pass on as they are and its
     * other results come wrapped in Success; otherwise every result is wrapped in Success. An
     * error comes as ErrorEvent either way.
     */
    public UseCaseRunner execute(MediaUseCase useCase, boolean emitsEvents, Function1 callback) {
        // apply only builds the Flowable here. Its work starts at subscribe, on the scheduler.
        Flowable source = useCase.apply(this.repository);
        if (emitsEvents) {
            // An AppEvent passes through unwrapped, so progress is not mistaken for a result.
            source = source.map(result -> result instanceof AppEvent ? result : new Success(result));
        }
        // subscribeOn moves the work off the caller's thread, and observeOn delivers every event,
        // errors included, on the post-execution thread.
        Flowable flowable = source
                .subscribeOn(this.scheduler)
                .observeOn(this.postExecutionThread.getScheduler());
        MessageMappingCallback messageCallback = new MessageMappingCallback(0, callback);
        DisposableSubscriber subscriber = emitsEvents ? new ResultSubscriber(messageCallback) : new SuccessSubscriber(messageCallback);
        flowable.subscribe(subscriber);
        // Added to disposables so that cancel, cancelJob and dispose can stop it.
        this.disposables.add(subscriber);
        return new UseCaseRunner(subscriber);
    }

    /**
     * execute with emitsEvents left at its default, false.
     */
    public static UseCaseRunner execute(UseCaseBase useCaseBase, MediaUseCase useCase, Function1 callback) {
        return useCaseBase.execute(useCase, false, callback);
    }

    /**
     * A long job (batch tagging, renaming) whose use case reports its progress as events; the
     * returned runner stops it through cancelJob.
     */
    public UseCaseRunner executeJob(MediaUseCase useCase, Function1 callback) {
        return execute(useCase, true, callback);
    }

    public void cancelJob(UseCaseRunner job) {
        // Removing it from the CompositeDisposable also disposes it, which stops the job. The
        // other use cases keep running.
        this.disposables.remove(job.useCaseRunner);
    }

    /**
     * Stops every running use case; the executor can run new ones afterwards.
     */
    public void cancel() {
        // clear disposes every subscriber but keeps the container open, so later executes still
        // run.
        this.disposables.clear();
    }

    /**
     * Stops every running use case for good.
     */
    public void dispose() {
        // After dispose, any subscriber that execute adds is disposed at once, so new use cases
        // deliver nothing.
        this.disposables.dispose();
    }
}
