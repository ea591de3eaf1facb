/*
 * Holds the current folder, serves its listing from the Registry.entries cache or reloads it
 * through LoadFilesCoroutine, and runs batch renaming, smart tagging, tag-field deletion and file
 * deletion. Results and progress leave through MutableLiveData fields that the fragment observes.
 * The two interactors and the error report are set through setters, and their getters throw an
 * UninitializedPropertyAccessException while unset, so they must be assigned before any batch call
 * or onCleared. Progress sparse arrays are cleared when a job starts, and the renaming and tagging
 * runners are kept so the stop methods can cancel them.
 */
package com.code.app.view.main.dalvilor;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.dalvilor.batch.BatchProgressObserver;
import app.dalvilor.batch.DeleteMediaFilesJob;
import app.dalvilor.batch.LoadFilesCoroutine;
import app.dalvilor.batch.MediaFile2;
import app.dalvilor.batch.TagProgressHandler;

import app.playlist.Registry;

import kotlin.collections.CollectionsKt;

import com.code.domain.app.model.MediaData;

import app.ui.list.PagingViewModel;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.media2.TagFieldDeleter;

import media.action.MediaListAction;
import media.action.MediaListReplaceAction;
import media.action.MediaUseCaseExecutor;

import provider.TopicsRequest;

