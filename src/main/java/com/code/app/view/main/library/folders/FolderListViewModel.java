/*
 * Manages the folder list's build and search coroutines in the view model's scope. buildFolderList
 * sends a media list and a query to FolderLoadCoroutine, and search sends a query to
 * FolderSearchCoroutine. searchJob runs FolderSearchLambda under Dispatchers.IO for callers
 * already inside a coroutine. A new launch cancels the earlier job of the same kind, and onCleared
 * cancels and forgets both.
 */
package com.code.app.view.main.library.folders;


import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.MediaFolder;

import app.ui.list.PagingViewModel;

import ep.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import app.library.folders.FolderLoadCoroutine;
import app.library.folders.FolderSearchCoroutine;
import app.library.folders.FolderSearchLambda;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FolderListViewModel extends PagingViewModel {

    private Job currentBuildJob;
    private Job currentSearchJob;
    public List<MediaFolder> originalFolders;

    @Override
    public void fetch() {}

    @Override
    public void reload() {}

    /**
     * This method suspends until FolderSearchLambda completes, so its Object result is the folder
     * list or Kotlin's suspended marker.
     */
    public final Object searchJob(String query, Continuation<? super List<MediaFolder>> continuation) {
        return BuildersKt.withContext(Dispatchers.IO, new FolderSearchLambda(this, query, null), continuation);
    }

    public final void buildFolderList(List<MediaData> mediaList, String query) {
        Job job = this.currentBuildJob;
        if (job != null) {
            job.cancel(null);
        }

        // The order here is query then mediaList, matching the album build and not the artist
        // build.
        this.currentBuildJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderLoadCoroutine(this, query, mediaList, null));
    }

    @Override
    public void onCleared() {
        super.onCleared();

        Job job = this.currentBuildJob;
        if (job != null) {
            job.cancel(null);
        }

        Job searchJob = this.currentSearchJob;
        if (searchJob != null) {
            searchJob.cancel(null);
        }

        this.currentBuildJob = null;
        this.currentSearchJob = null;
    }

    public final void search(String query) {
        // The earlier search is cancelled so that only the latest query's coroutine stays
        // referenced. Cancellation takes effect at that job's next suspension point.
        Job job = this.currentSearchJob;
        if (job != null) {
            job.cancel(null);
        }

        this.currentSearchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderSearchCoroutine(this, query, null));
    }
}
