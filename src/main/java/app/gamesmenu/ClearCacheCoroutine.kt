/*
 * Empties the controller's plugin list while holding the controller's mutex.
 */
package app.gamesmenu

import kotlinx.coroutines.sync.withLock

class ClearCacheCoroutine(
    private val owner: GamesMenuController,
) {
    suspend fun run() {
        owner.mutex.withLock {
            owner.pluginList.clear()
        }
    }
}
