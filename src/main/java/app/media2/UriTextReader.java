/*
 * Reads all the content behind a URI as UTF-8 text on a coroutine, using the content resolver and
 * Okio. It returns the text, or null when the resolver gives no stream or when anything fails
 * while opening or reading.
 */
package app.media2;

import android.net.Uri;

import androidx.recyclerview.widget.n0_2;

import kotlin.Unit;

import kotlin.io.CloseableKt;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambda;

import functions.CoroutineBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okio.BufferedSource;
import okio.Okio;


import kotlinx.coroutines.CoroutineScope;


import java.io.InputStream;
import kotlin.ResultKt;

public final class UriTextReader extends SuspendLambda implements CoroutineBlock {

    public final LibraryViewModel scanner;

    public final Uri uri;

    public UriTextReader(LibraryViewModel libraryViewModel, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.scanner = libraryViewModel;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriTextReader(this.scanner, this.uri, continuation);
    }

    @Override // functions.CoroutineBlock
    public final Object invoke(Object obj, Object obj2) {
        return ((UriTextReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The stream is closed on both paths below; closeFinally attaches any close failure to
            // the read error instead of hiding it.
            InputStream inputStream = this.scanner.context.getContentResolver().openInputStream(this.uri);
            if (inputStream == null) {
                return null;
            }
            String result;
            try {
                BufferedSource bufferedSource = Okio.buffer(Okio.source(inputStream));
                // Reads to the end in one go, so the whole content is held in memory.
                result = bufferedSource.readUtf8();
            } catch (Throwable th) {
                CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(inputStream, null);
            return result;
        } catch (Throwable error) {
            // Any error, including one rethrown after closing, ends here and yields null, the same
            // result as a missing stream.
            n0_2.r();
            return null;
        }
    }
}
