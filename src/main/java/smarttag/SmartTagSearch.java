/*
 * Carries a title and two artist strings and, when applied to a FileRepo, passes all three to its
 * smartTagDataStore.searchTags and returns that Flowable as is. Only title is checked for null;
 * both artists may be null.
 */
package smarttag;

import app.data.media.FileRepo;
import app.usecase.MediaUseCase;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The editor's online tag search: searches the tag services for a title and artist on the smart-tag
 * repository and emits the ranked matches with their covers as one pair of lists.
 */
public final class SmartTagSearch implements MediaUseCase {
    public final String title;
    public final String artist;
    public final String originalArtist;

    /**
     * artist is the one refined for matching; originalArtist is the artist as the song holds it.
     */
    public SmartTagSearch(String title, String artist, String originalArtist) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.artist = artist;
        this.originalArtist = originalArtist;
    }

    @Override
    public final Flowable apply(Object obj) {
        // Null passes the cast and is caught by the check below; any other non-FileRepo object
        // throws ClassCastException here.
        FileRepo repo = (FileRepo) obj;
        Intrinsics.checkNotNullParameter(repo, "repo");
        return repo.smartTagDataStore.searchTags(this.title, this.artist, this.originalArtist);
    }
}
