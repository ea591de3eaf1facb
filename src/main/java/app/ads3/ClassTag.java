/*
 * Holds the class's own simple name as a per-instance string tag.
 */
package app.ads3;

public final class ClassTag {
    public final String tag = ClassTag.class.getSimpleName();
}
