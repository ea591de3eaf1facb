/*
 * Consumer that ignores the value it receives and reports a TagSaveProgress of 0.0 with FALSE. The
 * progress carries MediaData mapped from the stored MediaEntity.
 */
package app.media;

import app.data.mapper.MediaEntityMapper;
import kotlin.jvm.functions.Function2;
import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;
import io.reactivex.rxjava3.functions.Consumer;
import results.TagSaveProgress;

public final class MediaFailureConsumer implements Consumer {
    public final Function2 callback;
    public final MediaScanner scanner;
    public final MediaEntity mediaEntity;

    public MediaFailureConsumer(Function2 function2, MediaScanner mediaScanner, MediaEntity mediaEntity) {
        this.callback = function2;
        this.scanner = mediaScanner;
        this.mediaEntity = mediaEntity;
    }

    @Override
    public final void accept(Object obj) {
        // Mapping happens on each accept, so repeated calls each map the entity afresh.
        MediaData data = MediaEntityMapper.toData(this.mediaEntity);
        this.callback.invoke(new TagSaveProgress(0.0f, data), Boolean.FALSE);
    }
}
