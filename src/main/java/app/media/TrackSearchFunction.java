package app.media;

import com.code.data.entities.MediaEntity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The meaning of the four generic slots depends on kind. Kind 0: scanner, callback, source entity,
 * second entity, file. Otherwise: artist, title, searcher, search option.
 */
public final class TrackSearchFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TrackSearchFunction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj5 = this.fourth;
        Object obj4 = this.third;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (i) {
            case 0: {
                MediaEntity mediaEntity = (MediaEntity) obj;
                Function2 function2 = (Function2) obj3;
                MediaLibrary mediaScanner = (MediaLibrary) obj2;
                // Mirrors MediaLoadFunction kind 0: completion reports progress 1.0 for the first
                // entity, and the result is delayed by 300 ms.
                return vn.a_2.G(new TagMergeAction(function2, mediaScanner, mediaEntity, (MediaEntity) obj4, (File) obj5)).flatMap(new MediaTagFetchFunction(mediaScanner, 7), false, Flowable.bufferSize(), Flowable.bufferSize()).doOnComplete(new MediaCallbackTask(function2, mediaScanner, mediaEntity, 2)).delay(300L, TimeUnit.MILLISECONDS);
            }
        }
        return null;
    }
}
