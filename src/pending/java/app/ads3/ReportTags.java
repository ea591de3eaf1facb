/*
 * TAG is RedirectResolver's simple class name, fixed at class load.
 */
package app.ads3;

public abstract class ReportTags {
    public static final String TAG = RedirectResolver.class.getSimpleName();
}
