/*
 * Immutable position value that carries a count and a selection flag but compares and hashes by
 * index alone, so keys at the same index are equal whatever their count or selected values.
 */
package app.cast.ui;

/** Value whose equality and hash code use only {@link #index}. */
public final class PositionKey {
    public final int index;
    public final int count;
    public final boolean selected;

    public PositionKey(int index, int count, boolean selected) {
        this.index = index;
        this.count = count;
        this.selected = selected;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PositionKey)) {
            return false;
        }
        PositionKey that = (PositionKey) o;
        return this.index == that.index;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so index 7 hashes to 7, and keys that are
        // equal by index always share a hash.
        return Integer.valueOf(index).hashCode();
    }
}
