/*
 * Singleton registry on RegistryBase that exposes one property reference, built from its own
 * class, and a default AdSchedule.
 */
package app.registry2

import ap.CastSessionProxy
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.y_2
import vn.AdSchedule
import wq.RegistryBase

object PropertyRegistry : RegistryBase() {
    // Property references declared by this registry
    val properties: Array<CastSessionProxy> = arrayOf(m_2(y_2.a(PropertyRegistry::class.java)))

    /**
     * Assigned once, when the object is first initialized.
     */
    val defaultHolder: AdSchedule = AdSchedule.DEFAULT
}
