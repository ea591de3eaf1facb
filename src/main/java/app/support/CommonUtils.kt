package app.support

import tokens.Token

/**
 * The built part of a merged class: the token that the app graph (AppComponent) hands the
 * app-config use case as its config source; the other members are in the not-built remainder
 * under src/pending/java.
 */
abstract class CommonUtils {

    companion object {

        @JvmField
        val ZERO_TOKEN: Token = Token(0)
    }
}
