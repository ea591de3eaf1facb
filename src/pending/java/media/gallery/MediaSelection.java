/*
 * Keeps an initially empty, mutable list of items and declares no methods.
 */
package media.gallery;

import java.util.ArrayList;

public final class MediaSelection implements ActionHost {
    public final ArrayList items = new ArrayList();
}
