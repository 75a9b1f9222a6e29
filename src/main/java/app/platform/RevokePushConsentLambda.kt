package app.platform

import app.deeplink.NotificationToken
import app.result.NetResult
import kotlinx.coroutines.CoroutineScope

/** Suspend block that calls revokeToken on the service. */
internal class RevokePushConsentLambda(
    private val outer: NotificationsServiceImpl,
    private val tag: String,
) {
    /**
     * The result is exactly what revokeToken returns for the tag given at construction.
     */
    suspend fun invoke(scope: CoroutineScope): NetResult<Unit> = outer.revokeToken(NotificationToken(tag))
}
