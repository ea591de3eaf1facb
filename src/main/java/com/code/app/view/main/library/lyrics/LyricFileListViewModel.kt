/*
 * Holds the lyric list state: sort field and order, the last search query and the unfiltered list.
 * Loading and searching each run as one coroutine in viewModelScope; a new start cancels the
 * running one of the same kind, and onCleared cancels both.
 */
package com.code.app.view.main.library.lyrics

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.code.domain.app.model.MediaFile
import app.ui.list.PagingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import taldeza.LyricFileListLoader
import lyricslist.SearchLoader
import app.listener.SortField
import app.listener.SortOrder

class LyricFileListViewModel(val context: Context) : PagingViewModel() {

    private var currentLoadJob: Job? = null
    private var currentSearchJob: Job? = null

    var lastSearchQuery: String? = null
    var originalList: List<MediaFile>? = null
    var sortBy: SortField = SortField.NAME
    var orderBy: SortOrder = SortOrder.ASC

    /**
     * Both entry points lead to the same loader.
     */
    override fun fetch() {
        reload()
    }

    override fun onCleared() {
        super.onCleared()

        currentLoadJob?.cancel(null)
        currentLoadJob = null

        currentSearchJob?.cancel(null)
        currentSearchJob = null
    }

    override fun reload() {
        loadTaldeZa()
    }

    private fun loadTaldeZa() {
        currentLoadJob?.cancel(null)
        currentLoadJob = viewModelScope.launch(block = LyricFileListLoader(this))
    }

    /**
     * The query is stored before the early return, so search(query = "a") with no list and a null
     * originalList remembers "a" but launches nothing.
     */
    fun search(list: List<MediaFile>? = null, query: String? = null) {
        lastSearchQuery = query
        // The passed list wins, then originalList; with neither, the method returns.
        val listToSearch = list ?: originalList ?: return

        currentSearchJob?.cancel(null)
        currentSearchJob = viewModelScope.launch(block = SearchLoader(listToSearch, query, this))
    }
}
