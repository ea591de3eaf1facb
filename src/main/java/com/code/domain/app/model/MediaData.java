/*
 * Holds one song's file identity, tags, sizes and cover as mutable fields behind getters and
 * setters. Equality is tied to the integer id alone. Every constructor ends in the 28-argument
 * one: the three-argument form fills every optional field with null, false or 0, and the masked
 * form picks, for each parameter, between the given value and that default. onChanged rebuilds an
 * embedded cover from id, url, albumId and modifiedAt, so those setters must run before it. The
 * nested Companion holds a static helper that cuts a multi-artist string down to one name.
 */
package com.code.domain.app.model;

import java.io.Serializable;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One song of the library or of the tag editor: its file (id, url, content uri), its tags, its
 * sizes and dates, and the cover shown for it (a url, or an AudioEmbeddedCover that reads the
 * picture from the file). Two items are equal when their ids are equal.
 */
public final class MediaData extends DisplayModel implements Serializable {

    /**
     * The single Companion instance, the Java shape of a Kotlin companion object; callers reach
     * refineArtistForMatchingTag through MediaData.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * equals and hashCode read only this field, so two items with the same id but different tags
     * compare equal.
     */
    private int id;
    private String title;
    private String url;
    private String contentUri;
    private String metaTitle;
    private String artist;
    private String albumArtist;
    /**
     * Boxed so that it can be null for "no album id"; onChanged substitutes AudioEmbeddedCover's
     * NO_ALBUM_ID for null.
     */
    private Long albumId;
    private String album;
    private String genre;
    private String year;
    private String diskNo;
    private String diskTotal;
    private String trackNo;
    private String trackTotal;
    private String composer;
    private String comment;
    private String copyRight;
    private String encoder;
    private String publisher;
    private String bitRate;
    private String lyric;
    private boolean lyricSynced;
    /**
     * duration, size, createdAt and modifiedAt default to 0L in the shorter constructors;
     * modifiedAt is also one of the inputs of a rebuilt embedded cover.
     */
    private long duration;
    private long size;
    private long createdAt;
    private long modifiedAt;
    /**
     * Typed Object because it holds either a url or an AudioEmbeddedCover; getThumbnail hands it
     * out unchanged, and onChanged replaces it only in the embedded case.
     */
    private Object coverImage;

    public MediaData(int id, String title, String url, String contentUri, String metaTitle,
                     String artist, String albumArtist, Long albumId, String album, String genre,
                     String year, String diskNo, String diskTotal, String trackNo, String trackTotal,
                     String composer, String comment, String copyRight, String encoder,
                     String publisher, String bitRate, String lyric, boolean lyricSynced,
                     long duration, long size, long createdAt, long modifiedAt, Object coverImage) {
        // Plain assignment with no checks: any of the strings, albumId and coverImage may be null,
        // and no field is validated or normalised.
        this.id = id;
        this.title = title;
        this.url = url;
        this.contentUri = contentUri;
        this.metaTitle = metaTitle;
        this.artist = artist;
        this.albumArtist = albumArtist;
        this.albumId = albumId;
        this.album = album;
        this.genre = genre;
        this.year = year;
        this.diskNo = diskNo;
        this.diskTotal = diskTotal;
        this.trackNo = trackNo;
        this.trackTotal = trackTotal;
        this.composer = composer;
        this.comment = comment;
        this.copyRight = copyRight;
        this.encoder = encoder;
        this.publisher = publisher;
        this.bitRate = bitRate;
        this.lyric = lyric;
        this.lyricSynced = lyricSynced;
        this.duration = duration;
        this.size = size;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.coverImage = coverImage;
    }

