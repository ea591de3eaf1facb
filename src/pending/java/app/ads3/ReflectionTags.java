/*
 * Keeps AdCompletionTracker's simple class name in a constant computed once when this class
 * initializes.
 */
package app.ads3;

public abstract class ReflectionTags {
    public static final String className = AdCompletionTracker.class.getSimpleName();
}
