package app.player

/**
 * Told when the social web page's bridge is ready and when the page fails for good.
 */
interface SocialBridgeListener {
    fun onReady()

    fun onClose()
}
