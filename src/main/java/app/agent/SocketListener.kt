package app.agent

/** Told by [ReconnectingSocket] of its session and of each message it receives. */
interface SocketListener {
    fun onClose()

    fun onEvent(state: SessionTracker)

    fun handles(message: String)

    /** Whether the socket stays connected while the game is in the background. */
    fun shouldStayConnected(): Boolean
}
