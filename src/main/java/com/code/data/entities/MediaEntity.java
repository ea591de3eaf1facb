/*
 * Mutable, serializable record of one audio file, passed between the data layer's readers and
 * writers. Each field has a plain getter and setter with no checks, so values are stored exactly
 * as given, nulls included; only contentUri is converted. Numbers default to 0, and every tag
 * string except title and url defaults to null, so an unread tag shows as null rather than empty.
 */
package com.code.data.entities;

import android.net.Uri;

import java.io.Serializable;

/**
 * One audio file as the data layer reads and writes it: the MediaStore row (id, content uri,
 * dates) plus the tags read from the file. title and url start empty rather than null; an entity
 * whose url stays empty is skipped by the library query. deletedUrl is set when saving renamed
 * the file and the old path was removed.
 */
public final class MediaEntity implements Serializable {

    private int id = 0;
    private String title = "";
    private String url = "";
    /**
     * Kept as a String so the entity stays serializable, since android.net.Uri is not
     * Serializable; the accessors convert on the way in and out.
     */
    private String contentUri;
    /**
     * Separate from title; each has its own accessors and neither is derived from the other.
     */
    private String metaTitle;
    private String artist;
    private String albumArtist;
    /**
     * Boxed so an unknown album id can stay null instead of reading as 0.
     */
    private Long albumId;
    private String album;
    private String genre;
    /**
     * Year, disc and track values are text as given, with no parsing or range check.
     */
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
    /**
     * Set independently of lyric; nothing here ties the two together.
     */
    private boolean lyricSynced;
    /**
     * Duration, size and the two timestamps read 0 until set; they hold whatever units the setter
     * was given.
     */
    private long duration;
    private long size;
    private long createdAt;
    private long modifiedAt;
    /**
     * Null on a newly built entity; only setDeletedUrl changes it.
     */
    private String deletedUrl;

    /**
     * Leaves every field at its default; all values arrive through the setters afterwards.
     */
    public MediaEntity() {
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        // No null check: setTitle(null) replaces the empty default with null.
        this.title = title;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        // No null check: setUrl(null) stores null in place of the empty default.
        this.url = url;
    }

    public final Uri getContentUri() {
        // Parsed on every call, so each get returns a new Uri object; null stays null.
        return contentUri == null ? null : Uri.parse(contentUri);
    }

    public final void setContentUri(Uri contentUri) {
        // Only the string form is kept, not the Uri object passed in.
        this.contentUri = contentUri == null ? null : contentUri.toString();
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

    public final void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public final String getDeletedUrl() {
        return deletedUrl;
    }

    public final void setDeletedUrl(String deletedUrl) {
        this.deletedUrl = deletedUrl;
    }
}
