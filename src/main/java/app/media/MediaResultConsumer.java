package app.media;

import com.code.data.entities.MediaEntity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.Consumer;
import app.usecase.ErrorEvent;
import app.usecase.TagSaveProgress;

public final class MediaResultConsumer implements Consumer {
    public final int kind;
    public final Object payload;
    public final Function2 callback;

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function2 function2 = this.callback;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                // The size is read when the error arrives. With 1 element the ErrorEvent is sent
                // with TRUE; with 3 elements, or none, the error is dropped silently.
                if (((List) obj2).size() == 1) {
                    function2.invoke(new ErrorEvent(th), Boolean.TRUE);
                }
                return;
            default:
                // The received value is ignored; a progress of 0.0 with the stored entity signals
                // that work has started.
                function2.invoke(new TagSaveProgress(0.0f, (MediaEntity) obj2), Boolean.FALSE);
                return;
        }
    }

    /**
     * Kind 0: an error consumer that reports only when the list holds exactly one element.
     */
    public MediaResultConsumer(List list, Function2 function2) {
        this.kind = 0;
        this.payload = list;
        this.callback = function2;
    }

    public MediaResultConsumer(Function2 function2, MediaEntity mediaEntity) {
        this.kind = 1;
        this.callback = function2;
        this.payload = mediaEntity;
    }
}
