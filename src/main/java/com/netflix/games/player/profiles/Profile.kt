package com.netflix.games.player.profiles

/**
 * A profile.
 *
 * Identified by [playerId], with an optional human-readable [handle].
 */
open class Profile(
    /**
     * The ID of the player.
     */
    val playerId: String,

    /**
     * A human-readable handle for the profile.
     *
     * This may be null if no handle is available for the profile.
     */
    val handle: String?,
) {
    /**
     * Only playerId and handle count, so a CurrentProfile equals a plain Profile with the same two
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false

        if (playerId != other.playerId) return false
        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerId.hashCode()
        // A null handle hashes as 0.
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

}
