/*
 * Scans the audio library under a set of root folders and streams back domain media items. apply
 * queries the data store for audio files and expands them through MediaLoadFunction with the roots
 * and the recursive flag. It re-reads tags with fetch mode 8 and maps each result with mode 7.
 */
package media.action;

import kotlin.jvm.internal.Intrinsics;
import app.media.MediaLibrary;
import app.media.MediaLoadFunction;
import app.media.MediaTagFetchFunction;
import app.data.media.MediaMappingFunction;
import app.data.media.MediaRepo;
import app.usecase.MediaUseCase;

import java.util.List;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaScanAction implements MediaUseCase {
    public final List rootFolders;
    public final boolean recursive;

    public MediaScanAction(List list, boolean z) {
        // A null root list is accepted here and is only rejected when apply runs.
        this.rootFolders = list;
        this.recursive = z;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        MediaRepo mediaRepo = (MediaRepo) obj;
        Intrinsics.checkNotNullParameter(mediaRepo, "repo");
        List list = this.rootFolders;
        Intrinsics.checkNotNullParameter(list, "roots");
        MediaLibrary mediaLibrary = mediaRepo.dataStore;
        Flowable source = vn.a_2.G(() -> MediaLibrary.queryAudioFiles(mediaLibrary));
        MediaLoadFunction loadFunction = new MediaLoadFunction(mediaLibrary, list, this.recursive);
        int bufferSize = Flowable.bufferSize();
        // Both flatMaps use delayErrors false, so the first error ends the stream; concurrency and
        // prefetch are both Flowable.bufferSize().
        Flowable fetched = source.flatMap(loadFunction, false, bufferSize, bufferSize).flatMap(new MediaTagFetchFunction(mediaLibrary, 8), false, bufferSize, bufferSize);
        return fetched.map(new MediaMappingFunction(mediaRepo.mapper, 7));
    }
}
