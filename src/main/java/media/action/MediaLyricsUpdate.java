/*
 * Writes lyrics into one media item's tags and streams back the re-read item. apply converts the
 * MediaData to an entity and wraps a LyricWriteAction carrying the text, the lines, the synced
 * flag and the description. Each result is then flat-mapped through tag fetch mode 4 and mapped
 * with mode 4.
 */
package media.action;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.MediaData;

import kotlin.jvm.internal.Intrinsics;
import app.data.mapper.MediaEntityMapper;
import app.media.LyricWriteAction;
import app.media.MediaLibrary;
import app.media.MediaTagFetchFunction;
import app.data.media.MediaMappingFunction;
import app.data.media.MediaRepo;
import app.usecase.MediaUseCase;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Flowable;

public final class MediaLyricsUpdate implements MediaUseCase {
    public final MediaData mediaData;
    public final String lyricContent;
    public final List lines;
    public final boolean lyricSynced;
    public final String desc;

    /**
     * Only lyricContent and desc are checked here; a null mediaData or line list is accepted and
     * fails later, in apply. The line list arrives as an ArrayList but is stored as a List.
     */
    public MediaLyricsUpdate(MediaData mediaData, String str, ArrayList arrayList, boolean z, String str2) {
        Intrinsics.checkNotNullParameter(str, "lyricContent");
        Intrinsics.checkNotNullParameter(str2, "desc");
        this.mediaData = mediaData;
        this.lyricContent = str;
        this.lines = arrayList;
        this.lyricSynced = z;
        this.desc = str2;
    }

    @Override // usecase.MediaUseCase
    public final Flowable apply(Object obj) {
        MediaRepo mediaRepo = (MediaRepo) obj;
        Intrinsics.checkNotNullParameter(mediaRepo, "repo");
        boolean z = this.lyricSynced;
        MediaData mediaData = this.mediaData;
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        String str = this.lyricContent;
        Intrinsics.checkNotNullParameter(str, "lyricContent");
        List list = this.lines;
        Intrinsics.checkNotNullParameter(list, "lines");
        String str2 = this.desc;
        Intrinsics.checkNotNullParameter(str2, "desc");
        MediaEntityMapper mapper = mediaRepo.mapper;
        MediaEntity entity = MediaEntityMapper.toEntity(mediaData);
        MediaLibrary mediaLibrary = mediaRepo.dataStore;
        Flowable source = vn.a_2.G(new LyricWriteAction(mediaLibrary, entity, str, list, z, str2));
        MediaTagFetchFunction fetchFunction = new MediaTagFetchFunction(mediaLibrary, 4);
        int bufferSize = Flowable.bufferSize();
        // flatMap with delayErrors false ends the stream on the first error; concurrency and
        // prefetch both equal Flowable.bufferSize().
        Flowable fetched = source.flatMap(fetchFunction, false, bufferSize, bufferSize);
        return fetched.map(new MediaMappingFunction(mapper, 4));
    }
}
