/*
 * Builds the per-item Flowable for one of two loading pipelines, chosen by the constructor used.
 * The Function2 constructor sets kind 0: each incoming MediaEntity starts a MediaTagSaveSource
 * stream and runs it through MediaTagFetchFunction mode 2. Completion is reported via
 * MediaCallbackTask, and emissions are delayed 300 ms. The List constructor sets kind 1: each
 * incoming list is wrapped in a MissingFileScanner and turned into a buffered Flowable.
 */
package app.media;

import app.listener.MediaTagSaveSource;
import kotlin.jvm.functions.Function2;
import com.code.data.entities.MediaEntity;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.media.util.AppDirectories;

public final class MediaLoadFunction implements Function {
    public final int kind;
    public final MediaLibrary scanner;
    public final boolean flag;
    /**
     * Holds a Function2 when kind is 0 and a List when kind is 1; apply casts it on that
     * assumption.
     */
    public final Object argument;

    public MediaLoadFunction(MediaLibrary mediaScanner, List list, boolean z) {
        this.kind = 1;
        this.scanner = mediaScanner;
        this.flag = z;
        this.argument = list;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        boolean z = this.flag;
        MediaLibrary mediaScanner = this.scanner;
        Object obj2 = this.argument;
        switch (i) {
            case 0: {
                MediaEntity mediaEntity = (MediaEntity) obj;
                Function2 function2 = (Function2) obj2;
                // flatMap uses no error delay and Flowable.bufferSize() for both concurrency and
                // prefetch. doOnComplete sits before delay, so the callback fires as soon as the
                // inner stream completes, 300 ms before downstream sees completion. delay(long,
                // TimeUnit) does not delay errors.
                return Flowable.create(new MediaTagSaveSource(function2, mediaScanner, mediaEntity, z), BackpressureStrategy.BUFFER).flatMap(new MediaTagFetchFunction(mediaScanner, 2), false, Flowable.bufferSize(), Flowable.bufferSize()).doOnComplete(new MediaCallbackTask(function2, mediaScanner, mediaEntity, 0)).delay(300L, TimeUnit.MILLISECONDS);
            }
            default: {
                List list = (List) obj;
                // The incoming list and the constructor's list both go to MissingFileScanner,
                // together with the scanner and flag.
                return AppDirectories.createBufferedFlowableFromSource(new MissingFileScanner(list, mediaScanner, z, (List) obj2));
            }
        }
    }

    public MediaLoadFunction(MediaLibrary mediaScanner, Function2 function2, boolean z) {
        this.kind = 0;
        this.scanner = mediaScanner;
        this.argument = function2;
        this.flag = z;
    }
}
