package app.agent

/** Hands each call of the socket on to every listener registered with it. */
class ListenerBroadcaster : SocketListener {
    val listeners: MutableList<SocketListener> = ArrayList()

    private fun each(): List<SocketListener> = synchronized(listeners) { listeners.toList() }

    override fun onClose() = each().forEach { it.onClose() }

    override fun onEvent(state: SessionTracker) = each().forEach { it.onEvent(state) }

    override fun handles(message: String) = each().forEach { it.handles(message) }

    override fun shouldStayConnected(): Boolean = each().any { it.shouldStayConnected() }
}
