/*
 * Reads the picture embedded in an audio file and hands it to Glide as an InputStream. For wav,
 * wma and aiff files the artwork comes from the object returned by AppDirectories.copyToCacheFile.
 * Other extensions go through a MediaMetadataRetriever, which reads the media-store Uri when the
 * audio id is positive and the file path otherwise. The bytes are wrapped in a
 * ByteArrayInputStream held in a field, so cleanup can close it when Glide finishes or cancels.
 * Errors reach the callback through onLoadFailed, and a retriever, once created, is released on
 * both the success and failure paths.
 */
package com.code.app.view.main.utils.glide;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.recyclerview.widget.n0_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.code.domain.app.model.AudioEmbeddedCover;
import org.jaudiotagger.tag.images.AndroidArtwork;

import app.media.MediaLibrary;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

import kotlin.io.FilesKt;

import app.media.util.AppDirectories;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCoverFetcher implements DataFetcher {
    private final Context context;
    /**
     * The stream currently handed to Glide, or null when none is open; loadData replaces it and
     * cleanup closes and clears it.
     */
    private InputStream inputStream;
    /**
     * Its url picks the reading route, and its audio id and store Uri pick the retriever's source.
     */
    private final AudioEmbeddedCover model;

    public MediaCoverFetcher(Context context, AudioEmbeddedCover audioEmbeddedCover) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(audioEmbeddedCover, "model");
        this.context = context;
        this.model = audioEmbeddedCover;
    }

    @Override
    public void cancel() {
        // Cancelling only closes the stream; a loadData call already running is not interrupted.
        cleanup();
    }

    @Override
    public void cleanup() {
        InputStream inputStream;
        // Errors from close are caught here, so cleanup never throws into Glide or into loadData's
        // error path.
        try {
            inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
            this.inputStream = null;
        } catch (Throwable e) {
            n0_2.r();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the bytes were read from the device rather than fetched remotely.
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback dataCallback) {
        try {
            Intrinsics.checkNotNullParameter(priority, "priority");
            Intrinsics.checkNotNullParameter(dataCallback, "callback");
            // Declared outside the try so the catch block can still release it.
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                // Only the url's extension chooses the route; for example "/music/Song.WAV" gives
                // "WAV".
                String extension = FilesKt.getExtension(new File(this.model.getUrl()));
                // Locale.US keeps the lower-casing independent of the device language, so "WAV"
                // becomes "wav" and matches below.
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = extension.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                byte[] bytes;
                // wav, wma and aiff covers are read through the tag reader instead of MediaMetadataRetriever
                if (lowerCase.equals("wav") || lowerCase.equals("wma") || lowerCase.equals("aiff")) {
                    Map mimeToExtension = MediaLibrary.MIME_TO_EXTENSION;
                    Context context = this.context;
                    String url = this.model.getUrl();
                    Uri storeUri = this.model.getStoreUri();
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(url, "filePath");
                    AndroidArtwork artwork = AppDirectories.copyToCacheFile(context, url, storeUri, true, true).getArtwork();
                    // A file without artwork gives null bytes here instead of an error.
                    bytes = artwork != null ? artwork.getBinaryData() : null;
                    // Left null so the success path returns at the null check without calling
                    // release.
                    mediaMetadataRetriever = null;
                } else {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    // With a positive audio id the retriever reads the store Uri through the
                    // context; with zero or a negative id it reads the url as a file path.
                    if (this.model.getAudioId() > 0) {
                        mediaMetadataRetriever.setDataSource(this.context, this.model.getStoreUri());
                    } else {
                        mediaMetadataRetriever.setDataSource(this.model.getUrl());
                    }
                    // getEmbeddedPicture returns null when the file carries no picture.
                    bytes = mediaMetadataRetriever.getEmbeddedPicture();
                }
                if (bytes != null) {
                    // Closes any stream from an earlier load on this fetcher before the field is
                    // overwritten.
                    if (this.inputStream != null) {
                        cleanup();
                    }
                    this.inputStream = new ByteArrayInputStream(bytes);
                    dataCallback.onDataReady(this.inputStream);
                } else {
                    // A missing picture goes through onDataReady with null rather than through
                    // onLoadFailed.
                    dataCallback.onDataReady(null);
                }
                // Only the retriever route has something to release; that happens after the try
                // block.
                if (mediaMetadataRetriever == null) {
                    return;
                }
            } catch (Throwable e) {
                try {
                    // Any stream already opened is closed before the failure is reported.
                    cleanup();
                    try {
                        // The Throwable is wrapped because onLoadFailed takes an Exception while
                        // this catch receives any Throwable.
                        dataCallback.onLoadFailed(new Exception(e));
                    } catch (Throwable callbackError) {
                        // An exception thrown by the callback itself is caught here and does not
                        // propagate out of loadData.
                        n0_2.r();
                    }
                } finally {
                    if (mediaMetadataRetriever != null) {
                        mediaMetadataRetriever.release();
                    }
                }
                return;
            }
            mediaMetadataRetriever.release();
        } catch (Throwable throwable) {
            // Errors outside the inner handler, such as from the parameter checks or release(),
            // are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as those from release()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept a checked throwable; the
        // RuntimeException return type is never produced because this line always throws.
        throw (T) thrown;
    }
}
