/*
 * Session target that takes every command through d, together with its arguments.
 */
package android.support.v4.media.session;

import android.os.Bundle;

public abstract class g0_2 implements y_2 {
  public abstract void d(int what, int arg1, int arg2, Object value, Bundle extras);
}
