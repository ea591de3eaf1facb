/*
 * Completion action that reports a finished tag save. When run, it maps the stored MediaEntity to
 * MediaData and hands the callback a TagSaveProgress of 1.0 with FALSE. MediaLoadFunction and
 * TrackSearchFunction attach it through doOnComplete, so it fires once the tag-fetch stream
 * completes.
 */
package app.media;

import app.data.mapper.MediaEntityMapper;
import kotlin.jvm.functions.Function2;
import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;
import io.reactivex.rxjava3.functions.Action;
import app.usecase.TagSaveProgress;

public final class MediaCallbackTask implements Action {
    public final int kind;
    public final Function2 callback;
    public final MediaLibrary scanner;
    public final MediaEntity mediaEntity;

    /**
     * The entity is mapped when run is called, not at construction, so the reported data reflects
     * the entity as it stands at completion.
     */
    @Override
    public final void run() {
        int i = this.kind;
        MediaEntity mediaEntity = this.mediaEntity;
        Function2 function2 = this.callback;
        switch (i) {
            case 0: {
                MediaData data = MediaEntityMapper.toData(mediaEntity);
                // A progress of 1.0 marks the save as done.
                function2.invoke(new TagSaveProgress(1.0f, data), Boolean.FALSE);
                return;
            }
            case 1: {
                MediaData data = MediaEntityMapper.toData(mediaEntity);
                function2.invoke(new TagSaveProgress(1.0f, data), Boolean.FALSE);
                return;
            }
            default: {
                MediaData data = MediaEntityMapper.toData(mediaEntity);
                function2.invoke(new TagSaveProgress(1.0f, data), Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * Callers in this package pass kind 0 from MediaLoadFunction and kind 2 from
     * TrackSearchFunction.
     */
    public MediaCallbackTask(Function2 callback, MediaLibrary scanner, MediaEntity mediaEntity, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.scanner = scanner;
        this.mediaEntity = mediaEntity;
    }
}
