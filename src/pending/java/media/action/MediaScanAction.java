package media.action;

import kotlin.jvm.internal.Intrinsics;
import app.media.MediaLibrary;
import app.media.MediaLoadFunction;
import app.media.MediaTagFetchFunction;
import repo.MapperFunction;
import repo.MediaRepo;
import un.e0_2;
import usecase.MediaUseCase;
import viewcallbacks.ViewCallback;

import java.util.List;

/**
 * Scans root folders, optionally recursively, and emits mapped media.
 */
public final class MediaScanAction implements MediaUseCase {
    public final List rootFolders;
    public final boolean recursive;

    public MediaScanAction(List list, boolean z) {
        this.rootFolders = list;
        this.recursive = z;
    }

    @Override // usecase.MediaUseCase
    public final nn.a_2 apply(Object obj) {
        MediaRepo mediaRepo = (MediaRepo) obj;
        Intrinsics.checkNotNullParameter(mediaRepo, "repo");
        List list = this.rootFolders;
        // rootFolders is null-checked only here, not in the constructor.
        Intrinsics.checkNotNullParameter(list, "roots");
        MediaLibrary mediaLibrary = mediaRepo.library;
        nn.a_2 source = vn.a_2.G(new ViewCallback(mediaLibrary, 15));
        MediaLoadFunction loadFunction = new MediaLoadFunction(mediaLibrary, list, this.recursive);
        int bufferSize = nn.a_2.O;
        // Three stages: prepare the library, load the roots, then fetch tags with mode 8 before
        // mapping with mode 7.
        nn.a_2 fetched = source.e(loadFunction, bufferSize, bufferSize).e(new MediaTagFetchFunction(mediaLibrary, 8), bufferSize, bufferSize);
        return new e0_2(fetched, new MapperFunction(mediaRepo.mapper, 7), 0);
    }
}
