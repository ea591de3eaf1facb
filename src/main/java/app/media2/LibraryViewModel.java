/*
 * Holds the library screen's state and drives two use-case executors that are injected after
 * construction: mediaInteractor loads and tags media, and smartTagInteractor runs the refresh
 * query. Results come back through handler objects built around this view model (ResultHandler,
 * ResultForwarder, DispatchLambda). Folder watching and data fetches run as coroutines in the
 * view-model scope, and the watchers are kept in a WatcherGroup of PathObserver instances. Both
 * interactors must be assigned before refresh, loadMedia, tagMediaFiles or onCleared run, because
 * each of these reads them through a check that throws when the field is unset. onCleared cancels
 * the fetch job and both interactors, stops every watcher and resets the fields, so a later
 * watchFolders call would build a new group.
 */
package app.media2;


import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import app.viewcallbacks.DispatchLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.usecase.UseCaseRunner;

import usecase.UseCaseBase;

import kotlinx.coroutines.Job;

import logging.ErrorReporter;

import androidx.lifecycle.ViewModelKt;

import requests.QueryParams;

import smarttag.SmartTagInteractor;

import media.action.MediaListAction;
import media.action.MediaUseCaseExecutor;

import app.fileobserver.PathObserver;
import app.watchers.WatcherGroup;

import com.code.domain.app.model.MediaData;

import app.dalvilor.batch.MediaFile2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LibraryViewModel extends ViewModel {
    /**
     * Launches MediaDataFetcher for the path in this view model's coroutine scope, so the fetch is
     * cancelled together with the view model. The callback is handed to the fetcher and is not
     * called here. The getClass call throws NullPointerException if the view model passed in is
     * null.
     */
    public static final void fetchMediaData(LibraryViewModel libraryViewModel, String path, Function1 callback) {
        libraryViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaDataFetcher(path, callback, null));
    }

    public final Context context;
    /**
     * Left null by the constructor and assigned from outside (ServiceProvider kind 0 does so right
     * after construction). Read it only through getMediaInteractor.
     */
    public MediaUseCaseExecutor mediaInteractor;
    /**
     * The three k0_2 containers start empty. configLiveData is the one that ListMatchCoroutine
     * reads to compare against a path list.
     */
    public final k0_2<String> mediaLiveData;
    public final k0_2<List<MediaData>> configLiveData;
    public final k0_2<Object> statusLiveData;
    /**
     * Bound to the main looper, so any Runnable posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    public final Handler mainHandler;
    public final WatcherOwnerHolder mediaCallback;
    /**
     * Two WatcherTaskRunnable instances, told apart only by the index 0 or 1 passed at
     * construction.
     */
    public final WatcherTaskRunnable firstObserver;
    public final WatcherTaskRunnable secondObserver;
    /**
     * Null until watchFolders first runs, and null again after onCleared. Its being non-null is
     * what stops watchFolders from starting a second watcher coroutine.
     */
    public WatcherGroup fileWatchers;
    /**
     * Cancelled and cleared in onCleared when it is set.
     */
    public Job fetchJob;
    public SmartTagInteractor smartTagInteractor;

    public LibraryViewModel(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.mediaLiveData = new k0_2();
        this.configLiveData = new k0_2();
        this.statusLiveData = new k0_2();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mediaCallback = new WatcherOwnerHolder(this);
        this.firstObserver = new WatcherTaskRunnable(this, 0);
        this.secondObserver = new WatcherTaskRunnable(this, 1);
    }

    /**
     * Returns the injected executor, or throws UninitializedPropertyAccessException naming
     * mediaInteractor if nothing was assigned. The throw null after that call is never reached.
     */
    public final MediaUseCaseExecutor getMediaInteractor() {
        MediaUseCaseExecutor mediaUseCaseExecutor = this.mediaInteractor;
        if (mediaUseCaseExecutor != null) {
            return mediaUseCaseExecutor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaInteractor");
        throw null;
    }

    /**
     * Runs a QueryParams(1) query with false as the second argument. ResultHandler kind 1 delivers
     * the outcome to the callback, together with this view model.
     */
    public final void loadMedia(Function1 callback) {
        getMediaInteractor().execute(new QueryParams(1), false, new ResultHandler(this, callback, 1));
    }

    public final void refresh() {
        UseCaseBase interactor = this.smartTagInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartTagInteractor");
            throw null;
        }
        interactor.execute(new QueryParams(2), false, new DispatchLambda(this, 11));
        watchFolders();
    }

    /**
     * Starts watching the storage folders for audio changes; refresh starts it, and DispatchLambda
     * 11 runs it again (a no-op once started) when the refresh query has answered.
     */
    public final void watchFolders() {
        // Any throwable from creating the group or launching the coroutine is caught here and not
        // rethrown, so the callers (refresh and the refresh callback) do not fail from this step.
        try {
            // The group is assigned before the coroutine is launched, so a second call skips the
            // launch even if CacheDirWatcherCoroutine has not run yet.
            if (this.fileWatchers == null) {
                this.fileWatchers = new WatcherGroup();
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheDirWatcherCoroutine(this, null));
            }
        } catch (Throwable th) {
            ErrorReporter.INSTANCE.getClass();
            androidx.recyclerview.widget.n0_2.r();
        }
    }

    /**
     * Reads the media data of the given files; the callback gets the list, or null on an error.
     */
    public final UseCaseRunner tagMediaFiles(MediaFile2[] mediaFileArr, Function1 callback) {
        Intrinsics.checkNotNullParameter(mediaFileArr, "mediaFiles");
        UseCaseBase interactor = getMediaInteractor();
        // Only the paths are sent. For two files the action receives a two-element list of their
        // path strings in array order, and an empty array sends an empty list.
        ArrayList arrayList = new ArrayList(mediaFileArr.length);
        for (MediaFile2 mediaFile : mediaFileArr) {
            arrayList.add(mediaFile.path);
        }
        // Unlike loadMedia, passes true as the second argument. The returned UseCaseRunner belongs
        // to the caller.
        return interactor.execute(new MediaListAction(1, arrayList), true, new ResultForwarder(0, callback));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Teardown runs in a fixed order: the fetch job, then smartTagInteractor, then
        // mediaInteractor, then the watchers. If smartTagInteractor is unset, the throw happens
        // before the media interactor and the watchers are reached.
        Job job = this.fetchJob;
        if (job != null) {
            job.cancel(null);
        }
        UseCaseBase interactor = this.smartTagInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartTagInteractor");
            throw null;
        }
        interactor.cancel();
        getMediaInteractor().cancel();
        WatcherGroup typedWrapper = this.fileWatchers;
        if (typedWrapper != null) {
            // The group's value is cast to an ArrayList of PathObserver. Each observer is stopped,
            // and the list is emptied before the group reference is dropped.
            ArrayList arrayList = (ArrayList) typedWrapper.value;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((PathObserver) it.next()).stopWatching();
            }
            arrayList.clear();
        }
        this.fileWatchers = null;
        this.fetchJob = null;
    }
}
