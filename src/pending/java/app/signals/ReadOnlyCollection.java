/*
 * Base for immutable collections: every mutator throws UnsupportedOperationException, and array
 * conversion rests on the subclass's copyInto, with a fast path for subclasses that expose a
 * backing array range.
 */
package app.signals;

import collect.SpliteratorFactory;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final Spliterator spliterator() {
        return SpliteratorFactory.of(this);
    }

    public final Object[] toArray(Object[] objArr) {
        // null check
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        // Target too small: copy the backing range straight out of internalArray when there is
        // one, otherwise allocate an array of the same component type with exactly size() slots;
        // e.g. toArray() with the empty array gets a fresh array of size().
        if (length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                return Arrays.copyOfRange(internal, getStartIndex(), getEndIndex(), objArr.getClass());
            }
            // Truncating to zero first means the enlarged copy starts all null instead of carrying
            // the caller's elements.
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // A larger array gets null right after the last element, as the Collection toArray
            // contract requires.
            objArr[size] = null;
        }
        copyInto(objArr);
        return objArr;
    }

    abstract int copyInto(Object[] objArr);

    Object[] internalArray() {
        return null;
    }

    /**
     * Only reached when internalArray returns non-null, so a subclass exposing a backing array
     * must override both bounds.
     */
    int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
