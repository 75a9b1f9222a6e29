package app.social3

/**
 * The fields of a social event's payload: who it is about and when it happened.
 */
data class NrtsEventData(
    val targetTopic: String,
    val targetPlayerId: String,
    val playerId: String,
    val updatedAt: Long,
)
