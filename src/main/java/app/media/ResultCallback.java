package app.media;

import com.code.data.entities.MediaEntity;

import app.usecase.ErrorState;
import app.usecase.TagSaveProgress;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * The end of one song of the batch auto-tag; pair is ((media, match), cover path). Kind 0 takes
 * the written song, reports it done (progress 1.0) and passes the pair on; kind 1 takes the error of
 * the write, reports the song done with that error and gives the pair, so the batch goes on.
 */
public final class ResultCallback implements Function {
    public final int kind;
    public final Function2 callback;
    public final Pair pair;

    public ResultCallback(Function2 callback, Pair pair, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.pair = pair;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // value is the written song; the pair goes on wrapped in a Flowable for the
                // enclosing flatMap.
                this.callback.invoke(new TagSaveProgress(1.0f, value), Boolean.FALSE);
                return Flowable.just(this.pair);
            default:
                // The error carries no song, so the song is taken from the inner pair's first
                // item.
                MediaEntity media = (MediaEntity) ((Pair) this.pair.getFirst()).getFirst();
                this.callback.invoke(new TagSaveProgress(1.0f, media, new ErrorState((Throwable) value)), Boolean.FALSE);
                // Returns the pair itself rather than an error, so one failed song does not stop
                // the batch.
                return this.pair;
        }
    }
}
