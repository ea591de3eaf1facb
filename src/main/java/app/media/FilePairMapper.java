/*
 * Pairs a fixed result with an image file path for an RxJava stream. Kind 0 pairs it with the
 * emitted path. Any other kind takes the emitted Throwable and pairs the result with an empty path
 * instead.
 */
package app.media;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FilePairMapper implements Function {
    public final int kind;

    public final Pair pair;

    public FilePairMapper(Pair lyricsResult, int kind) {
        this.kind = kind;
        this.pair = lyricsResult;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Pair lyricsResult = this.pair;
        switch (kind) {
            case 0:
                String file = (String) value;
                Intrinsics.checkNotNullParameter(file, "file");
                return new Pair(lyricsResult, file);
            default:
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                return new Pair(lyricsResult, "");
        }
    }
}
