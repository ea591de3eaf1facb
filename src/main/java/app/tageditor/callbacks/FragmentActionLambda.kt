/*
 * Maps an integer kind to one action on a MediaInfoEditorFragment when invoked: kinds 0 to 2
 * cancel smart tagging, kind 4 goes back, kind 3 returns the factory, and any other kind looks up
 * the editor view model.
 */
package app.tageditor.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.code.app.view.main.tageditor.MediaInfoEditorFragment

class FragmentActionLambda(
    private val kind: Int,
    private val fragment: MediaInfoEditorFragment
) : Function0<kotlin.Any?> {
    private fun runAction() {
        when (kind) {
            0, 1, 2 -> fragment.viewModel.cancelSmartTag()
            else -> fragment.onBackPressed()
        }
    }

    override fun invoke(): kotlin.Any? = when (kind) {
        0 -> runAction()
        1 -> runAction()
        2 -> runAction()
        3 -> fragment.viewModelFactory
        // Kind 4 falls to the else branch of runAction, so it calls onBackPressed instead of
        // cancelling smart tagging.
        4 -> runAction()
        else -> {
            // Resolves the view model from the fragment's own store, factory and extras
            val factory = fragment.viewModelFactory()
            val store: ViewModelStore = fragment.viewModelStore
            val extras: CreationExtras = fragment.defaultViewModelCreationExtras
            // ViewModelProvider returns the instance already kept in this fragment's store and
            // uses the factory only when none exists yet.
            ViewModelProvider(store, factory, extras)[MediaEditorViewModel::class.java]
        }
    }
}
