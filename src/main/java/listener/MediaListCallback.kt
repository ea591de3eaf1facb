/*
 * Dispatches a value from an observer to a handler chosen by the index fixed at construction: 0
 * and 1 treat it as a media list, 2 and 5 as a message, 3 and 4 as a done flag, and any other
 * index as a Throwable. Every handler except the list one cancels the shared
 * DialogHelper.activeDialog, reports a failed cancel, clears the field and finishes the fragment's
 * action mode.
 */
package listener

import androidx.appcompat.widget.Toolbar

import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.domain.app.model.MediaData

import app.media2.MediaActions

import dialogs.DialogHelper

import logging.ErrorReporter

import repository.ActionRepository

import toast.Toaster

class MediaListCallback(private val fragment: MediaListDetailsFragment, private val index: Int): (Any?) -> Unit{
    /**
     * Both index branches run the same steps: reload media with a null argument, finish the action
     * mode and drop the active dialog.
     */
    fun onDone(it: Boolean?){
        when(index){
            3 -> {fragment.taggingViewModel.loadMedia(null)
                fragment.actionMode?.finish()
                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (ei: Throwable) {
                    ErrorReporter.report()
                }
                // The field is cleared even when cancel threw, so a failed dialog is not kept as
                // active.
                DialogHelper.activeDialog = null}
            else -> { fragment.taggingViewModel.loadMedia(null)
                fragment.actionMode?.finish()
                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (ei: Throwable) {
                    ErrorReporter.report()
                }
                DialogHelper.activeDialog = null}
        }
    }
    /**
     * Index 2 toasts any non-null message, then closes the dialog and mode and reloads media;
     * other indexes close the dialog and mode first and toast only non-empty text.
     */
    fun onMessage(it: String?){
        when(index){
            2 -> {
                if(it!=null){
                    // Falls back to the application context when the fragment has no context, so
                    // the message still shows after detaching.
                    Toaster.makeText(0, fragment.context ?: ActionRepository.getAppContext(), it).show()
                }
                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (ei: Throwable) {
                    ErrorReporter.report()
                }
                DialogHelper.activeDialog = null
                fragment.actionMode?.finish()
            fragment.taggingViewModel.loadMedia(null)
            }
            else -> {
                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (ei: Throwable) {
                    ErrorReporter.report()
                }
                DialogHelper.activeDialog = null
                fragment.actionMode?.finish()
                if (!it.isNullOrEmpty()) {
                    // Without an attached activity the message is dropped.
                    fragment.activity?.apply {
                        Toaster.makeText(1, this, it).show()
                    } ?: return
                }
            }
        }
    }

    /**
     * Index 0 pushes the list into the view model, other indexes set the toolbar title from
     * listData; both then refresh the sort icon.
     */
    fun onListUpdated(data: List<*>?){
    when(index){
        0 -> {@Suppress("UNCHECKED_CAST")
            // Null data becomes an empty list, so the view model always receives a list; the cast
            // assumes its elements are MediaData.
            fragment.viewModel.updateDetailsListMedia((data ?: mutableListOf<MediaData>()) as List<MediaData>)
                MediaListDetailsFragment.updateSortIcon(fragment)
        }
        else -> { (fragment.binding.toolbar as Toolbar)
            .setTitle(fragment.viewModel.listData?.displayTitle)
            MediaListDetailsFragment.updateSortIcon(fragment)}
    }
    }

    /**
     * Each cast throws ClassCastException when the value does not match the index, for example a
     * String passed with index 0.
     */
    override fun invoke(it: Any?) {
        when(index){
            0,1 -> onListUpdated(it as List<*>?)
            2,5 -> onMessage(it as String?)
            3,4 -> onDone(it as Boolean?)
            else -> {
                try {
                    DialogHelper.activeDialog?.cancel()
                } catch (ei: Throwable) {
                    ErrorReporter.report()
                }
                DialogHelper.activeDialog = null
                fragment.actionMode?.finish()
                (it as Throwable?)?.let { th ->
                    fragment.activity?.apply {
                        MediaActions.showMediaDetailsError(
                            this,
                            th
                        )
                    } ?: return
                }
            }
        }

    }
}
