/*
 * TAG is ViewConfig's simple class name, computed once at class load.
 */
package app.ads3;

public abstract class AdTags {
    public static final String TAG = ViewConfig.class.getSimpleName();
}
