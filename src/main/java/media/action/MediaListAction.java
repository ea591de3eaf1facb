/*
 * Runs one of five list-based media operations, chosen by a kind code, against either a MediaRepo
 * or a FileRepo. Kinds 0, 1 and 2 expect a MediaRepo in apply and go through executeRepo. Kind 3
 * and any other value expect a FileRepo and go through executeFileRepo. The single items list
 * means something different for each kind: MediaData for 0 and 2, file paths for 1, files for 3,
 * and a media list otherwise. MediaScanAction here is the imported app.media class; the
 * single-type import shadows the class of the same name in this package.
 */
package media.action;

import com.code.domain.app.model.MediaData;

import app.ads3.RxCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import app.media.MediaScanAction;
import app.media.util.AppDirectories;
import app.data.media.MediaMappingFunction;
import app.data.media.MediaRepo;
import app.data.media.FileRepo;
import app.data.media.MediaResultMapper;
import app.usecase.MediaUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaListAction implements MediaUseCase {
    public final int kind;
    public final List items;

    public MediaListAction(int kind, List list) {
        this.kind = kind;
        // The branches differ only in the name reported on failure; every kind rejects a null
        // list.
        if (kind == 1) {
            Intrinsics.checkNotNullParameter(list, "filePaths");
        } else if (kind == 2) {
            Intrinsics.checkNotNullParameter(list, "mediaData");
        } else if (kind == 3) {
            Intrinsics.checkNotNullParameter(list, "files");
        } else {
            Intrinsics.checkNotNullParameter(list, "mediaList");
        }
        this.items = list;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        // Passing the wrong repository type for the kind fails with ClassCastException at the
        // cast.
        switch (this.kind) {
            case 0:
                return executeRepo((MediaRepo) obj);
            case 1:
                return executeRepo((MediaRepo) obj);
            case 2:
                return executeRepo((MediaRepo) obj);
            case 3:
                return executeFileRepo((FileRepo) obj);
            default:
                return executeFileRepo((FileRepo) obj);
        }
    }

    public final Flowable executeFileRepo(FileRepo fileRepo) {
        List list = this.items;
        switch (this.kind) {
            case 3: {
                Intrinsics.checkNotNullParameter(fileRepo, "repo");
                Intrinsics.checkNotNullParameter(list, "files");
                MediaLibrary mediaLibrary = fileRepo.mediaDataStore;
                // The scan output is mapped with mode 8, and each mapped value is then expanded
                // through the repo's MediaResultMapper in mode 1.
                Flowable source = AppDirectories.createBufferedFlowableFromSource(new MediaScanAction(mediaLibrary, list));
                Flowable mapped = source.map(new MediaMappingFunction(fileRepo.mediaEntityMapper, 8));
                MediaResultMapper fileRepoFunction = new MediaResultMapper(fileRepo, 1);
                int bufferSize = Flowable.bufferSize();
                return mapped.flatMap(fileRepoFunction, false, bufferSize, bufferSize);
            }
            // Any kind other than 3 lands here, and the FileRepo builds the stream from the list
            // itself.
            default:
                Intrinsics.checkNotNullParameter(fileRepo, "repo");
                return fileRepo.observeMediaList(list);
        }
    }

    public final Flowable executeRepo(MediaRepo mediaRepo) {
        List list = this.items;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(list, "list");
                Iterable iterable = (Iterable) list;
                // Presizing to list.size() avoids regrowth. The loop casts each element to
                // MediaData, so an element of any other type throws ClassCastException.
                ArrayList arrayList = new ArrayList(list.size());
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(MediaEntityMapper.toEntity((MediaData) it.next()));
                }
                MediaLibrary mediaLibrary = mediaRepo.dataStore;
                // The scan output is returned as is, with no mapping back to domain objects.
                return AppDirectories.createBufferedFlowableFromSource(new MediaScanAction(arrayList, mediaLibrary, 0));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(list, "filePaths");
                MediaLibrary mediaLibrary = mediaRepo.dataStore;
                Flowable source = AppDirectories.createBufferedFlowableFromSource(new MediaScanAction(mediaLibrary, list));
                // The paths go straight into the scan, and its output is mapped with mode 1.
                return source.map(new MediaMappingFunction(mediaRepo.mapper, 1));
            }
            // Through apply only kind 2 reaches this branch, but a direct call with any kind other
            // than 0 or 1 lands here too.
            default: {
                Intrinsics.checkNotNullParameter(mediaRepo, "repo");
                Intrinsics.checkNotNullParameter(list, "mediaData");
                ArrayList entities = mediaRepo.mapper.toEntityList(list);
                MediaLibrary mediaLibrary = mediaRepo.dataStore;
                MediaScanAction task = new MediaScanAction(entities, mediaLibrary, 2);
                // BUFFER queues every emission without bound while the subscriber lags.
                return Flowable.create(new RxCallbackAdapter(3, task), BackpressureStrategy.BUFFER);
            }
        }
    }
}
