/*
 * Filters a list of MediaData on a coroutine and returns the items that still lack artwork or
 * tags. An item is dropped only when its title, artist and album are all filled, its album id is
 * set, and either the album-art map holds a non-empty cover for that id or the file carries an
 * embedded picture. One MediaMetadataRetriever is reused for every item and released when the loop
 * ends. Any failure outside the per-file read returns an empty list instead.
 */
package app.media2;

import android.content.ContentResolver;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.recyclerview.widget.n0_2;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import com.code.domain.app.model.MediaData;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambda;

import functions.CoroutineBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class EmbeddedArtFilter extends SuspendLambda implements CoroutineBlock {

    public final LibraryViewModel scanner;

    public final List<MediaData> paths;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke supplies.
     */
    public EmbeddedArtFilter(LibraryViewModel scanner, List paths, Continuation continuation) {
        super(2, continuation);
        this.scanner = scanner;
        this.paths = paths;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives each launch a fresh instance that carries the same view model and list.
        return new EmbeddedArtFilter(this.scanner, this.paths, continuation);
    }

    @Override // functions.CoroutineBlock
    public final Object invoke(Object obj, Object obj2) {
        return ((EmbeddedArtFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object resultFuture;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure result, before any work starts.
            ResultKt.throwOnFailure(obj);
            Collection collection = new ArrayList();
            LibraryViewModel libraryViewModel = this.scanner;
            List<MediaData> paths = this.paths;
            long queryLimit = System.currentTimeMillis();
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            try {
                ContentResolver contentResolver = libraryViewModel.context.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                // The map is built once per run, so a cover found here saves opening the file.
                HashMap coverMap = MediaActions.getAlbumArtMap(contentResolver);
                Iterable iterable = paths;
                resultFuture = new ArrayList();
                for (Object item : iterable) {
                    MediaData mediaData = (MediaData) item;
                    // Items with incomplete tags, or without album cover and embedded picture, are kept
                    boolean include = true;
                    if (mediaData.getTitle().length() != 0) {
                        String artist = mediaData.getArtist();
                        if (artist != null && artist.length() != 0
                                && !Intrinsics.areEqual(artist.toLowerCase(Locale.ROOT), "<unknown>")) {
                            String album = mediaData.getAlbum();
                            if (album != null && album.length() != 0 && mediaData.getAlbumId() != null) {
                                Long albumId = mediaData.getAlbumId();
                                CharSequence cover = (CharSequence) coverMap.get(albumId);
                                // Example: for album id 5 with no entry or an empty string in the
                                // map, the item falls through to the embedded-picture check; a
                                // non-empty entry drops the item at once.
                                if (cover == null || cover.length() == 0) {
                                    // The content URI is preferred, and the plain url is used only
                                    // when it is null.
                                    String fileUrl = mediaData.getContentUri();
                                    if (fileUrl == null) {
                                        fileUrl = mediaData.getUrl();
                                    }
                                    boolean embeddedArt;
                                    try {
                                        // Content URIs need the context to open; anything else is
                                        // handed over as a file path.
                                        if (StringsKt.startsWith(fileUrl, "content", false)) {
                                            metaRetriever.setDataSource(libraryViewModel.context, Uri.parse(fileUrl));
                                        } else {
                                            metaRetriever.setDataSource(fileUrl);
                                        }
                                        embeddedArt = metaRetriever.getEmbeddedPicture() != null;
                                    } catch (Throwable th) {
                                        embeddedArt = false;
                                    }
                                    if (embeddedArt) {
                                        include = false;
                                    }
                                } else {
                                    include = false;
                                }
                            }
                        }
                    }
                    if (include) {
                        ((Collection) resultFuture).add(item);
                    }
                }
            } catch (Throwable th) {
                // A failure anywhere else, such as while building the art map, discards any
                // partial result.
                n0_2.r();
                resultFuture = EmptyList.INSTANCE;
            } finally {
                // This runs on both paths, so the retriever is freed even after a failure.
                metaRetriever.release();
            }

            long elapsed = System.currentTimeMillis() - queryLimit;
            n0_2.o(new Object[0]);
            // The list is returned directly because this body never suspends.
            return resultFuture;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
