/*
 * Runs the manager's queued requests while holding its mutex, one holder at a time.
 */
package app.language

import kotlinx.coroutines.sync.withLock

class MutexLockedAction(
    private val manager: LanguageSyncManager
) {
    suspend operator fun invoke() {
        manager.mutex.withLock {
            manager.processQueuedRequests()
        }
    }
}
