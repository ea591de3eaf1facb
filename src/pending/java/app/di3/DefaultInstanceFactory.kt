/*
 * Zero-argument function object that builds a new DefaultInstance on every call.
 */
package app.di3

import kotlin.jvm.internal.Lambda

object DefaultInstanceFactory: Lambda<DefaultInstance>(0), () -> DefaultInstance {

    override fun invoke(): DefaultInstance {

        return DefaultInstance()
    }

}
