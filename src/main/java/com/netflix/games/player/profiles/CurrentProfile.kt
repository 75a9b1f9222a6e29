package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * A description of the current profile.
 * This is a subclass of [Profile] that adds information
 * only available for the current profile.
 */
abstract class CurrentProfile(
    id: String,
    handle: String?,
    /**
     * Preferred language for the current player
     */
    val preferredLanguage: String?,
) : Profile(id, handle) {

    /**
     * The legacy profile id for this user.
     */
    abstract fun getLegacyGamerProfileId(): NetflixResult<String>

    /**
     * The legacy access token for this session.
     */
    abstract fun getLegacyGamerAccessToken(): NetflixResult<String>
}
