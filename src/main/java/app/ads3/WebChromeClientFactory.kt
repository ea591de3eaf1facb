/*
 * Each call returns a new default WebChromeClient, and the view passed in is not used.
 */
package app.ads3

import android.view.View
import android.webkit.WebChromeClient

object WebChromeClientFactory : (View) -> Any? {
    override fun invoke(header: View): Any? {
        val webChromeClient = WebChromeClient()
        return webChromeClient
    }
}
