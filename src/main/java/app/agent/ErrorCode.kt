package app.agent

/** The states of the socket's session ([SessionTracker.state]). */
enum class ErrorCode { IDLE, CONNECTING, CONNECTED, CLOSED, FAILED, DISCONNECTED }