    /**
     * The default-argument form: bit n of mask set means parameter n takes its default (null,
     * false or 0); id, title and url have none.
     */
    public MediaData(int id, String title, String url, String contentUri, String metaTitle,
                     String artist, String albumArtist, Long albumId, String album, String genre,
                     String year, String diskNo, String diskTotal, String trackNo, String trackTotal,
                     String composer, String comment, String copyRight, String encoder,
                     String publisher, String bitRate, String lyric, boolean lyricSynced,
                     long duration, long size, long createdAt, long modifiedAt, Object coverImage,
                     int mask, DefaultConstructorMarker marker) {
        // Bits 0 to 2 are never read, so id, title and url always come from the arguments, and the
        // marker is never read either. For example, mask = (1<<3)|(1<<22)|(1<<23) gives contentUri
        // null, lyricSynced false and duration 0L, with every other value as passed. For
        // lyricSynced, a set bit forces false and a clear bit keeps the argument.
        this(id, title, url,
                (mask & (1 << 3)) != 0 ? null : contentUri,
                (mask & (1 << 4)) != 0 ? null : metaTitle,
                (mask & (1 << 5)) != 0 ? null : artist,
                (mask & (1 << 6)) != 0 ? null : albumArtist,
                (mask & (1 << 7)) != 0 ? null : albumId,
                (mask & (1 << 8)) != 0 ? null : album,
                (mask & (1 << 9)) != 0 ? null : genre,
                (mask & (1 << 10)) != 0 ? null : year,
                (mask & (1 << 11)) != 0 ? null : diskNo,
                (mask & (1 << 12)) != 0 ? null : diskTotal,
                (mask & (1 << 13)) != 0 ? null : trackNo,
                (mask & (1 << 14)) != 0 ? null : trackTotal,
                (mask & (1 << 15)) != 0 ? null : composer,
                (mask & (1 << 16)) != 0 ? null : comment,
                (mask & (1 << 17)) != 0 ? null : copyRight,
                (mask & (1 << 18)) != 0 ? null : encoder,
                (mask & (1 << 19)) != 0 ? null : publisher,
                (mask & (1 << 20)) != 0 ? null : bitRate,
                (mask & (1 << 21)) != 0 ? null : lyric,
                (mask & (1 << 22)) == 0 && lyricSynced,
                (mask & (1 << 23)) != 0 ? 0L : duration,
                (mask & (1 << 24)) != 0 ? 0L : size,
                (mask & (1 << 25)) != 0 ? 0L : createdAt,
                (mask & (1 << 26)) != 0 ? 0L : modifiedAt,
                (mask & (1 << 27)) != 0 ? null : coverImage);
    }

    /**
     * Gives the same result as the masked constructor with bits 3 through 27 all set.
     */
    public MediaData(int id, String title, String url) {
        this(id, title, url, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, false, 0L, 0L, 0L, 0L, null);
    }

    /**
     * A shallow copy with every field, as a data class copy() gives.
     */
    public final MediaData copy() {
        // The copy has the same id, so it equals the original and takes its place in a set or as a
        // map key. The String and coverImage references are shared, but onChanged on the copy only
        // reassigns the copy's own field.
        return new MediaData(id, title, url, contentUri, metaTitle, artist, albumArtist, albumId,
                album, genre, year, diskNo, diskTotal, trackNo, trackTotal, composer, comment,
                copyRight, encoder, publisher, bitRate, lyric, lyricSynced, duration, size,
                createdAt, modifiedAt, coverImage);
    }

    /**
     * Called after the file changed (saved, renamed, artwork replaced): an embedded cover is
     * rebuilt from the current id, url, album id and modified time, so image caches keyed on the
     * cover load the new picture.
     */
    public final void onChanged() {
        // Any other cover, including a url or null, is left untouched, so calling this on an item
        // without an embedded cover does nothing.
        if (coverImage instanceof AudioEmbeddedCover) {
            // A new object is built instead of changing the old one, so anyone still holding the
            // old cover keeps the old values. For example, id 7 with a null albumId gives a cover
            // of (7, url, NO_ALBUM_ID, modifiedAt).
            coverImage = new AudioEmbeddedCover(id, url,
                    albumId != null ? albumId : AudioEmbeddedCover.Companion.getNO_ALBUM_ID(),
                    modifiedAt);
        }
    }

    @Override
    public String getDisplayTitle() {
        // The list row shows title, not metaTitle; the subtitle and description below show artist
        // and album.
        return title;
    }

    @Override
    public String getDisplaySubtitle() {
        return artist;
    }

    @Override
    public String getDisplayDescription() {
        return album;
    }

    @Override
    public Object getThumbnail() {
        return coverImage;
    }

