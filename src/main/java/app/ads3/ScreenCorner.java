/*
 * Four screen corners, each with index 0 to 3 in declaration order.
 */
package app.ads3;

public enum ScreenCorner {
    TOP_LEFT(0x0),TOP_RIGHT(0x1),BOTTOM_LEFT(0x2),BOTTOM_RIGHT(0x3);

    public final int index;

    ScreenCorner(final int index) {
        this.index = index;
    }
}
