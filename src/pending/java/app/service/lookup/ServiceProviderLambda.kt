/*
 * Fetches a service by casting the shared base component to AppDependencies, which throws on other
 * types.
 */
package app.service.lookup

import app.ads3.AppContextHolder
import app.ads3.AppDependencies

private val ServiceProviderLambda: () -> Any? = {
            val baseBox = AppContextHolder.baseComponent
            val deps = baseBox as AppDependencies
            deps.provideService()
        }
