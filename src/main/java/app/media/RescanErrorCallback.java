package app.media;

import java.util.List;

import app.usecase.ErrorEvent;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function2;

/**
 * Error end of a batch rename: the failure goes to the progress callback as an ErrorEvent with the
 * completion flag set, which ends the job's stream.
 */
public final class RescanErrorCallback implements Consumer {
    public final List items;
    public final Function2 progressCallback;

    public RescanErrorCallback(List items, Function2 progressCallback) {
        this.items = items;
        this.progressCallback = progressCallback;
    }

    @Override
    public final void accept(Object obj) {
        // TRUE marks the last event of the job; items is not read here.
        progressCallback.invoke(new ErrorEvent((Throwable) obj), Boolean.TRUE);
    }
}
