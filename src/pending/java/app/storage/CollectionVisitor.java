/*
 * Expands one multi-valued parameter into one delegate call per element, all written to the same
 * sink in order. A kind of 0 reads the value as an Iterable, and any other kind reads it as an
 * array through reflection. A null value adds nothing.
 */
package app.storage;

import handlers.ParamHandler;

import java.lang.reflect.Array;

public final class CollectionVisitor extends ParamHandler {

    /**
     * 0 selects Iterable handling, and every other value selects array handling.
     */
    public final int kind;
    public final ParamHandler delegate;

    public CollectionVisitor(ParamHandler typeAdapter, int kind) {
        super(5);
        this.kind = kind;
        this.delegate = typeAdapter;
    }

    @Override
    public final void apply(RequestParamsBuilder sink, Object value) {
        int kind = this.kind;
        ParamHandler delegate = this.delegate;
        switch (kind) {
            case 0: {
                // Applies the delegate to each element of an Iterable.
                Iterable iterable = (Iterable) value;
                // A value that is not an Iterable fails this branch's cast with
                // ClassCastException, while null elements still go to the delegate.
                if (iterable != null) {
                    for (Object item : iterable) {
                        delegate.apply(sink, item);
                    }
                }
                return;
            }
            default:
                // Applies the delegate to each element of an array.
                if (value != null) {
                    // Reflection accepts primitive arrays such as int[] and boxes each element
                    // through Array.get. A non-array value throws IllegalArgumentException.
                    int length = Array.getLength(value);
                    for (int index = 0; index < length; index++) {
                        delegate.apply(sink, Array.get(value, index));
                    }
                }
                return;
        }
    }
}
