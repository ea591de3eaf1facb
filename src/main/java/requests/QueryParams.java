package requests;

import app.data.media.MediaMappingFunction;
import app.data.media.MediaRepo;
import app.media.MediaLibrary;
import app.usecase.MediaUseCase;

import io.reactivex.rxjava3.core.Flowable;

/**
 * A query use case; kind 1, run on the media executor, reads every song of the device's
 * MediaStore (MediaLibrary.queryAudioFiles) and maps the rows to MediaData.
 */
public final class QueryParams implements MediaUseCase {
    public final int kind;

    public QueryParams(int kind) {
        this.kind = kind;
    }

    @Override
    public final Flowable apply(Object obj) {
        MediaRepo mediaRepo = (MediaRepo) obj;
        return Flowable.fromCallable(() -> MediaLibrary.queryAudioFiles(mediaRepo.dataStore))
                .map(new MediaMappingFunction(mediaRepo.mapper, 1));
    }
}
