/*
 * Read-only ListIterator over indexes 0 to size-1, with elements supplied by a subclass through
 * getElement. A cursor between elements moves forward on next and back on previous; add and set
 * always throw UnsupportedOperationException.
 */
package app.signals;

import app.support.Checks;

import com.google.android.gms.internal.ads.cz0;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends cz0 implements ListIterator {
    public final int size;
    /**
     * next reads index cursor and then advances, while previous decrements first and then reads,
     * so alternating the two returns the same element.
     */
    public int cursor;

    public final void unsupportedAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void unsupportedSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    public abstract Object getElement(int i);

    public final void add(Object obj) {
        unsupportedAdd(obj);
        throw null;
    }

    public final void set(Object obj) {
        unsupportedSet(obj);
        throw null;
    }

    public IndexedListIterator(int size, int position) {
        super(2);
        // position may equal size, which starts past the last element; e.g. size 3 accepts 0 to 3
        // and rejects -1 or 4.
        if (position >= 0 && position <= size) {
            this.size = size;
            this.cursor = position;
            return;
        }
        throw new IndexOutOfBoundsException(Checks.positionIndexMessage(position, size, "index"));
    }

    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    public final Object next() {
        if (hasNext()) {
            return getElement(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.cursor;
    }

    public final Object previous() {
        if (hasPrevious()) {
            return getElement(--this.cursor);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        return this.cursor - 1;
    }
}
