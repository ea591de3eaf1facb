/*
 * Passes its items and the given updater to ActivityUtils.runMigrations, along with
 * MigrationInitializer's companion.
 */
package app.viewcallbacks

import helpers.ActivityUtils
import migration.MigrationInitializer

class UpdateDataLambda(
    val items: List<*>
) : suspend (DataStoreUpdater) -> Unit {
    override suspend fun invoke(updater: DataStoreUpdater) {
        ActivityUtils.runMigrations(MigrationInitializer.Companion, items, updater)
    }
}
