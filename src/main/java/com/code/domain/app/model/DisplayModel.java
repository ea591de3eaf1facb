package com.code.domain.app.model;

import java.util.List;
import java.util.Objects;

import diff.DiffItem;

/**
 * Base of the models shown in the list rows: a title, a subtitle, a description, an extra text
 * and a thumbnail (a url, a file path or an AudioEmbeddedCover). Every value is null unless a
 * subclass gives one.
 */
public abstract class DisplayModel implements DiffItem {

    public String getDisplayTitle() {
        return null;
    }

    public String getDisplaySubtitle() {
        return null;
    }

    public String getDisplayDescription() {
        return null;
    }

    public String getDisplayExtra() {
        return null;
    }

    public Object getThumbnail() {
        return null;
    }

    /**
     * The items grouped under this one (the songs of an album, artist, genre or folder); null for
     * a single item.
     */
    public List<?> getChildren() {
        return null;
    }

    /**
     * The key is the object itself, so key matching follows equals.
     */
    @Override
    public Object getKey() {
        // Subclasses that define equals by id, album id, name or path keep one row across edits of
        // the other values.
        return this;
    }

    /**
     * Compares what a row shows: title, subtitle, description, extra text and thumbnail.
     */
    @Override
    public boolean isDiffContents(Object that) {
        // An object of another kind always counts as changed, so its row is redrawn.
        if (!(that instanceof DisplayModel)) {
            return true;
        }
        DisplayModel other = (DisplayModel) that;
        // Thumbnails compare by equals, so an AudioEmbeddedCover with a new modifiedAt counts as a
        // change.
        return !Objects.equals(getDisplayTitle(), other.getDisplayTitle())
                || !Objects.equals(getDisplaySubtitle(), other.getDisplaySubtitle())
                || !Objects.equals(getDisplayDescription(), other.getDisplayDescription())
                || !Objects.equals(getDisplayExtra(), other.getDisplayExtra())
                || !Objects.equals(getThumbnail(), other.getThumbnail());
    }
}
