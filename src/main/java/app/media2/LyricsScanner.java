/*
 * Asks the Android media scanner to index the .lrc lyrics file next to a media file, then hands
 * the outcome to the view model's callback through a ScanCompletedDispatcher. When the media file
 * has no extension there is no lyrics path to build, so fetchMediaData is called with null right
 * away instead.
 */
package app.media2;

import android.media.MediaScannerConnection;

import kotlin.Unit;

import kotlin.io.FilesKt;

import com.code.domain.app.model.MediaData;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambda;

import kotlin.jvm.functions.Function1;
import functions.CoroutineBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.CoroutineScope;


import java.io.File;
import kotlin.ResultKt;

public final class LyricsScanner extends SuspendLambda implements CoroutineBlock {

    public final MediaData mediaData;

    public final LibraryViewModel scanner;

    public final Function1 callback;

    public LyricsScanner(MediaData mediaData, LibraryViewModel scanner, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.mediaData = mediaData;
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 callback = this.callback;
        LibraryViewModel scanner = this.scanner;
        return new LyricsScanner(this.mediaData, scanner, callback, continuation);
    }

    @Override // functions.CoroutineBlock
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricsScanner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String url = mediaData.getUrl();
        File file = new File(url);
        LibraryViewModel libraryViewModel = this.scanner;
        String extension = FilesKt.getExtension(file);
        // This covers names like "song" and "song.", for which getExtension gives an empty string.
        if (extension.length() == 0) {
            LibraryViewModel.fetchMediaData(libraryViewModel, null, callback);
            return Unit.INSTANCE;
        }
        // Scan the .lrc file that sits next to the media file
        String lrcPath = file.getAbsolutePath().substring(0, file.getAbsolutePath().length() - extension.length()) + "lrc";
        // A null MIME type lets the scanner infer the type from the extension; the callback runs
        // later, when the scan completes, not before this returns.
        MediaScannerConnection.scanFile(libraryViewModel.context, new String[]{new File(lrcPath).getAbsolutePath()}, null, new ScanCompletedDispatcher(libraryViewModel, callback, 0));
        return Unit.INSTANCE;
    }
}
