/*
 * Runs the genre list's build and search coroutines in the view model's scope and keeps the
 * Context passed at construction. buildGenreList hands a media list and a query to
 * GenreLoadCoroutine, and search hands a query to GenreSearchCoroutine. searchJob runs
 * GenreSearchFilter under Dispatchers.IO for callers inside a coroutine. Starting a job cancels
 * its predecessor of the same kind, and onCleared cancels both and clears the references.
 */
package com.code.app.view.main.library.genres;

import android.content.Context;


import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.MediaGenre;

import app.ui.list.PagingViewModel;

import ep.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import genres.GenreLoadCoroutine;
import genres.GenreSearchCoroutine;
import app.genres.GenreSearchFilter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GenreListViewModel extends PagingViewModel {

    public final Context context;

    private Job currentBuildJob;
    private Job currentSearchJob;
    public List<MediaGenre> originalAlbums;

    /**
     * A null context is rejected by Kotlin's parameter check after super runs, so the public
     * context field is never null afterward.
     */
    public GenreListViewModel(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void fetch() {}

    @Override
    public void reload() {}

    /**
     * This is a suspending call whose Object result is the genre list or Kotlin's suspended
     * marker, so it must run within a coroutine.
     */
    public final Object searchJob(String query, Continuation<? super List<MediaGenre>> continuation) {
        return BuildersKt.withContext(Dispatchers.IO, new GenreSearchFilter(this, query, null), continuation);
    }

    public final void buildGenreList(List<MediaData> mediaList, String query) {
        Job job = this.currentBuildJob;
        if (job != null) {
            job.cancel(null);
        }

        // The arguments are passed as mediaList then query, the same order as the artist build.
        this.currentBuildJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenreLoadCoroutine(this, mediaList, query, null));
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
        // The previous search is cancelled first, so a burst of queries leaves just the last one
        // tracked.
        Job job = this.currentSearchJob;
        if (job != null) {
            job.cancel(null);
        }

        this.currentSearchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenreSearchCoroutine(this, query, null));
    }
}
