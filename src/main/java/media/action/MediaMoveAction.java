/*
 * Runs a folder operation for one media item. apply builds a CoverActions step in mode 5 from the
 * entity and the folder path. It then attaches a LibraryTask in mode 1 as a side effect on every
 * emitted item.
 */
package media.action;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;

import app.cover.CoverActions;
import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import app.data.media.MediaRepo;
import tasks.LibraryTask;
import app.usecase.MediaUseCase;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaMoveAction implements MediaUseCase {
    public final MediaData media;
    public final String folder;

    public MediaMoveAction(MediaData mediaData, String str) {
        // Both arguments are required here and are checked again in apply.
        Intrinsics.checkNotNullParameter(mediaData, "media");
        Intrinsics.checkNotNullParameter(str, "folder");
        this.media = mediaData;
        this.folder = str;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        MediaRepo mediaRepo = (MediaRepo) obj;
        Intrinsics.checkNotNullParameter(mediaRepo, "repo");
        MediaData mediaData = this.media;
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        String str = this.folder;
        Intrinsics.checkNotNullParameter(str, "folder");
        MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
        MediaLibrary mediaLibrary = mediaRepo.dataStore;
        Flowable source = vn.a_2.G(new CoverActions(5, mediaLibrary, entity, str));
        LibraryTask libraryTask = new LibraryTask(mediaLibrary, 1);
        // doOnNext runs the task for each item and passes the item downstream unchanged, so
        // callers receive the CoverActions output rather than a mapped MediaData.
        return source.doOnNext(libraryTask);
    }
}
