package app.media;

import com.code.data.entities.MediaEntity;

import app.data.mapper.MediaEntityMapper;
import app.usecase.TagSaveProgress;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function2;

/**
 * One step of a batch rename by tags (MediaScanAction's batch mode): reports the entity as started
 * (progress 0), rewrites its file with the renaming pattern applied (TagClearAction's rewrite
 * mode), updates its MediaStore row and reports it as done (progress 1.0) when the step completes.
 */
public final class MediaRescanFunction implements Function {
    public final MediaLibrary manager;
    public final Function2 progressCallback;

    public MediaRescanFunction(MediaLibrary manager, Function2 progressCallback) {
        this.manager = manager;
        this.progressCallback = progressCallback;
    }

    @Override
    public final Object apply(Object obj) {
        MediaEntity mediaEntity = (MediaEntity) obj;
        // fromCallable defers the report and the rewrite until subscription, so apply itself
        // writes nothing.
        Flowable renamed = Flowable.fromCallable(() -> {
            progressCallback.invoke(new TagSaveProgress(0.0f, MediaEntityMapper.toData(mediaEntity)), Boolean.FALSE);
            return new TagClearAction(manager, mediaEntity, 3).invoke();
        });
        int bufferSize = Flowable.bufferSize();
        // delayErrors false: a failed fetch ends this step at once. Progress 1.0 comes only from
        // doOnComplete, so a failed song is never reported done.
        return renamed.flatMap(new MediaTagFetchFunction(manager, 2), false, bufferSize, bufferSize)
                .doOnComplete(new MediaCallbackTask(progressCallback, manager, mediaEntity, 1));
    }
}
