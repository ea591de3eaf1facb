// Not-built remainder of the merged class media.action.MediaListAction: the kinds that run on the media
// repository (0 delete, 1 read files, 2 rename by tags) are in src/main/java/media/action/MediaListAction.java;
// these kinds (3 and up) run on the smart-tag file repository (FileRepo), which is not in the build yet.
package media.action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.media.MediaLibrary;
import media.MediaListTask;
import app.data.media.FileRepo;
import repo.FileRepoFunction;
import repo.MapperFunction;
import app.usecase.MediaUseCase;

import io.reactivex.rxjava3.core.Flowable;

public final class MediaListAction implements MediaUseCase {
    public final int kind;
    public final List items;

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        switch (this.kind) {
            case 3:
                return executeFileRepo((FileRepo) obj);
            default:
                return executeFileRepo((FileRepo) obj);
        }
    }

    public final Flowable executeFileRepo(FileRepo fileRepo) {
        List list = this.items;
        switch (this.kind) {
            // Kind 3 loads files, maps them with mode 8, then flat-maps each result through the
            // file repo.
            case 3: {
                Intrinsics.checkNotNullParameter(fileRepo, "repo");
                Intrinsics.checkNotNullParameter(list, "files");
                MediaLibrary mediaLibrary = fileRepo.mediaDataStore;
                Flowable source = vn.a_2.H(new MediaListTask(mediaLibrary, list));
                Flowable mapped = source.map(new MapperFunction(fileRepo.mapper, 8));
                FileRepoFunction fileRepoFunction = new FileRepoFunction(fileRepo, 1);
                int bufferSize = Flowable.bufferSize();
                return mapped.flatMap(fileRepoFunction, false, bufferSize, bufferSize);
            }
            // Any other kind hands the raw list to FileRepo.process.
            default:
                Intrinsics.checkNotNullParameter(fileRepo, "repo");
                return fileRepo.process(list);
        }
    }
}
