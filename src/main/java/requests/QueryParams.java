package requests;

import app.data.media.MediaMappingFunction;
import app.data.media.FileRepo;
import app.data.media.MediaRepo;
import app.media.MediaLibrary;
import app.usecase.MediaUseCase;

import io.reactivex.rxjava3.core.Flowable;

/**
 * A query use case: it reads every song of the device's MediaStore (MediaLibrary.queryAudioFiles)
 * and maps the rows to MediaData; kind 1 runs on the media repository (the library's load), kind 2
 * on the smart-tag repository, which holds the same library (the refresh before the folders are
 * watched).
 */
public final class QueryParams implements MediaUseCase {
    public final int kind;

    public QueryParams(int kind) {
        this.kind = kind;
    }

    @Override
    public final Flowable apply(Object obj) {
        // Only kind 2 takes the smart-tag repository. Every other kind, 1 included, casts obj to
        // MediaRepo, so a mismatched obj throws ClassCastException.
        if (kind == 2) {
            FileRepo fileRepo = (FileRepo) obj;
            // The query runs only when the Flowable is subscribed, once per subscriber, and its
            // single result is then mapped.
            return Flowable.fromCallable(() -> MediaLibrary.queryAudioFiles(fileRepo.mediaDataStore))
                    .map(new MediaMappingFunction(fileRepo.mediaEntityMapper, 1));
        }
        MediaRepo mediaRepo = (MediaRepo) obj;
        return Flowable.fromCallable(() -> MediaLibrary.queryAudioFiles(mediaRepo.dataStore))
                .map(new MediaMappingFunction(mediaRepo.mapper, 1));
    }
}
