/*
 * Describes one playable media entry and resolves its location into a usable Uri. Only the id,
 * title, uri, MIME type, thumbnail and subtitle come from the caller; the cast, header, album,
 * artist and site fields are fixed to null and duration to 0. Identity is the uri alone, so
 * equals, hashCode and collections treat two entries with the same uri as one item, whatever their
 * titles.
 */
package app.media3;

import android.net.Uri;

import text.StringUtils;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemData {
    public final Object thumbnail;
    public final String title;
    public final Uri uri;
    public final String mimeType;
    public final String subtitle;
    public final int id;
    public final Integer albumId;
    public final Uri castUri;
    public final String artist;
    public final long duration;
    public final Map headers;
    public final String siteUrl;
    public final String album;
    public final String castThumbnail;

    /**
     * The last argument is a bit mask. Bit 16 discards the thumbnail argument and bit 256 discards
     * the subtitle, so a mask of 272 leaves both null. Title and uri must not be null.
     */
    public MediaItemData(int i, String title, Uri uri, String mimeType, Object obj, String subtitle, int i2) {
        obj = (i2 & 16) != 0 ? null : obj;
        subtitle = (i2 & 256) != 0 ? null : subtitle;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.id = i;
        this.title = title;
        this.uri = uri;
        this.mimeType = mimeType;
        this.thumbnail = obj;
        this.castUri = null;
        this.castThumbnail = null;
        this.headers = null;
        this.subtitle = subtitle;
        this.albumId = null;
        this.duration = 0;
        this.siteUrl = null;
        this.artist = null;
        this.album = null;
    }

    public final Uri resolveUri() {
        Uri fromFile;
        Uri uri = this.uri;
        String scheme = uri.getScheme();
        // Any scheme starting with "http" (so also "https") is returned unchanged.
        if (scheme == null || !StringUtils.startsWith(scheme, "http", false)) {
            String scheme2 = uri.getScheme();
            if (scheme2 == null || scheme2.length() == 0) {
                fromFile = Uri.fromFile(new File(uri.toString()));
                Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(...)");
                return fromFile;
            } else {
                fromFile = uri;
                return fromFile;
            }
        }
        fromFile = uri;
        return fromFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaItemData)) return false;
        // Only the uri is compared, which keeps equals consistent with hashCode below.
        return Intrinsics.areEqual(this.uri, ((MediaItemData) other).uri);
    }

    @Override
    public final int hashCode() {
        return uri.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaItemData(id=" + id + ", title=" + title + ", uri=" + uri + ", mimeType=" + mimeType + ", thumbnail=" + thumbnail + ", castUri=" + castUri + ", castThumbnail=" + castThumbnail + ", headers=" + headers + ", subtitle=" + subtitle + ", albumId=" + albumId + ", duration=" + duration + ", siteUrl=" + siteUrl + ", artist=" + artist + ", album=" + album + ")";
    }
}
