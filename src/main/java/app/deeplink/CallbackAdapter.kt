package app.deeplink

import kotlinx.coroutines.launch

class CallbackAdapter(
    private val tokenSource: NotificationsClientImpl
) : TokenRefreshCallbacks.Listener {
    /**
     * Sends the current token only when one exists; a null token sends nothing.
     */
    override fun onTokenRequested(): Unit = tokenSource.run {
        launch {
            token?.let { token ->
                NotificationToken(token).let { notificationToken ->
                    logResult(notificationService.sendNotificationToken(token))
                }
            }
        }
    }

    override fun onTokenRefresh(): Unit = tokenSource.run {
        // Set before launching, so the flag holds even before the coroutine runs.
        refreshPending = true
        launch {
            token.let { token ->
                if (token == null) {
                    requestToken()
                } else {
                    NotificationToken(token).let { notificationToken ->
                        storeToken(token)
                    }
                }
            }
        }
    }
}
