/*
 * Holds a url and a kind and, when applied to a FileRepo, calls its smartTagDataStore.fetchImage
 * with the url and a null second argument, returning that Flowable unchanged. The url must be
 * non-null, and the repo argument is cast and checked before use.
 */
package taglookup;

import app.data.media.FileRepo;
import app.usecase.MediaUseCase;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches what a URL points at through the smart-tag repository; kind 1, the one the editor uses,
 * downloads a cover image and emits the path of the downloaded file.
 */
public final class SmartTagByUrl implements MediaUseCase {
    public final String url;
    public final int kind;

    public SmartTagByUrl(String url, int kind) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Flowable apply(Object obj) {
        FileRepo repo = (FileRepo) obj;
        Intrinsics.checkNotNullParameter(repo, "repo");
        return repo.smartTagDataStore.fetchImage(this.url, null);
    }
}
