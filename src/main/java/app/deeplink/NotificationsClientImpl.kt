/*
 * Persists the notification token, syncs it with the notifications service and forwards
 * notification events there. Public entry points log and launch work in this instance's own scope,
 * so they return at once; each result only passes through logResult. A token is always stored and
 * kept in registeredToken, but reaches the service only while loggedIn is true.
 */
package app.deeplink

import app.logging.AccessClientBase
import app.logging.LogSink
import app.platform.LoginStateObserver
import app.platform.NotificationManagerImpl
import app.platform.NotificationsServiceImpl
import app.platform.NotificationsStoreImpl
import app.result.Failure
import app.result.Success
import app.result.getOrDefault
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Stores the notification token, registers it with the service and reports notification events.
 */
internal class NotificationsClientImpl(
    private val notificationsStore: NotificationsStoreImpl,
    internal val notificationsService: NotificationsServiceImpl,
    private val notificationManager: NotificationManagerImpl,
    userStatusNotifier: LoginStateObserver,
    override val logger: LogSink,
    tag: String,
    override val coroutineContext: CoroutineContext
) : NotificationsApi, CoroutineScope, AccessClientBase {

    override val tag: String
        get() = "NotificationsClientImpl"

    /**
     * Last token handled by doRegisterNotificationToken, set even when persisting it failed; null
     * until then.
     */
    public var registeredToken: String? = null

    /**
     * Gates every service call for a token; while false, tokens are only stored and kept in
     * memory.
     */
    public var loggedIn: Boolean = false

    init {
        // Hooks the login-state observer up to this instance as soon as it is built.
        userStatusNotifier.setListener(CallbackAdapter(this))
    }

    public override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logWarning("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        // Fire-and-forget: the caller never sees whether the service accepted the event.
        launch { handleNotification(notificationEvent, jsonData) }
    }

    public override fun registerNotificationToken(notificationToken: String) {
        logWarning("registerNotificationToken(notificationToken=$notificationToken)")
        val parsed = NotificationToken
            .parseToken(notificationToken)
            .logResult()
        // A token that fails to parse ends here as null, so nothing is launched and only the
        // logged failure remains.
        val token: NotificationToken? = when (parsed) {
            is Success -> parsed.value
            is Failure -> null
        }
        token?.value?.let { value -> launch { doRegisterNotificationToken(token = value) } }
    }

    internal suspend fun registerStoredNotificationToken() {
        logWarning("registerStoredNotificationToken()")
        val stored = notificationsStore.readNotificationToken()
            .logResult()
        val token: NotificationToken? = when (stored) {
            is Success -> stored.value
            is Failure -> null
        }
        // Unlike registerNotificationToken, this runs in the caller's coroutine, so the caller
        // waits for the store write and any service call.
        token?.value?.let { value -> doRegisterNotificationToken(token = value) }
    }

    internal suspend fun handleNotification(notificationEvent: NotificationEvent, jsonData: String) {
        logWarning("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        notificationsService.notifyMessagingEvent(notificationEvent, jsonData)
            .logResult()
    }

    internal suspend fun doRegisterNotificationToken(token: String) {
        logWarning("doRegisterNotificationToken(token=${NotificationToken(token)})")
        notificationsStore
            .writeToken(NotificationToken(token))
            .logResult()
        registeredToken = token // Even if we fail to persist, keep it on memory.
        if (loggedIn) {
            // A failed check counts as disabled, so the token is revoked.
            val notificationsEnabled: Boolean = notificationManager.areNotificationsEnabled().getOrDefault(false)
            logWarning("notificationsEnabled=${notificationsEnabled}")
            // The if/else is an expression, so logResult applies to whichever Result the register
            // or revoke call returns.
            if (notificationsEnabled) {
                notificationsService.registerToken(NotificationToken(token))
            } else {
                notificationsService.revokeToken(NotificationToken(token))
            }.logResult()
        }
    }

    public companion object
}
