package app.lyric

import com.code.app.view.main.lyriceditor.LyricViewerFragment

import kotlin.jvm.internal.Lambda
import viewmodel.ViewModelFactory

class LyricViewerLambda(
        val fragment: LyricViewerFragment,
        val index: Int
) : Lambda<ViewModelFactory>(0), () -> ViewModelFactory {

    /**
     * Every index returns the same factory; index only selects a branch that currently behaves
     * alike.
     */
    override fun invoke(): ViewModelFactory = when (index) {
        0 -> fragment.viewModelFactory()
        else -> fragment.viewModelFactory()
    }
}
