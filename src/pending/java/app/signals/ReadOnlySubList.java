/*
 * View of a window in a parent ReadOnlyList: offset and length pick the range, reads shift indexes
 * by offset, and array bounds and the backing array come from the parent.
 */
package app.signals;

import app.support.Checks;

public final class ReadOnlySubList extends ReadOnlyList {
    public final transient int length;
    public final ReadOnlyList parentList;
    public final transient int offset;

    public ReadOnlySubList(ReadOnlyList immutableList, int i, int i2) {
        this.parentList = immutableList;
        this.offset = i;
        this.length = i2;
    }

    public final int getStartIndex() {
        return this.parentList.getStartIndex() + this.offset;
    }

    public final int getEndIndex() {
        // End is start plus length; e.g. parent start 2, offset 3 and length 4 give the range 5 up
        // to 9.
        return this.parentList.getStartIndex() + this.offset + this.length;
    }

    public final int size() {
        return this.length;
    }

    /**
     * Nested sublists collapse onto the parent with summed offsets instead of stacking views.
     */
    public final ReadOnlyList subList(int i, int i2) {
        Checks.checkBoundsIndex(i, i2, this.length);
        ReadOnlyList immutableList = this.parentList;
        int i3 = this.offset;
        return immutableList.subList(i + i3, i2 + i3);
    }

    public final Object get(int i) {
        Checks.checkElementIndex(i, this.length);
        return this.parentList.get(i + this.offset);
    }

    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }
}
