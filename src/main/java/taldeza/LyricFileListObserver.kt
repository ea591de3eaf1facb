/*
 * Observes a LiveData value for the lyric file list fragment, read according to the case number.
 * Case 0 takes it as a search query and reruns the search; other cases take it as a Boolean for
 * the empty view's message.
 */
package taldeza

import androidx.lifecycle.Observer
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.main.library.lyrics.LyricFileListFragment
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import common.EmptyViewBinding

class LyricFileListObserver(
    private val fragment: LyricFileListFragment,
    private val case: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(case){

            // the search query changed
            0 -> {
                val query = (value as String?)
                fragment.viewModel.search(query = query)

            }
            else -> {
                (value as Boolean?).let { empty ->
                    if (empty != false) return@let

                    // Reached only when the value is exactly false; null and true leave the
                    // message as it is.
                    val binding = fragment.binding
                    val emptyMessage = (binding.content.emptyView.view as EmptyMessageView)
                    // Blank when reset holds text; otherwise the empty-list text if mediaLiveData
                    // is empty, or the not-found text built from its value.
                    val message = if (fragment.viewModel.reset.value.isNullOrEmpty()) {
                        if (fragment.sharedViewModel.mediaLiveData.value.isNullOrEmpty()) {
                            fragment.getString(R.string.empty_lyrics_file_list_message)
                        } else {
                            fragment.getString(R.string.message_search_not_found, fragment.sharedViewModel.mediaLiveData.value)
                        }
                    } else ""
                    emptyMessage.setMessage(message)
                }

            }
        }
    }

}
