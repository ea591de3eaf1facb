/*
 * Coroutine body that parses the view model's lyric text, together with time, into a LyricsHolder
 * whose flag is false in every outcome. Missing or empty text, and any Throwable raised while
 * reading or parsing, give a holder with a new empty Lyrics instead.
 */
package app.lyric;

import androidx.recyclerview.widget.n0_2;

import com.code.app.view.main.lyriceditor.LyricEditorViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lyrics.Lyrics;

public final class LyricParseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to the parser along with the lyric text.
     */
    public final long time;
    public final LyricEditorViewModel viewModel;

    public LyricParseJob(LyricEditorViewModel lyricEditorViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lyricEditorViewModel;
        this.time = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LyricParseJob(this.viewModel, this.time, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricParseJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LyricsHolder lyricsHolder;
        // Catching Throwable sends errors as well as exceptions to the empty fallback.
        try {
            String lyricData = this.viewModel.getLyricData();
            // Null or empty text skips the parser entirely.
            if (lyricData == null || lyricData.length() == 0) {
                lyricsHolder = new LyricsHolder(new Lyrics(), false);
            } else {
                long j = this.time;
                // The text is read from the view model a second time for the parse.
                String lyricData2 = this.viewModel.getLyricData();
                lyricsHolder = new LyricsHolder(com.bumptech.glide.d_2.f0(j, lyricData2), false);
            }
            return lyricsHolder;
        } catch (Throwable th) {
            // parse failure falls back to empty lyrics
            n0_2.r();
            return new LyricsHolder(new Lyrics(), false);
        }
    }
}