import androidx.lifecycle.ViewModelKt;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import app.usecase.UseCaseRunner;
import usecase.UseCaseBase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FileListViewModel extends PagingViewModel implements TagFieldDeleter {

    /**
     * Supplies the strings posted by the stop methods.
     */
    public final Context context;
    public TopicsRequest smartTagInteractor;
    public MediaUseCaseExecutor mediaListInteractor;
    public final ArrayList<MediaFile2> fileList;
    private final MutableLiveData deleteFileSuccess;
    private final MutableLiveData batchTaggingSuccess;
    private final MutableLiveData batchTaggingProgress;
    /**
     * Cleared at the start of each batchTagging run.
     */
    public SparseArray<MediaData> taggingProgress;
    private final MutableLiveData batchRenamingSuccess;
    private final MutableLiveData batchRenamingProgress;
    private final MutableLiveData batchDeleteTagsSuccess;
    private final MutableLiveData batchDeleteTagsProgress;
    /**
     * Shared by batchRenaming and deleteTagFields; each clears it on start, so starting one
     * discards entries left by the other.
     */
    public SparseArray<MediaData> batchJobProgress;
    /**
     * Hold the last started runner for the stop methods and are never reset to null.
     */
    private UseCaseRunner batchRenamingJob;
    private UseCaseRunner batchTaggingJob;
    public MediaFile2 currentFolder;
    private String searchQuery;
    public TopicsRequest errorReport;
    private final MutableLiveData errorPopup;
    private List<MediaData> galleryData;

    public FileListViewModel(Context context) {
        this.context = context;
        this.deleteFileSuccess = new MutableLiveData();
        this.batchTaggingSuccess = new MutableLiveData();
        this.batchTaggingProgress = new MutableLiveData();
        this.batchRenamingSuccess = new MutableLiveData();
        this.batchRenamingProgress = new MutableLiveData();
        this.batchDeleteTagsSuccess = new MutableLiveData();
        this.batchDeleteTagsProgress = new MutableLiveData();
        this.taggingProgress = new SparseArray<>();
        this.batchJobProgress = new SparseArray<>();
        this.errorPopup = new MutableLiveData();
        this.fileList = new ArrayList<>();
    }

    /**
     * Delegates to getCurrentFolder, so it throws while no folder is set.
     */
    public final MediaFile2 getFolder() {
        return getCurrentFolder();
    }

    /**
     * The list and its size go to a BatchProgressObserver built with this view model; a second
     * call replaces the stored runner, so stopBatchRenaming then reaches only the newer job.
     */
    public final void batchRenaming(List<MediaData> mediaData) {
        int size = mediaData.size();
        this.batchJobProgress.clear();
        this.batchRenamingJob = getMediaListInteractor().executeJob(
            new MediaListAction(2, mediaData), new BatchProgressObserver(this, mediaData, size, 0));
    }

    public final void batchTagging(List<MediaFile2> files) {
        int size = files.size();
        this.taggingProgress.clear();
        // The interactor's get() result is cast to UseCaseBase to run the job; onCleared and
        // stopBatchTagging fetch it again the same way.
        UseCaseBase useCaseBase = (UseCaseBase) getSmartTagInteractor().get();
        UseCaseBase useCaseBase2 = useCaseBase;
        Iterable iterable = (Iterable) files;
        // Only the paths reach the job, in the order of files; an empty list gives no paths and a
        // size of 0.
        ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            paths.add(((MediaFile2) iterator.next()).path);
        }
        this.batchTaggingJob = useCaseBase2.execute(new MediaListAction(3, paths), false,
            new TagProgressHandler(this, size, 0));
    }

    public final void deleteMedia(List<MediaFile2> deletion) {
        // Runs in viewModelScope, so the job is cancelled when this view model is cleared; nothing
        // is posted from this method itself.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteMediaFilesJob(deletion, this, null));
    }

    @Override
    public void deleteTagFields(List mediaData, boolean deleteAll) {
        // Unlike batchRenaming, the returned runner is not stored, so neither stop method reaches
        // this job; its BatchProgressObserver gets 1 as the last argument where renaming passes 0.
        int size = mediaData.size();
        this.batchJobProgress.clear();
        getMediaListInteractor().executeJob(new MediaListReplaceAction(mediaData, deleteAll),
            new BatchProgressObserver(this, mediaData, size, 1));
    }

    public final MutableLiveData getBatchDeleteTagsProgress() {
        return this.batchDeleteTagsProgress;
    }

    public final MutableLiveData getBatchDeleteTagsSuccess() {
        return this.batchDeleteTagsSuccess;
    }

    public final MutableLiveData getBatchRenamingProgress() {
        return this.batchRenamingProgress;
    }

    public final MutableLiveData getBatchRenamingSuccess() {
        return this.batchRenamingSuccess;
    }

    public final MutableLiveData getBatchTaggingProgress() {
        return this.batchTaggingProgress;
    }

    public final MutableLiveData getBatchTaggingSuccess() {
        return this.batchTaggingSuccess;
    }

    /**
     * Throws an UninitializedPropertyAccessException until setCurrentFolder has run.
     */
    public final MediaFile2 getCurrentFolder() {
        MediaFile2 mediaFile = this.currentFolder;
        if (mediaFile != null) {
            return mediaFile;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentFolder");
        throw null;
    }

    public final MutableLiveData getDeleteFileSuccess() {
        return this.deleteFileSuccess;
    }

    public final MutableLiveData getErrorPopup() {
        return this.errorPopup;
    }

    public final TopicsRequest getErrorReport() {
        TopicsRequest topicsRequest = this.errorReport;
        if (topicsRequest != null) {
            return topicsRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorReport");
        throw null;
    }

    public final List<MediaData> getGalleryData() {
        return this.galleryData;
    }

    public final MediaUseCaseExecutor getMediaListInteractor() {
        MediaUseCaseExecutor executor = this.mediaListInteractor;
        if (executor != null) {
            return executor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaListInteractor");
        throw null;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final TopicsRequest getSmartTagInteractor() {
        TopicsRequest topicsRequest = this.smartTagInteractor;
        if (topicsRequest != null) {
            return topicsRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("smartTagInteractor");
        throw null;
    }

    // Uses the cached listing of the current folder when there is one, else reloads it.
    public final void loadFiles() {
        HashMap hashMap = Registry.entries;
        MediaFile2 folder = getFolder();
        HashMap hashMap2 = Registry.entries;
        // The cache is keyed by MediaFile2, so a hit depends on its equals and hashCode; a key
        // mapped to null is served as an empty list instead of triggering a reload.
        if (hashMap2.containsKey(folder)) {
            MediaFile2 folder2 = getFolder();
            List list = (List) hashMap2.get(folder2);
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            getLoading().k(Boolean.FALSE);
            // toMutableList gives a new ArrayList, so changes made to it leave the cached list
            // unchanged.
            getReset().k((ArrayList) CollectionsKt.toMutableList((Collection) list));
            return;
        }
        reload();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Both interactors must be set by now, since each getter throws while unset.
        getMediaListInteractor().cancel();
        ((UseCaseBase) getSmartTagInteractor().get()).cancel();
    }

    @Override
    public void reload() {
        // The empty list is sent before loading is flagged, so the old listing is replaced first
        // and the coroutine then supplies the new one.
        getReset().k(new ArrayList<>());
        getLoading().k(Boolean.TRUE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFilesCoroutine(this, null));
    }

    public final void setCurrentFolder(MediaFile2 mediaFile) {
        this.currentFolder = mediaFile;
    }

    public final void setErrorReport(TopicsRequest topicsRequest) {
        this.errorReport = topicsRequest;
    }

    public final void setGalleryData(List<MediaData> list) {
        this.galleryData = list;
    }

    public final void setMediaListInteractor(MediaUseCaseExecutor executor) {
        this.mediaListInteractor = executor;
    }

    public final void setSearchQuery(String str) {
        this.searchQuery = str;
    }

    public final void setSmartTagInteractor(TopicsRequest topicsRequest) {
        this.smartTagInteractor = topicsRequest;
    }

    /**
     * Does nothing if renaming was never started; the runner is kept afterwards, so a second call
     * cancels the same runner and posts the message again.
     */
    public final void stopBatchRenaming() {
        UseCaseRunner topicItem = this.batchRenamingJob;
        if (topicItem != null) {
            getMediaListInteractor().cancelJob(topicItem);
            getError().k(this.context.getString(R.string.message_batch_renaming_stopped));
        }
    }

    public final void stopBatchTagging() {
        UseCaseRunner topicItem = this.batchTaggingJob;
        if (topicItem != null) {
            ((UseCaseBase) getSmartTagInteractor().get()).cancelJob(topicItem);
            getError().k(this.context.getString(R.string.message_batch_tagging_stopped));
        }
    }

    @Override
    public void fetch() {}
}
