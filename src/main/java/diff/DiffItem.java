package diff;

/**
 * A list item that DiffUtil callbacks can match by key and compare by shown contents.
 */
public interface DiffItem {

    /**
     * The identity of the item: two items with equal keys are the same row.
     */
    Object getKey();

    /**
     * True when the shown contents differ from that item's.
     */
    boolean isDiffContents(Object that);
}
