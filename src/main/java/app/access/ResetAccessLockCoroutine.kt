/*
 * Runs the service's initPlatform while holding its checkMutex, so it never overlaps other holders
 * of that lock.
 */
package app.access

import kotlinx.coroutines.sync.withLock

internal class ResetAccessLockCoroutine(
    private val accessService: AccessServiceImpl,
) {
    suspend operator fun invoke() {
        accessService.checkMutex.withLock {
            accessService.initPlatform()
        }
    }
}