    /**
     * instanceof rejects null and other types. Because the class is final, no subclass can make
     * the comparison asymmetric.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof MediaData) && ((MediaData) other).id == id;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which stays consistent with equals comparing ids only.
        return id;
    }

    @Override
    public String toString() {
        // Only id, title and url are printed; the other tags are left out of logs.
        return "MediaData(id=" + id + ", title=" + title + ", url=" + url + ")";
    }

    public final int getId() {
        return id;
    }

    /**
     * Changing the id changes equality and hash, so an item held in a HashSet or as a HashMap key
     * should be removed before this call and added again after.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getContentUri() {
        return contentUri;
    }

    public final void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public final String getMetaTitle() {
        return metaTitle;
    }

    public final void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public final String getArtist() {
        return artist;
    }

    public final void setArtist(String artist) {
        this.artist = artist;
    }

    public final String getAlbumArtist() {
        return albumArtist;
    }

    public final void setAlbumArtist(String albumArtist) {
        this.albumArtist = albumArtist;
    }

    public final Long getAlbumId() {
        return albumId;
    }

    /**
     * Accepts null; onChanged then builds the embedded cover with NO_ALBUM_ID.
     */
    public final void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public final String getAlbum() {
        return album;
    }

    public final void setAlbum(String album) {
        this.album = album;
    }

    public final String getGenre() {
        return genre;
    }

    public final void setGenre(String genre) {
        this.genre = genre;
    }

    public final String getYear() {
        return year;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final String getDiskNo() {
        return diskNo;
    }

    public final void setDiskNo(String diskNo) {
        this.diskNo = diskNo;
    }

    public final String getDiskTotal() {
        return diskTotal;
    }

    public final void setDiskTotal(String diskTotal) {
        this.diskTotal = diskTotal;
    }

    public final String getTrackNo() {
        return trackNo;
    }

    public final void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public final String getTrackTotal() {
        return trackTotal;
    }

    public final void setTrackTotal(String trackTotal) {
        this.trackTotal = trackTotal;
    }

    public final String getComposer() {
        return composer;
    }

    public final void setComposer(String composer) {
        this.composer = composer;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final String getCopyRight() {
        return copyRight;
    }

    public final void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public final String getEncoder() {
        return encoder;
    }

    public final void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public final String getPublisher() {
        return publisher;
    }

    public final void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public final String getBitRate() {
        return bitRate;
    }

    public final void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public final String getLyric() {
        return lyric;
    }

    public final void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public final boolean getLyricSynced() {
        return lyricSynced;
    }

    public final void setLyricSynced(boolean lyricSynced) {
        this.lyricSynced = lyricSynced;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final long getModifiedAt() {
        return modifiedAt;
    }

    /**
     * Call onChanged after this so that an embedded cover picks up the new time.
     */
    public final void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public final Object getCoverImage() {
        return coverImage;
    }

    public final void setCoverImage(Object coverImage) {
        this.coverImage = coverImage;
    }

    public static final class Companion {

        /**
         * Matches optional whitespace followed by a comma, an ampersand, or "feat." or "ft." after
         * a word boundary, in any letter case. The boundary keeps "Daft." from matching, because
         * "ft" there follows a letter.
         */
        private static final Pattern ARTIST_SEPARATOR =
                Pattern.compile("\\s*(,|&|\\bfeat\\.|\\bft\\.)", Pattern.CASE_INSENSITIVE);

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        /**
         * The artist used to match search results: the first name of a list such as
         * "A, B", "A & B", "A feat. B" or "A ft. B", trimmed. A null, blank or "<unknown>" artist
         * gives null.
         */
        public final String refineArtistForMatchingTag(String artist) {
            if (artist == null) {
                return null;
            }
            // Trimming comes before the blank and unknown checks, so "  <Unknown> " gives null.
            String refined = artist.trim();
            // Lowercasing with Locale.ROOT matches "<unknown>" in any letter case, whatever the
            // device locale.
            if (refined.isEmpty() || refined.toLowerCase(Locale.ROOT).equals("<unknown>")) {
                return null;
            }
            // A limit of 2 stops at the first separator. For example, "Alice & Bob feat. Carol"
            // splits into "Alice" and " Bob feat. Carol", giving "Alice"; the separator regex has
            // already consumed the whitespace before the "&".
            refined = ARTIST_SEPARATOR.split(refined, 2)[0].trim();
            // A string that starts with a separator, such as ", Bob", leaves an empty first part
            // and so returns null.
            return refined.isEmpty() ? null : refined;
        }
    }
}
