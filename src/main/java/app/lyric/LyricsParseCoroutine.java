/*
 * Coroutine body that turns lyric text and a synced flag into a LyricsHolder. Null or empty text
 * yields an empty, unsynced Lyrics, and other text goes to d_2.e0. Any Throwable from that path
 * falls back to the same empty result after the reporter call.
 */
package app.lyric;

import androidx.recyclerview.widget.n0_2;

import com.bumptech.glide.d_2;


import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import kotlin.Unit;

import logging.ErrorReporter;

import lyrics.Lyrics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LyricsParseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean synced;
    public final String lyricsText;

    public LyricsParseCoroutine(String lyricsText, boolean synced, Continuation completion) {
        super(2, completion);
        this.lyricsText = lyricsText;
        this.synced = synced;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Sits outside the try, so a failed resume result is rethrown instead of becoming the
        // empty fallback.
        ResultKt.throwOnFailure(obj);
        try {
            String text = this.lyricsText;
            return (text == null || text.length() == 0)
                    ? new LyricsHolder(new Lyrics(), false)
                    : d_2.e0(this.lyricsText, this.synced);
        } catch (Throwable err) {
            ErrorReporter.logger.getClass();
            n0_2.r();
            // The fallback is unsynced even when synced was requested, so the flag does not
            // distinguish a failure from empty input.
            return new LyricsHolder(new Lyrics(), false);
        }
    }

    @Override
    public Continuation create(Object obj, Continuation<?> continuation) {
        return new LyricsParseCoroutine(this.lyricsText, this.synced, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((LyricsParseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
