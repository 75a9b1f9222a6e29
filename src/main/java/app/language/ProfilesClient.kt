/*
 * Serves the profiles API from a platform session and a remote profile service. getCurrentProfile
 * answers synchronously from the session's user agent, while the other three methods launch a
 * coroutine in this client's own context, call the service, pass the response through logResult
 * and hand it to the callback on the main dispatcher. Each public method first logs its call
 * through logWarning. setPreferredLanguage also copies a successful language into the user agent,
 * so later getCurrentProfile calls see it.
 */
package app.language

import app.jallenor.Clock
import app.logging.AccessClientBase
import app.logging.LogSink
import app.result.Failure
import app.result.NetResult
import app.logging.ResultLogger
import app.result.Success
import app.result.getOrThrow
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilesClient(
    private val profileStore: PlatformSession,
    private val profileService: ProfileServiceImpl,
    logger: LogSink,
    // Accepted but not used; the log tag is fixed.
    tag: String,
    override val coroutineContext: CoroutineContext,
) : ProfilesApi, CoroutineScope, AccessClientBase {

    override val tag: String
        get() = "ProfilesClientImpl"

    override val logger: LogSink = logger

    /**
     * The checks run in order: an unready platform gives -2, a current profile with no pending
     * profile gate or menu gives the profile, and every other case gives -3, including a profile
     * that exists while the gate should show.
     */
    override fun getCurrentProfile(): NetflixResult<LegacyProfile> {
        logWarning("getCurrentProfile()")
        val userAgentProfile: UserProfile? = profileStore.userAgent.currentProfile
        val sessionId: String? = profileStore.gameSession.getCurrentSessionId()
        // Generated on every call but read only by the failure event below.
        val transactionId: String = UUID.randomUUID().toString()
        val result: NetflixResult<LegacyProfile> = when {
            !profileStore.platform.isReady -> {
                profileStore.logDebug("getCurrentProfile() returned platform not initialized")
                NetflixResult.withError(-2, "Platform not initialized")
            }
            // The returned profile's sync context bundles the player id and access token with the
            // session's logger, game session, config agent and the shared clock.
            userAgentProfile != null && !profileStore.userAgent.shouldShowProfileGateOrMenu() ->
                NetflixResult.withData(LegacyProfile(
                    id = userAgentProfile.ucid,
                    userHandle = userAgentProfile.getFullHandle(),
                    preferredLanguage = userAgentProfile.getGamePreferredLanguage(),
                    syncContext = SyncContext(
                        playerId = userAgentProfile.gamerProfileId,
                        accessToken = userAgentProfile.gamerAccessToken,
                        clLogger = profileStore.clLogger,
                        gameSession = profileStore.gameSession,
                        configAgent = profileStore.configAgent,
                        clock = Clock.instance
                    )
                ))
            else -> {
                profileStore.logDebug("getCurrentProfile() No profile was selected")
                NetflixResult.withError(-3, "No profile was selected")
            }
        }
        // Only failures emit a CurrentProfileGetError event, tagged with this call's fresh
        // transaction id and session id.
        val error = result.error
        if (error != null) {
            Logger.INSTANCE.logEvent(
                CurrentProfileGetError(
                    1L,
                    null,
                    transactionId,
                    ErrorType.profile,
                    ErrorDetails(
                        error.message,
                        ErrorCodes.getErrorString(error.code),
                        false,
                        null,
                        null
                    ),
                    sessionId
                )
            )
        }
        // The value returned by logResult is what the caller receives.
        return logResult(result)
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        logWarning("getProfiles(playerIds=$playerIds, callback=$callback)")
        val parsedIds = playerIds.map { PlayerId.parse(it) }
        // Combine the parsed ids into one result; the first failure in the list wins.
        val initial: NetResult<List<PlayerId>> = Success(emptyList())
        // foldRight walks from the end, so for ids [a, x, y] where x and y fail, y's failure is
        // replaced by x's, and a cannot turn it back into success. Successful ids keep their input
        // order, and an empty list stays Success(emptyList()).
        val combined = parsedIds.foldRight(initial) { parsed, acc ->
            when (parsed) {
                is Success -> when (acc) {
                    is Success -> Success(listOf(parsed.value) + acc.value)
                    is Failure -> Failure(acc.error)
                }
                is Failure -> Failure(parsed.error)
            }
        }
        // Duplicate ids collapse here, so the service is asked about each id once.
        val playerIdSet = combined.getOrThrow().toSet()
        // The method returns at once, and the result arrives only through the callback.
        launch {
            val response = logResult(profileService.getPlayerIdentities(playerIdSet))
            withContext(Dispatchers.Main) {
                callback.onResult(response)
            }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
        logWarning("setPreferredLanguage(preferredLanguage=$preferredLanguage")
        launch {
            val response: NetflixResult<String> = logResult(profileService.setPreferredLanguage(preferredLanguage))
            // The user agent is updated only when the response carries data, and this happens
            // before the callback runs.
            response.data
                ?.let { profileStore.userAgent.setPreferredLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(response)
            }
        }
    }

    /**
     * Unlike setPreferredLanguage, the response here is not written back to the user agent.
     */
    override fun resetPreferredLanguage(callback: Callback<String>) {
        logWarning("resetPreferredLanguage")
        launch {
            val response = logResult(profileService.resetPreferredLanguage())
            withContext(Dispatchers.Main) {
                callback.onResult(response)
            }
        }
    }
}
