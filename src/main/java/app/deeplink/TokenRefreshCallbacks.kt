package app.deeplink

/**
 * Lets a listener be told when the user logs in or out.
 */
interface TokenRefreshCallbacks {
    interface Listener {
        fun onLogout()
        fun onLogin()
    }

    fun setListener(listener: Listener)
}
