package app.ads3

import android.os.Build

/**
 * Supplies the device's SDK level.
 */
object ApiLevelProvider2 : Function0<Int> {
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
