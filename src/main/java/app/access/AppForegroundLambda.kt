/*
 * Suspend function object that, when invoked, asks its access service to check access for
 * "app_foregrounded".
 */
package app.access

import kotlinx.coroutines.CoroutineScope

internal class AppForegroundLambda(private val service: AccessServiceImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.checkAccess("app_foregrounded")
    }
}
