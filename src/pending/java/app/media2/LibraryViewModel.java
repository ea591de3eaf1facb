// Not-built remainder of app.media2.LibraryViewModel: the library members (songs, search text, status,
// interactors, refresh and folder watching) are in src/main/java/app/media2/LibraryViewModel.java; this
// helper (media reload; file processing is in the built part as tagMediaFiles) needs classes of other areas not in the build yet (the lyrics fetch, fetchMediaData, is in the built part).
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * mediaInteractor and smartTagInteractor are set after construction; using either before that
 * throws uninitialized.
 */
public final class LibraryViewModel extends ViewModel {

    /**
     * Static form of the reload: the caller passes the view model, and each call starts its own
     * coroutine, so two quick calls can load at the same time.
     */
    public static void launchReload(LibraryViewModel libraryViewModel) {
        // getClass() on a null reference throws NullPointerException, so a null argument fails
        // here before any coroutine is launched.
        libraryViewModel.getClass();
        // viewModelScope cancels the task when the view model is cleared, and
        // EmptyCoroutineContext keeps that scope's dispatcher. CoroutineStart.DEFAULT schedules
        // the task at once, and the returned Job is dropped, so callers cannot wait on or cancel
        // this one reload.
        BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaTask(libraryViewModel, null, true, null, null));
    }

}
