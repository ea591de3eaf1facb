/*
 * Keeps one build coroutine and one search coroutine for the artist list, both launched in the
 * view model's scope, and holds the Context it was built with. buildArtistList hands a media list
 * and a query to ArtistLoadCoroutine, and search hands a query to ArtistSearchCoroutine. searchJob
 * runs ArtistSearchTask under Dispatchers.IO for callers already in a coroutine. Each launch
 * cancels the earlier job of its kind, and onCleared cancels both.
 */
package com.code.app.view.main.library.artists;

import android.content.Context;

import app.ui.list.PagingViewModel;


import com.code.domain.app.model.MediaArtist;
import com.code.domain.app.model.MediaData;

import ep.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import l7.ArtistLoadCoroutine;
import l7.ArtistSearchCoroutine;
import artists.ArtistSearchTask;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ArtistListViewModel extends PagingViewModel {

    public final Context context;

    private Job currentBuildJob;
    private Job currentSearchJob;
    public List<MediaArtist> originalArtists;

    /**
     * A null context fails Kotlin's parameter check here, so the public final context field is
     * never null once the object exists.
     */
    public ArtistListViewModel(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void fetch() {}

    @Override
    public void reload() {}

    /**
     * This method suspends, so its Object result is the artist list or Kotlin's suspended marker.
     * Call it only from a coroutine.
     */
    public final Object searchJob(String query, Continuation<? super List<MediaArtist>> continuation) {
        return BuildersKt.withContext(Dispatchers.IO, new ArtistSearchTask(this, query, null), continuation);
    }

    public final void buildArtistList(List<MediaData> mediaList, String query) {
        Job job = this.currentBuildJob;
        if (job != null) {
            job.cancel(null);
        }

        // The arguments are passed as mediaList then query, the reverse of the album and folder
        // build coroutines.
        this.currentBuildJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistLoadCoroutine(this, mediaList, query, null));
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
        // Cancelling before the launch keeps only the newest query running. Typing quickly
        // therefore never leaves several searches tracked at once.
        Job job = this.currentSearchJob;
        if (job != null) {
            job.cancel(null);
        }

        this.currentSearchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistSearchCoroutine(this, query, null));
    }
}
