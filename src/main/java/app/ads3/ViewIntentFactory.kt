/*
 * Each call returns a new Intent for the standard view action, with no data set.
 */
package app.ads3

import android.content.Intent

object ViewIntentFactory : () -> Any? {
    override fun invoke(): Any? {
        val viewIntent = Intent("android.intent.action.VIEW")
        return viewIntent
    }
}
