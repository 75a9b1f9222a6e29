package app.player

/**
 * What the social web page asks of the screen that shows it.
 */
interface SocialNavigator {
    fun reload()

    fun finish()

    fun openUrl(url: String, enableBackPress: Boolean)

    fun refresh()
}
