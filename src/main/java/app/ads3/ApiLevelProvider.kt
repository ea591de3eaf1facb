/*
 * Supplies the running device's API level from Build.VERSION.SDK_INT, boxed as Any.
 */
package app.ads3

import android.os.Build

object ApiLevelProvider : () -> Any {
    override fun invoke(): Any = Build.VERSION.SDK_INT
}
