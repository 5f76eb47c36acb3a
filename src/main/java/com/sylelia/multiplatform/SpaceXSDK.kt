/*
 * Puts a local launch cache and a remote API behind one suspend call that reads the database first
 * and refills it from the network when needed. Each instance creates its database and API once and
 * reuses them for every call.
 */
package com.sylelia.multiplatform

import com.sylelia.multiplatform.database.RocketLaunch
import com.sylelia.multiplatform.network.SpaceXApi
import com.sylelia.multiplatform.shared.cache.Database
import com.sylelia.multiplatform.shared.cache.DatabaseDriverFactory

class SpaceXSDK (databaseDriverFactory: DatabaseDriverFactory) {
    private val database = Database(databaseDriverFactory)
    private val api = SpaceXApi()

    // Serves cached launches unless the cache is empty or a reload is forced.
    @Throws(Exception::class)
    suspend fun getLaunches(forceReload: Boolean): List<RocketLaunch> {
        // The cache is read even on a forced reload, so a failing read throws before any network
        // request is made.
        val cachedLaunches = database.getAllLaunches()
        return if (cachedLaunches.isNotEmpty() && !forceReload) {
            cachedLaunches
        } else {
            // If the network fetch throws, the clear and insert below never run, so the previous
            // cache stays in place.
            api.getAllLaunches().also {
                database.clearDatabase()
                database.createLaunches(it)
            }
        }
    }
}
