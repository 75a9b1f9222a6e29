package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/**
 * The entry point to the Netflix Games Profiles component.
 *
 * The Profiles component handles all access to metadata about profiles, including the current one.
 */
interface ProfilesApi {
    /**
     * Set the preferred language for the current player
     */
    fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>)

    /**
     * Resets the preferred language to default for the current player
     */
    fun resetPreferredLanguage(callback: Callback<String>)

    /**
     * Synchronously get the current profile for the current user.
     *
     * @return A [NetflixResult] that contains a [CurrentProfile] for the current user
     */
    fun getCurrentProfile(): NetflixResult<CurrentProfile>

    /**
     * Get the [ProfileResult]s that correspond to [playerIds].
     *
     * @param callback A [Callback] that, if it succeeds, will accept a [Map] that associates [playerIds] with
     *           [ProfileResult].
     * @param playerIds The profiles to fetch (see [Profile.playerId])
     */
    fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>)
}
