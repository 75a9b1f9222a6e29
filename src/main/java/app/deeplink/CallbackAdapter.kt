/*
 * Re-sends the notification token through the owning client when the user logs in or out, running
 * each registration as a coroutine launched from that client.
 */
package app.deeplink

import kotlinx.coroutines.launch

internal class CallbackAdapter(
    private val tokenSource: NotificationsClientImpl
) : TokenRefreshCallbacks.Listener {
    override fun onLogout(): Unit = tokenSource.run {
        launch {
            registeredToken?.let { token ->
                NotificationToken(token).let { notificationToken ->
                    notificationsService.registerToken(notificationToken).logResult()
                }
            }
        }
    }

    override fun onLogin(): Unit = tokenSource.run {
        // This is set before the coroutine is launched, so the flag is already true when the
        // registration below runs.
        loggedIn = true
        launch {
            registeredToken.let { token ->
                if (token == null) {
                    registerStoredNotificationToken()
                } else {
                    NotificationToken(token).let { notificationToken ->
                        doRegisterNotificationToken(token)
                    }
                }
            }
        }
    }
}
