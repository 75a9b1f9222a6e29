package app.agent

/** The socket that [UserStateListener] drives, set by [ConfigurableAgent.attach]. */
object ManagerHolder {
    @JvmField
    var current: ReconnectingSocket? = null
}
