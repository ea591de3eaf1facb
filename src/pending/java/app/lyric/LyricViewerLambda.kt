package app.lyric

import com.code.app.view.main.lyriceditor.LyricViewerFragment

import callbacks.Callback
import viewmodel.ViewModelFactory

class LyricViewerLambda(
        val fragment: LyricViewerFragment,
        val index: Int
) : kotlin.jvm.internal.j_2(0), Callback {

    /**
     * Every index returns the same factory; index only selects a branch that currently behaves
     * alike.
     */
    override fun invoke(): ViewModelFactory = when (index) {
        0 -> fragment.viewModelFactory()
        else -> fragment.viewModelFactory()
    }
}
