package com.netflix.games.player.profiles

import com.netflix.games.Error

/**
 * A profile or error present in results asking for a list of [Profile]s.
 */
data class ProfileResult(
    /**
     * The fetched profile.
     */
    val profile: Profile?,
    /**
     * The error represented by this result.
     */
    val error: Error?
)
