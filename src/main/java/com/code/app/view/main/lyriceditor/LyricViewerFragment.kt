/*
 * Shows a song's lyrics in an editable text field, with a toolbar menu to add lyrics through a
 * sheet, copy them to the clipboard, or clear them. It uses two view models built through
 * LyricViewerLambda factories: LyricViewModel holds the media and the current lyric text, and
 * LyricEditorViewModel carries the loading events. observeViewModels attaches one
 * LyricViewerObserver to each of six observable fields, told apart by an index. Typing goes
 * through LyricTextWatcher, and new text reaches the view through loadLyricContent, which launches
 * LyricTextUpdateCoroutine on the fragment's lifecycleScope.
 */
package com.code.app.view.main.lyriceditor

import app.media2.MediaActions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.code.app.view.base.BaseFragment
import app.ui.list.FragmentNavigator
import viewbinding.LyricViewerBinding
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lyric.FragmentCallback
import app.lyric.LyricTextUpdateCoroutine
import app.lyric.LyricTextWatcher
import app.lyric.LyricViewModel
import app.lyric.LyricViewerLambda
import app.lyric.LyricViewerObserver
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster

class LyricViewerFragment : BaseFragment() {

    /**
     * Passed to showAddLyricSheet; it is lateinit, so it must be set before the add-lyrics item is
     * tapped.
     */
    lateinit var navigator: FragmentNavigator

    /** The app-level navigator helper the fragment injector sets (AppComponent.createAppHelper). */
    lateinit var helper: FragmentNavigator

    lateinit var binding: LyricViewerBinding

    /**
     * viewModels is lazy: each view model is created on first access and scoped to this fragment.
     */
    val lyricViewModel by viewModels<LyricViewModel>(
        factoryProducer = LyricViewerLambda(this, 1)
    )
    val lyricEditorViewModel by viewModels<LyricEditorViewModel>(
        factoryProducer = LyricViewerLambda(this, 0)
    )

    /**
     * Runs on lifecycleScope, so an update still running is cancelled once the fragment's
     * lifecycle is destroyed.
     */
    fun loadLyricContent(lyric: String?): Job =
        lifecycleScope.launch(block = LyricTextUpdateCoroutine(this, lyric, null) as suspend CoroutineScope.() -> Unit)

    override fun createContentView(): View {
        // Inflated with no parent and not attached; the root becomes the content view, and binding
        // must be set here before initViews reads it.
        binding = LyricViewerBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews() {
        setupToolbar(binding.toolbar as Toolbar, R.menu.menu_lyric_content, null)

        (binding.lyricInput as EditText).addTextChangedListener(LyricTextWatcher(this, 0))
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == R.id.action_add_lyrics) {
            // Empty defaults mean the sheet opens with blank fields when no media is loaded.
            var songTitle = ""
            var artist = ""
            lyricViewModel.media?.let {
                // The title falls back from metaTitle to title; the artist falls back to
                // albumArtist and then to "", so a null artist with album artist "X" gives "X".
                songTitle = it.metaTitle ?: it.title
                artist = it.artist ?: (it.albumArtist ?: "")
            }

            MediaActions.showAddLyricSheet(
                this,
                navigator,
                songTitle,
                artist,
                FragmentCallback(this, 1)
            )
        } else if (id == R.id.action_copy_lyric) {
            // A detached fragment has no context, and then the copy does nothing at all.
            val context: Context? = this.context
            if (context != null) {
                // Blank text such as "  " counts as empty, so an error toast is shown instead of
                // copying whitespace.
                if (lyricViewModel.lyricText.isNullOrBlank()) {
                    Toaster.makeText(context, R.string.error_lyric_content_empty, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newPlainText("Lyrics", lyricViewModel.lyricText ?: "")
                    clipboard.setPrimaryClip(clip)
                    Toaster.makeText(context, R.string.message_lyrics_copied, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (id == R.id.action_delete) {
            // The view model is cleared first, so the view is then loaded with the same null.
            lyricViewModel.lyricText = null
            loadLyricContent(lyricViewModel.lyricText)
        }
        // Every item, including unknown ids, is reported as handled.
        return true
    }

    override fun observeViewModels() {
        // The fragment is the lifecycle owner, so these observers stop with it.
        lyricViewModel.lyricsResult.observe(this, LyricViewerObserver(this, 0))
        lyricViewModel.messageEvent.observe(this, LyricViewerObserver(this, 1))
        lyricEditorViewModel.lyricLoaded.observe(this, LyricViewerObserver(this, 2))
        lyricEditorViewModel.confirmLoadBinaryFile.observe(this, LyricViewerObserver(this, 3))
        lyricEditorViewModel.message.observe(this, LyricViewerObserver(this, 4))
        lyricEditorViewModel.loadError.observe(this, LyricViewerObserver(this, 5))
    }

    override fun onEmptyHook() = Unit

    fun requestLyricLoad() {
        // setValue must run on the main thread.
        lyricViewModel.lyricsResult.setValue(true)
    }

    override fun onDestroy() {
        // postValue hands over the lyric text as it stands at destroy time, before super.onDestroy
        // runs.
        lyricViewModel.errorEvent.postValue(lyricViewModel.lyricText)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
