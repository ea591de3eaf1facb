/*
 * Iterates a ReadOnlyList by index, reading each element through the list's get.
 */
package app.signals;

public final class ListIndexIterator extends IndexedListIterator {
    public final ReadOnlyList list;

    public ListIndexIterator(ReadOnlyList list2, int i) {
        super(list2.size(), i);
        this.list = list2;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }
}
