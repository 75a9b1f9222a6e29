package app.player

/**
 * What the game tells the social web page once its bridge is ready: its icon and what it can do.
 */
data class InitConfig(val appIcon: String, val capabilities: List<Capability>)

/** What the game can do for the social web page. */
enum class Capability {
    CAN_OPEN_URLS
}
