/*
 * Holds a library list of songs, re-runs searches against the last full list it was given, and
 * starts batch delete, rename, smart-tag and tag-field removal work through injected executors.
 * setDataList saves a copy of the list and replaces any running search coroutine, and both search
 * and reload go back to that copy. The rename and tag runners are kept so the stop methods can
 * cancel them. The sort choice lives in the companion object, so every instance shares it, and
 * setting listData resets it unless userSetSort is true.
 */
package com.code.app.view.main.library.medialist

import app.media2.TagFieldDeleter
import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.k0_2
import androidx.lifecycle.viewModelScope
import com.code.domain.app.model.DisplayModel
import com.code.domain.app.model.MediaAlbum
import com.code.domain.app.model.MediaData
import app.ui.list.PagingViewModel
import app.viewcallbacks.DispatchLambda
import media.action.MediaListAction
import media.action.MediaListReplaceAction
import media.action.MediaUseCaseExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.library.actions.BatchResultHandler
import app.library.actions.ReloadListCoroutine
import app.library.actions.ReloadSearchCoroutine
import errors.ErrorReporter
import smarttag.SmartTagInteractor
import app.listener.SortField
import app.listener.SortOrder
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import tm.a_2
import app.usecase.UseCaseRunner

class MediaListViewModel(
    val context: Context
) : PagingViewModel(), TagFieldDeleter {

    /**
     * Companion fields belong to the class, not the instance, so they outlive any single view
     * model and are shared by all of them.
     */
    companion object {
        /**
         * While true, initSortValues returns early, so a sort the user picked survives new
         * listData.
         */
        var userSetSort = false
        var sortBy = SortField.NAME
        var orderBy = SortOrder.ASC
    }

    lateinit var mediaListInteractor: MediaUseCaseExecutor
    lateinit var smartTagInteractor: a_2<SmartTagInteractor>
    lateinit var errorReport: a_2<ErrorReporter>

    // ── Data ──────────────────────────────────────────────────────────────────
    var listData: DisplayModel? = null
        set(value) {
            // Every assignment reruns initSortValues, including null or the same value: a
            // MediaAlbum gets track number ascending, and anything else gets name ascending.
            field = value
            initSortValues()
        }

    /**
     * Copy of the list last passed to [setDataList].
     */
    var originalResults: MutableList<MediaData>? = null

    // ── Search Tracking ──────────────────────────────────────────────────────────
    private var currentSearchJob: Job? = null

    // ── Communication Callbacks ──────────────────────────────────────────────────
    val errorPopup = k0_2<Any>()
    val reloadRequest = k0_2<Boolean>()
    val deleteFileSuccess = k0_2<Any>()

    val batchTaggingSuccess = k0_2<Any>()
    val batchTaggingProgress = k0_2<Any>()
    val batchRenamingSuccess = k0_2<Any>()
    val batchRenamingProgress = k0_2<Any>()
    val batchDeleteTagsSuccess = k0_2<Any>()
    val batchDeleteTagsProgress = k0_2<Any>()

    private var batchTaggingJob: UseCaseRunner? = null
    private var batchRenamingJob: UseCaseRunner? = null
    /**
     * Only batchTagging clears this array.
     */
    var taggingProgress = SparseArray<MediaData>()

    /**
     * Both batchRenaming and deleteTagFields clear this array before they start.
     */
    var batchJobProgress = SparseArray<MediaData>()

    /**
     * Launched in viewModelScope, so it is cancelled when the view model is cleared; the returned
     * Job lets a caller join or cancel it.
     */
    fun updateDetailsListMedia(mediaData: List<MediaData>): Job =
        viewModelScope.launch(block = ReloadListCoroutine(this, mediaData))

    fun setDataList(list: List<MediaData>?, status: String? = null) {
        // A null list leaves originalResults null, and later search and reload calls pass that
        // null on.
        originalResults = list?.toMutableList()
        // The previous search is cancelled before the new one launches, so only the latest query's
        // coroutine keeps running.
        currentSearchJob?.cancel()
        currentSearchJob = viewModelScope.launch(block = ReloadSearchCoroutine(this, status, list))
    }

    // ── Search ───────────────────────────────────────────────────────────────
    fun search(query: String?) {
        // The query goes in as status over the saved full list, so searching "a" and then "ab"
        // filters the whole list each time, not the previous result.
        setDataList(originalResults, query)
    }

    // ── Batch Operations ─────────────────────────────────────────────────────

    fun deleteMedia(deletion: List<MediaData>) {
        // No runner is kept here, so unlike renaming and tagging this deletion has no stop method.
        mediaListInteractor.execute(MediaListAction(0, deletion), false, DispatchLambda(this, 18))
    }

    // ── Batch Renaming ───────────────────────────────────────────────────────
    fun batchRenaming(mediaData: List<MediaData>) {
        val totalTask = mediaData.size
        batchJobProgress.clear()
        // The runner is stored for stopBatchRenaming; a second call overwrites it, so only the
        // newest run can be cancelled.
        batchRenamingJob = mediaListInteractor.executeJob(
            MediaListAction(2, mediaData),
            BatchResultHandler(this, mediaData, totalTask, 0)
        )
    }

    // ── Smart Tag Operations ─────────────────────────────────────────────────
    fun batchTagging(mediaData: List<MediaData>) {
        val totalTask = mediaData.size
        taggingProgress.clear()
        // The songs go by path, as the file browser's do (kind 3), so each is read from its file
        // first: the list's songs hold only the MediaStore row (no genre, comment or lyrics), and
        // what a match does not fill stays as the file holds it.
        batchTaggingJob = smartTagInteractor.get().executeJob(
            MediaListAction(3, mediaData.map { it.url }),
            BatchResultHandler(mediaData, this, totalTask)
        )
    }

    override fun deleteTagFields(mediaData: List<MediaData>, isAlbumArt: Boolean) {
        val totalTask = mediaData.size
        batchJobProgress.clear()
        // The returned runner is discarded, so no stop method reaches this job.
        mediaListInteractor.executeJob(
            MediaListReplaceAction(mediaData, isAlbumArt),
            BatchResultHandler(this, mediaData, totalTask, 2)
        )
    }

    fun stopBatchTagging() {
        // Does nothing before any tagging has started; the runner is not cleared after cancelling,
        // so a second call cancels it again and calls error.k again.
        batchTaggingJob?.let {
            smartTagInteractor.get().cancelJob(it)
            error.k(context.getString(R.string.message_batch_tagging_stopped))
        }
    }

    fun stopBatchRenaming() {
        batchRenamingJob?.let {
            mediaListInteractor.cancelJob(it)
            error.k(context.getString(R.string.message_batch_renaming_stopped))
        }
    }

    // ── Lifecycle & State Control ────────────────────────────────────────────
    override fun fetch() {
        reload()
    }

    override fun reload() {
        // Without listData there is nothing to search, so reloadRequest is given true instead.
        if (listData != null) {
            setDataList(originalResults)
        } else {
            reloadRequest.k(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The search is cancelled, but the batch runners are only dropped, not cancelled; both
        // interactors are lateinit, so they must have been set before clearing, or disposing them
        // throws.
        currentSearchJob?.cancel(); currentSearchJob = null
        batchTaggingJob = null; batchRenamingJob = null
        mediaListInteractor.dispose(); smartTagInteractor.get().dispose()
    }

    // ── Private ───────────────────────────────────────────────────────────────
    private fun initSortValues() {
        // A user-chosen sort always wins over the type-based default.
        if (userSetSort) return
        if (listData is MediaAlbum) {
            sortBy = SortField.TRACK_NUMBER
            orderBy = SortOrder.ASC
        } else {
            sortBy = SortField.NAME
            orderBy = SortOrder.ASC
        }
    }
}
