/*
 * Once inflated at runtime, this scrolling view fetches a MoreAppListViewModel from the hosting
 * MainActivity's ViewModelStore. It then attaches a MediaListAdapter to its child RecyclerView,
 * with load-more turned off, and triggers a reload. The view model is scoped to the activity, so
 * other code in that activity asking for the same class gets the same instance.
 */
package com.code.app.view.more.apps

import app.list.adapter.MediaListAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.code.app.view.main.MainActivity
import events.ActionEvent
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

class MoreAppView(context: Context, attributeSet: AttributeSet)
    : NestedScrollView(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var viewModel: MoreAppListViewModel? = null
    var adapter: MediaListAdapter? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout editor preview returns early, so no view model or adapter is created there.
        if (isInEditMode) return
        // If a view model was assigned before inflation finished, it is kept, and no adapter is
        // created here.
        if (viewModel == null) {
            (context as? MainActivity)?.let { activity ->
                val factory = activity.vmf.get()
                viewModel = ViewModelProvider(
                    activity.viewModelStore,
                    factory,
                    activity.defaultViewModelCreationExtras
                )[MoreAppListViewModel::class.java]
                // The inflated layout must contain a RecyclerView with id listView, because
                // findViewById returns null otherwise.
                val rv = findViewById<RecyclerView>(R.id.listView)
                // The list is built only when the context is MainActivity; other hosts leave
                // viewModel and adapter null.
                adapter = MediaListAdapter(rv, viewModel!!, activity).apply {
                    setLoadMoreEnabled(false)
                    onItemClickListener = ActionEvent(activity, 13)
                }
                viewModel?.reload()
            }
        }
    }
}
