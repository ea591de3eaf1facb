package app.ads3

import java.net.URL

/**
 * Constructor reference to [URL] taking a string.
 */
object UrlConstructor : Function1<String, URL> {
    /**
     * Throws MalformedURLException when the string is not a valid URL.
     */
    override fun invoke(url: String): URL = URL(url)
}
