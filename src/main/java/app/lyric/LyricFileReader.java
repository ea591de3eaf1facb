/*
 * Coroutine body that reads the whole content behind the given Uri as one UTF-8 string, through
 * the view model's content resolver and Okio. It yields an empty string when the resolver returns
 * no stream or when anything in the read throws, so callers never see an exception from the read
 * itself. create binds a fresh copy to a continuation, and invoke runs that copy with Unit.
 */
package app.lyric;

import android.net.Uri;

import androidx.recyclerview.widget.n0_2;


import kotlin.io.CloseableKt;

import com.code.app.view.main.lyriceditor.LyricEditorViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.CoroutineBlock;

import java.io.InputStream;

import lambdas.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import okio.BufferedSource;
import okio.Okio;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LyricFileReader extends SuspendLambda implements CoroutineBlock {
    public final LyricEditorViewModel this$0;
    public final Uri $uri;

    public LyricFileReader(LyricEditorViewModel lyricEditorViewModel, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lyricEditorViewModel;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LyricFileReader(this.this$0, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricFileReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; this sits outside the try, so such
        // a failure is not turned into an empty string.
        ResultKt.throwOnFailure(obj);
        try {
            LyricEditorViewModel lyricEditorViewModel = this.this$0;
            InputStream openInputStream = lyricEditorViewModel.context.getContentResolver().openInputStream(this.$uri);
            if (openInputStream == null) {
                return "";
            }
            String text;
            try {
                BufferedSource reader = Okio.buffer(Okio.source(openInputStream));
                text = reader.readUtf8();
            } catch (Throwable th) {
                // Closes the stream before the throwable leaves, adding any close failure as
                // suppressed; the outer catch then maps the throwable to an empty string.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(openInputStream, th);
                }
            }
            CloseableKt.closeFinally(openInputStream, null);
            return text;
        } catch (Throwable th) {
            n0_2.r();
            return "";
        }
    }
}
