package app.deeplink

/**
 * Lets a listener be told when a token is requested or refreshed.
 */
interface TokenRefreshCallbacks {
    interface Listener {
        fun onTokenRequested()
        fun onLogin()
    }

    fun setListener(listener: Listener)
}
