package app.language

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.CurrentProfile

/**
 * The current profile that getCurrentProfile hands to the game, with its legacy gamer id and token.
 */
class LegacyProfile(
    id: String,
    userHandle: String?,
    preferredLanguage: String?,
    private val syncContext: SyncContext,
) : CurrentProfile(id, userHandle, preferredLanguage) {
    override fun getLegacyGamerProfileId(): NetflixResult<String> =
        syncContext.playerId?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-3, "No gamer profile id")

    override fun getLegacyGamerAccessToken(): NetflixResult<String> =
        syncContext.accessToken?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-3, "No gamer access token")
}
