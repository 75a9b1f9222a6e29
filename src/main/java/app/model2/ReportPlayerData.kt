package app.model2

/**
 * What the player chose in the report sheet for [playerId].
 */
data class ReportPlayerData(
    val playerId: String,
    val inGameHarassment: Boolean,
    val inappropriateHandle: Boolean,
    val additionalInfo: String,
)
