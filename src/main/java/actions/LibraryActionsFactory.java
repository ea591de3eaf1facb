package actions;

import android.content.Context;

import cache.ImageCache;

import executor.PostExecutionThread;

import io.a_2;
import io.reactivex.rxjava3.core.Scheduler;

import smarttag.SmartTagInteractor;

import wm.b_2;

/**
 * One factory class serving the network use cases, chosen by kind: each is built on the context,
 * the io scheduler, the UI thread and its repository. Kind 0 is the smart-tag interactor on the
 * smart-tag repository, kind 4 the app-config use case on the config source.
 */
public final class LibraryActionsFactory implements b_2 {
    public final a_2 contextProvider;
    public final a_2 schedulerProvider;
    public final a_2 postExecutionThreadProvider;
    public final a_2 repositoryProvider;
    /**
     * Only 0 is told apart. Every other kind gets the default branch.
     */
    public final int kind;

    public LibraryActionsFactory(a_2 contextProvider, a_2 schedulerProvider, a_2 postExecutionThreadProvider, a_2 repositoryProvider, int kind) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
        this.kind = kind;
    }

    /**
     * Every call builds a new use case, reading all four providers at that moment.
     */
    @Override
    public final Object get() {
        // All four providers are read before the kind is looked at. A provider yielding the wrong
        // type throws ClassCastException whatever the kind.
        Context context = (Context) this.contextProvider.get();
        Scheduler scheduler = (Scheduler) this.schedulerProvider.get();
        PostExecutionThread postExecutionThread = (PostExecutionThread) this.postExecutionThreadProvider.get();
        // The repository is passed uncast, and each use case takes it as it comes.
        Object repository = this.repositoryProvider.get();
        switch (this.kind) {
            case 0:
                return new SmartTagInteractor(context, scheduler, postExecutionThread, repository);
            // Kind 4 and any other value build the app-config use case.
            default:
                return new ImageCache(context, scheduler, postExecutionThread, repository);
        }
    }
}
