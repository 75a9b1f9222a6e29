package app.platform

import app.deeplink.NotificationToken
import app.result.NetResult
import kotlinx.coroutines.CoroutineScope

/** Suspend block that calls registerToken on the service. */
internal class RegisterPushConsentLambda(
    private val outer: NotificationsServiceImpl,
    private val tag: String,
) {
    /**
     * The result is exactly what registerToken returns for the tag given at construction.
     */
    suspend fun invoke(scope: CoroutineScope): NetResult<Unit> = outer.registerToken(NotificationToken(tag))
}
