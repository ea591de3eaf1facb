/*
 * Reports the running device's Android API level, read from Build.VERSION.SDK_INT.
 */
package app.ads3

import android.os.Build

object SdkVersionProvider2 : () -> Int {

    override fun invoke(): Int = Build.VERSION.SDK_INT
}
