/*
 * Groups library songs under one genre name, with a cover object and a mutable song list. Identity
 * is the name, compared exactly.
 */
package com.code.domain.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The songs of one genre name of the library; genreArt is the cover of a song of that genre.
 */
public final class MediaGenre extends DisplayModel implements Serializable {

    /**
     * Must be non-null: equals and hashCode dereference it. The comparison is case-sensitive, so
     * "Rock" and "rock" are two genres.
     */
    private final String name;
    /**
     * getMediaList and getChildren return this same list, not a copy, so adding to the returned
     * list changes the genre's songs; setMediaList swaps the whole reference.
     */
    private ArrayList<MediaData> mediaList = new ArrayList<>();
    private Object genreArt;

    public MediaGenre(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final ArrayList<MediaData> getMediaList() {
        return mediaList;
    }

    public final void setMediaList(ArrayList<MediaData> mediaList) {
        this.mediaList = mediaList;
    }

    public final Object getGenreArt() {
        return genreArt;
    }

    public final void setGenreArt(Object genreArt) {
        this.genreArt = genreArt;
    }

    @Override
    public String getDisplayTitle() {
        return name;
    }

    @Override
    public Object getThumbnail() {
        return genreArt;
    }

    @Override
    public List<?> getChildren() {
        return mediaList;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof MediaGenre) && name.equals(((MediaGenre) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
