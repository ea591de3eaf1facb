/*
 * When invoked, installs a process-wide default CookieManager that accepts cookies only from the
 * original server.
 */
package app.ads3

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

object CookieSetup : () -> Any? {
    override fun invoke(): Any? {
        val cm = CookieManager()
        cm.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        CookieHandler.setDefault(cm)
        return Unit
    }
}
