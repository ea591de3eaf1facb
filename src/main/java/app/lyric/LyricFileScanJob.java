/*
 * Coroutine body that starts a lookup for a lyric file beside a media file and then returns Unit.
 * When the media path has an extension, MediaScannerConnection scans the same path with the
 * extension replaced by lrc, and LyricScanListener handles the outcome; with no extension the view
 * model parses with no data at once.
 */
package app.lyric;

import android.media.MediaScannerConnection;

import com.code.app.view.main.lyriceditor.LyricEditorViewModel;
import com.code.domain.app.model.MediaData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import kotlin.io.FilesKt;

// Scans for an .lrc file next to the media file and loads it.
public final class LyricFileScanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaData mediaData;
    public final LyricEditorViewModel viewModel;

    public LyricFileScanJob(MediaData mediaData2, LyricEditorViewModel lyricEditorViewModel, Continuation continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation);
        this.mediaData = mediaData2;
        this.viewModel = lyricEditorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LyricFileScanJob lyricFileScanJob = new LyricFileScanJob(this.mediaData, this.viewModel, continuation);
        return lyricFileScanJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricFileScanJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File file = new File(this.mediaData.getUrl());
        // An empty extension leaves nothing to replace, so parsing goes ahead with null.
        if (FilesKt.getExtension(file).length() == 0) {
            this.viewModel.parseLyric(null);
        } else {
            String[] strArr = new String[1];
            // E.g. /music/song.mp3 has extension mp3; cutting three characters leaves /music/song.
            // and appending lrc gives /music/song.lrc.
            String absolutePath = file.getAbsolutePath();
            // Builds the sibling path by replacing the extension at the end of the path with "lrc".
            strArr[0] = new File(absolutePath.substring(0, absolutePath.length() - FilesKt.getExtension(file).length()) + "lrc").getAbsolutePath();
            // The scan finishes later; its result reaches the view model through
            // LyricScanListener, not through this job's return value.
            MediaScannerConnection.scanFile(this.viewModel.context, strArr, null, new LyricScanListener(this.viewModel));
        }
        return Unit.INSTANCE;
    }
}
