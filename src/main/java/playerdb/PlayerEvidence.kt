package playerdb

/**
 * Why a player is suggested to the current profile.
 */
enum class PlayerEvidence {
    NONE,
    SAME_ACCOUNT,
}
