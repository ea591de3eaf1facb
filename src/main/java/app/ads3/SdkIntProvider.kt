/*
 * Returns Build.VERSION.SDK_INT, the device's API level, as an untyped value on every call.
 */
package app.ads3

import android.os.Build

object SdkIntProvider : () -> Any {
    override fun invoke(): Any = Build.VERSION.SDK_INT
}
