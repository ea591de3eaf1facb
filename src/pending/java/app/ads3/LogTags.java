/*
 * Holds a log tag equal to TagOwner's simple class name.
 */
package app.ads3;

public abstract class LogTags {
    public static final String TAG = TagOwner.class.getSimpleName();
}
