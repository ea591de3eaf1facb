package app.media2;

import actions.ActionRepository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import checks.Checks;

import app.viewcallbacks.DispatchLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.usecase.UseCaseRunner;

import usecase.UseCaseBase;

import kotlinx.coroutines.Job;

import logging.ErrorReporter;

import mediafiles.MediaFile;

import androidx.lifecycle.ViewModelKt;

import requests.QueryParams;

import smarttag.SmartTagInteractor;

import media.action.MediaListAction;
import media.action.MediaUseCaseExecutor;

import watchers.FolderObserver;

import app.bridge.TypedWrapper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * mediaInteractor and smartTagInteractor are set after construction; using either before that
 * throws uninitialized.
 */
public final class LibraryViewModel extends ViewModel {
    public final Context context;
    public MediaUseCaseExecutor mediaInteractor;
    public final k0_2 mediaLiveData;
    public final k0_2 configLiveData;
    public final k0_2 statusLiveData;
    public final Handler mainHandler;
    public final MediaChangeListener mediaCallback;
    public final LibraryObserver firstObserver;
    public final LibraryObserver secondObserver;
    public TypedWrapper fileWatchers;
    public Job fetchJob;
    public SmartTagInteractor smartTagInteractor;

    public LibraryViewModel(Context context) {
        super();
        Checks.checkParameter(context, "context");
        this.context = context;
        this.mediaLiveData = new k0_2();
        this.configLiveData = new k0_2();
        this.statusLiveData = new k0_2();
        // Handler on the main looper, so posted work runs on the UI thread whatever thread posts
        // it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mediaCallback = new MediaChangeListener(this);
        this.firstObserver = new LibraryObserver(this, 0);
        this.secondObserver = new LibraryObserver(this, 1);
    }

    public static final void fetchMediaData(LibraryViewModel libraryViewModel, String path, Function0 callback) {
        libraryViewModel.getClass();
        ActionRepository.launch(ViewModelKt.getViewModelScope(libraryViewModel), null, 0, new MediaDataFetcher(path, callback, null), 3);
    }

    public static void launchReload(LibraryViewModel libraryViewModel) {
        libraryViewModel.getClass();
        ActionRepository.launch(ViewModelKt.getViewModelScope(libraryViewModel), null, 0, new LoadMediaTask(libraryViewModel, null, true, null, null), 3);
    }

    public final UseCaseRunner processFiles(MediaFile[] mediaFileArr, Function0 callback) {
        Checks.checkParameter(mediaFileArr, "mediaFiles");
        UseCaseBase interactor = getMediaInteractor();
        ArrayList arrayList = new ArrayList(mediaFileArr.length);
        for (MediaFile mediaFile : mediaFileArr) {
            arrayList.add(mediaFile.path);
        }
        // Only the file paths are sent; the other MediaFile fields are dropped.
        return interactor.execute(new MediaListAction(1, arrayList), true, new ResultForwarder(0, callback));
    }

    public final MediaUseCaseExecutor getMediaInteractor() {
        MediaUseCaseExecutor mediaUseCaseExecutor = this.mediaInteractor;
        if (mediaUseCaseExecutor != null) {
            return mediaUseCaseExecutor;
        }
        Checks.throwUninitialized("mediaInteractor");
        throw null;
    }

    public final void loadMedia(Function1 callback) {
        getMediaInteractor().execute(new QueryParams(1), false, new ResultHandler(this, callback, 1));
    }

    public final void refresh() {
        UseCaseBase interactor = this.smartTagInteractor;
        if (interactor == null) {
            Checks.throwUninitialized("smartTagInteractor");
            throw null;
        }
        interactor.execute(new QueryParams(2), false, new DispatchLambda(this, 11));
        try {
            // The folder watch task is launched only the first time; a non-null fileWatchers marks
            // it as started.
            if (this.fileWatchers == null) {
                this.fileWatchers = new TypedWrapper(29);
                ActionRepository.launch(ViewModelKt.getViewModelScope(this), null, 0, new WatchFoldersTask(this, null), 3);
            }
        } catch (Throwable th) {
            ErrorReporter.INSTANCE.getClass();
            androidx.recyclerview.widget.n0_2.r();
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Job job = this.fetchJob;
        if (job != null) {
            job.cancel(null);
        }
        UseCaseBase interactor = this.smartTagInteractor;
        if (interactor == null) {
            // Throws if smartTagInteractor was never set, so the media interactor and watchers are
            // then not cleaned up.
            Checks.throwUninitialized("smartTagInteractor");
            throw null;
        }
        interactor.cancel();
        getMediaInteractor().cancel();
        TypedWrapper typedWrapper = this.fileWatchers;
        if (typedWrapper != null) {
            ArrayList arrayList = (ArrayList) typedWrapper.payload;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((FolderObserver) it.next()).stopWatching();
            }
            arrayList.clear();
        }
        this.fileWatchers = null;
        this.fetchJob = null;
    }
}
