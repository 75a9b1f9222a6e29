package nrts

/**
 * Whether the real-time channel is up.
 */
sealed interface ConnectionStatus

object Connected : ConnectionStatus

object Disconnected : ConnectionStatus
