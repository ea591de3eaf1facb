package app.listener;

import com.code.data.entities.MediaEntity;

import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import app.media.TagClearAction;
import app.media.TagWriteAction;
import app.usecase.TagSaveProgress;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import kotlin.jvm.functions.Function2;

/**
 * Saves one entity of a batch write (MediaBatchLoader through MediaLoadFunction): reports it as
 * started (progress 0), writes every text field of the entity into its file (fields the caller
 * emptied are cleared), removes the artwork too when removeArtwork is set, and emits the entity.
 */
public final class MediaTagSaveSource implements FlowableOnSubscribe {
    public final Function2 progressCallback;
    public final MediaLibrary manager;
    public final MediaEntity mediaEntity;
    public final boolean removeArtwork;

    public MediaTagSaveSource(Function2 progressCallback, MediaLibrary manager, MediaEntity mediaEntity, boolean removeArtwork) {
        this.progressCallback = progressCallback;
        this.manager = manager;
        this.mediaEntity = mediaEntity;
        this.removeArtwork = removeArtwork;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        try {
            // The start is reported before writing, so the song shows in progress even if the
            // write fails; FALSE marks this as not the last event.
            progressCallback.invoke(new TagSaveProgress(0.0f, MediaEntityMapper.toData(mediaEntity)), Boolean.FALSE);
            // Tags are written before any artwork removal, so a failing write leaves the artwork
            // untouched.
            new TagWriteAction(manager, mediaEntity, false, null).invoke();
            if (removeArtwork) {
                new TagClearAction(manager, mediaEntity, 0).invoke();
            }
            // A cancelled emitter gets nothing, but the file has already been written and is not
            // restored.
            if (!emitter.isCancelled()) {
                emitter.onNext(mediaEntity);
                emitter.onComplete();
            }
        } catch (Throwable error) {
            if (!emitter.isCancelled()) {
                emitter.onError(error);
            }
        }
    }
}
