package app.controller

/**
 * The logging session that the game session agent started (store), and whether the stored user and
 * device ids were there to start it (service).
 */
object PrimaryAccessLogger {
    @JvmField
    var store: Any? = null

    @JvmField
    var service: Boolean = false
}
