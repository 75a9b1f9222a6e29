package playerdb

/**
 * Why a player is suggested to the current profile.
 */
enum class PlayerEvidence {
    NONE,
    SAME_ACCOUNT,
}

/** The evidence, under the name that the suggested player's hint reads. */
typealias AccountLink = PlayerEvidence
