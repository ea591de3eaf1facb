package app.ads3

import android.os.Build

/**
 * Supplies the device's SDK level.
 */
object SdkVersionProvider : Function0<Int> {
    /**
     * Read on every call, so the value is never cached here.
     */
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
