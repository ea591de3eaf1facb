/*
 * Coroutine body that loads a chosen lyric file into the editor view model: it records the path,
 * reads the content from the uri and then looks for the matching media file by path, returning
 * Unit.
 */
package app.lyric;

import android.net.Uri;

import com.code.app.view.main.lyriceditor.LyricEditorViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LyricLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * path feeds setLyricFile and findMediaFile, while uri is used only for reading the content.
     */
    public final String path;
    public final Uri uri;
    public final LyricEditorViewModel viewModel;

    public LyricLoadJob(LyricEditorViewModel lyricEditorViewModel, String str, Uri uri2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lyricEditorViewModel;
        this.path = str;
        this.uri = uri2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.path;
        Uri uri2 = this.uri;
        return new LyricLoadJob(this.viewModel, str, uri2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The three calls run in sequence in this order, with the path stored before the content
        // is read and before the media lookup starts.
        this.viewModel.setLyricFile(this.path);
        this.viewModel.readLyricContent(this.uri);
        this.viewModel.findMediaFile(this.path);
        return Unit.INSTANCE;
    }
}
