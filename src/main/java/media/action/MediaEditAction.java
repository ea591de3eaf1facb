/*
 * Applies one edited MediaData to a list of media items, with optional artwork, and exposes the
 * work as a Flowable. apply converts the list and the edited item into entities. It builds a File
 * when an artwork path is given. It then hands everything to a MediaTagPipeline that runs inside
 * Flowable.create.
 */
package media.action;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;

import app.ads3.RxCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;
import app.media.MediaTagPipeline;
import app.data.media.MediaRepo;
import app.usecase.MediaUseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaEditAction implements MediaUseCase {
    public final List mediaList;
    public final MediaData editedMedia;
    public final String artworkPath;
    public final boolean flag;

    public MediaEditAction(List list, MediaData mediaData, String str, boolean z) {
        // Only the list is checked here; a null editedMedia is caught later, when apply runs.
        Intrinsics.checkNotNullParameter(list, "mediaData");
        this.mediaList = list;
        this.editedMedia = mediaData;
        this.artworkPath = str;
        this.flag = z;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        MediaRepo mediaRepo = (MediaRepo) obj;
        Intrinsics.checkNotNullParameter(mediaRepo, "repo");
        String str = this.artworkPath;
        boolean z = this.flag;
        List list = this.mediaList;
        Intrinsics.checkNotNullParameter(list, "mediaData");
        MediaData mediaData = this.editedMedia;
        Intrinsics.checkNotNullParameter(mediaData, "editedMedia");
        ArrayList entities = mediaRepo.mapper.toEntityList(list);
        MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
        MediaLibrary mediaLibrary = mediaRepo.dataStore;
        // A null path leaves file null, and the pipeline still receives the raw path string
        // alongside it.
        File file = null;
        if (str != null) {
            try {
                file = new File(str);
            } catch (Throwable th) {
                // A failure while building the File is returned as an error Flowable instead of
                // being thrown to the caller.
                return Flowable.error(th);
            }
        }
        // BUFFER queues every emission without bound until the subscriber requests it.
        return Flowable.create(new RxCallbackAdapter(3, new MediaTagPipeline(entities, mediaLibrary, entity, file, z, str)), BackpressureStrategy.BUFFER);
    }
}
