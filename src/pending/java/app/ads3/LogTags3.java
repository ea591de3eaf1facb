/*
 * Exposes TagSource's simple class name as a shared constant.
 */
package app.ads3;

public abstract class LogTags3 {
  public static final String TAG = TagSource.class.getSimpleName();
}
