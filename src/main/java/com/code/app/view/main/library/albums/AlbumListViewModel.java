/*
 * Tracks two coroutine slots for the album list, one for building and one for searching, and
 * launches both in the view model's scope. buildAlbumList passes a media list and a query to
 * AlbumSearchResetCoroutine, and search passes a query to AlbumSearchCoroutine. searchJob runs
 * AlbumFilterTask under Dispatchers.IO for callers already inside a coroutine. Starting a job
 * cancels the previous one of its kind, and onCleared cancels both.
 */
package com.code.app.view.main.library.albums;

import app.ui.list.PagingViewModel;

import app.list.adapter.AlbumFilterTask;
import app.list.adapter.AlbumSearchCoroutine;
import app.list.adapter.AlbumSearchResetCoroutine;


import com.code.domain.app.model.MediaAlbum;
import com.code.domain.app.model.MediaData;

import ep.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AlbumListViewModel extends PagingViewModel {

    private Job currentBuildJob;
    private Job currentSearchJob;
    public List<MediaAlbum> originalAlbums;

    @Override
    public void fetch() {}

    @Override
    public void reload() {}

    /**
     * This is a suspending call: the Object result is either the filtered list or Kotlin's
     * suspended marker, so it must be invoked from a coroutine that supplies its continuation.
     */
    public final Object searchJob(String query, Continuation<? super List<MediaAlbum>> continuation) {
        return BuildersKt.withContext(Dispatchers.IO, new AlbumFilterTask(this, query, null), continuation);
    }

    public final void buildAlbumList(List<MediaData> mediaList, String query) {
        // Cancelling before relaunching means two quick calls leave only the second build tracked.
        // Cancellation is cooperative, so the old job stops at its next cancellation point, not
        // instantly.
        Job job = this.currentBuildJob;
        if (job != null) {
            job.cancel(null);
        }

        this.currentBuildJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumSearchResetCoroutine(this, query, mediaList, null));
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

        // The references are dropped after cancelling, so the view model holds no finished jobs
        // once it is cleared.
        this.currentBuildJob = null;
        this.currentSearchJob = null;
    }

    public final void search(String query) {
        Job job = this.currentSearchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.currentSearchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumSearchCoroutine(this, query, null));
    }
}
