/*
 * Holds an AndroidComponent together with an int index, both final.
 */
package app.util;

public final class ListenerIndex {
    public final AndroidComponent source;
    public final int index;

    public ListenerIndex(AndroidComponent androidComponent, int index) {
        this.source = androidComponent;
        this.index = index;
    }
}
