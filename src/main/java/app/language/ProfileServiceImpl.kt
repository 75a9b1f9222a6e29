/*
 * Sets and resets the preferred language of the current profile and looks up player identities,
 * logging a start event and an end event with the game session id around each request. Set and
 * reset send their request through the two request helpers; when a request fails with code -7, the
 * change is queued in languageSyncManager, both in memory through pendingMutation and in stored
 * preferences, and success is returned to the caller. languageSyncManager receives those same
 * helpers as function references, and init registers a network callback that holds this instance,
 * so a queued change can be sent again later. Errors use fixed codes: -2 for IllegalStateException
 * or a platform that is not ready, -1 for any other exception, and -3 when no profile guid exists.
 */
package app.language

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import autohandle.PlatformWrapper
import alrenex.ZenvaDexDefaults
import app.controller.GameSessionPlugin
import app.result.SdkLogger
import app.handle.PublicUsersRequest
import app.handle.ResetPreferredLanguageRequest
import app.handle.SetPreferredLanguageRequest
import app.logging.AccessClient
import app.logging.LogSink
import app.logging.ResultLogger
import app.telemetry.ProfileEventLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ContextPreferences
import java.util.UUID

class ProfileServiceImpl(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val gameSessionAgent: GameSessionPlugin,
    clLogger: PlatformWrapper,
    logger: SdkLogger,
    tag: String,
) : ProfileServiceApi, AccessClient {
    /**
     * This fixed string is the tag, because the property does not read the constructor's tag
     * parameter.
     */
    override val tag: String
        get() = "ProfileServiceImpl"

    override val logger: LogSink = logger

    private val eventLogger: ProfileEventLogger = ProfileEventLogger(clLogger)

    /**
     * The helpers are passed as references so that queued changes replayed by the manager go
     * through the same exception-to-result conversion as direct calls.
     */
    internal val languageSyncManager: LanguageSyncManager =
        LanguageSyncManager(
            contextPreferences = ContextPreferences(userAgent.clientContext.context),
            userAgent = userAgent,
            ::requestPreferredLanguage,
            ::requestPreferredLanguageReset,
        )

    /**
     * The callback is limited to networks with internet capability and receives this instance,
     * which gives it access to languageSyncManager.
     */
    init {
        val connectivityManager =
            userAgent.clientContext
                .context
                .getSystemService(ConnectivityManager::class.java)
                as ConnectivityManager

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            NetworkAvailabilityCallback(this),
        )
    }

    /**
     * Exceptions are turned into error results rather than rethrown: an IllegalStateException
     * becomes code -2 and any other exception becomes -1. Both keep the exception message and are
     * logged first.
     */
    fun <T> toErrorResult(e: Exception): NetflixResult<T> {
        ResultLogger.logInfo(this, "Failed ${e.message}")
        return if (e is IllegalStateException) {
            NetflixResult.withError(-2, e.message)
        } else {
            NetflixResult.withError(-1, e.message)
        }
    }

    /**
     * Each call gets a fresh random guid, and the Set, SetCached and SetEnd events all carry it so
     * they can be matched together. The session id is read again before each event.
     */
    suspend fun setPreferredLanguage(language: String): NetflixResult<String> {
        val guid = UUID.randomUUID().toString()
        val startTime = SystemClock.elapsedRealtime()
        val sessionId = gameSessionAgent.getCurrentSessionId()
        Logger.INSTANCE.logEvent(PreferredLanguageSet(language, guid, sessionId))
        // A stored mutation for this profile is dropped before sending, so an older queued change
        // cannot be replayed over this newer one.
        userAgent.currentProfileGuid?.let { languageSyncManager.removeStoredMutation(it) }
        var result = requestPreferredLanguage(language)
        // Store language for later API call
        var isCached = false
        // Only code -7 leads to queuing. getPlayerIdentities maps that code to a network error;
        // any other error is returned unchanged and nothing is queued.
        if (result.error?.code == -7) {
            userAgent.currentProfileGuid?.let { profileGuid ->
                QueuedRequest(language = language, profileGuid = profileGuid).also {
                    languageSyncManager.pendingMutation.set(it)
                    languageSyncManager.storeMutation(it)
                }
                val cachedSessionId = gameSessionAgent.getCurrentSessionId()
                Logger.INSTANCE.logEvent(
                    PreferredLanguageSetCached(
                        language,
                        guid,
                        cachedSessionId,
                    ),
                )
                isCached = true
                // The caller sees success carrying the requested language, even though the server
                // has not applied it yet.
                result = NetflixResult.withData(language)
            } ?: run {
                ResultLogger.logInfo(this, "Profile guid not found when attempting to set preferred language")
                // Without a profile guid nothing can be queued, so the -7 error is replaced by -3.
                result = NetflixResult.withError(-3, "Profile guid not found")
            }
        }
        val endSessionId = gameSessionAgent.getCurrentSessionId()
        // After caching, result has no error, so the error fields are built from null and isCached
        // is true. The duration is the elapsed-realtime milliseconds since startTime, for example
        // 1500 minus 1200 gives 300.
        Logger.INSTANCE.logEvent(
            PreferredLanguageSetEnd(
                language,
                null,
                isCached,
                1L,
                ZenvaDexDefaults.helper.errorCodeString(result.error),
                ZenvaDexDefaults.helper.errorToString(result.error),
                SystemClock.elapsedRealtime() - startTime,
                guid,
                endSessionId,
            ),
        )
        return result
    }

    /**
     * The flow mirrors setPreferredLanguage, but the start timestamp is taken after the Reset
     * event is logged rather than before.
     */
    suspend fun resetPreferredLanguage(): NetflixResult<String> {
        val guid = UUID.randomUUID().toString()
        val sessionId = gameSessionAgent.getCurrentSessionId()
        Logger.INSTANCE.logEvent(PreferredLanguageReset(guid, sessionId))
        val startTime = SystemClock.elapsedRealtime()
        userAgent.currentProfileGuid?.let { languageSyncManager.removeStoredMutation(it) }
        var result = requestPreferredLanguageReset()
        // Store language for later API call
        var isCached = false
        if (result.error?.code == -7) {
            userAgent.currentProfileGuid?.let { profileGuid ->
                QueuedRequest(language = "", profileGuid = profileGuid).also {
                    // An empty language marks the queued mutation as a reset rather than a set.
                    languageSyncManager.pendingMutation.set(QueuedRequest(language = "", profileGuid = profileGuid))
                    languageSyncManager.storeMutation(it)
                }
                val cachedSessionId = gameSessionAgent.getCurrentSessionId()
                Logger.INSTANCE.logEvent(PreferredLanguageResetCached(guid, cachedSessionId))
                isCached = true
                // The cached result reports the profile's gameDefaultLanguage, or "en-US" when
                // there is no profile or no default.
                result =
                    NetflixResult.withData(
                        userAgent.currentProfile?.gameDefaultLanguage
                            ?: "en-US",
                    )
            } ?: run {
                ResultLogger.logInfo(this, "Profile guid not found when attempting to reset preferred language")
                result = NetflixResult.withError(-3, "Profile guid not found")
            }
        }
        val endSessionId = gameSessionAgent.getCurrentSessionId()
        Logger.INSTANCE.logEvent(
            PreferredLanguageResetEnd(
                null,
                isCached,
                1L,
                ZenvaDexDefaults.helper.errorCodeString(result.error),
                ZenvaDexDefaults.helper.errorToString(result.error),
                SystemClock.elapsedRealtime() - startTime,
                guid,
                endSessionId,
            ),
        )
        return result
    }

    /**
     * The returned result is internalResult unchanged; the mapping below only feeds the response
     * event.
     */
    suspend fun getPlayerIdentities(ids: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> {
        val guids = ids.map { it.value }
        val sessionId = gameSessionAgent.getCurrentSessionId()
        Logger.INSTANCE.logEvent(
            GetPlayerIdentitiesRequest(
                guids.toTypedArray(),
                sessionId,
            ),
        )

        // When the platform is not ready, no request is made and the result is error -2.
        val internalResult =
            if (!platform.isReady()) {
                NetflixResult.Companion.withError(
                    -2,
                    "Platform is not initialized",
                )
            } else {
                try {
                    PublicUsersRequest(userAgent, guids).fetchProfiles()
                } catch (e: Exception) {
                    toErrorResult(e)
                }
            }

        // Map keys are dropped and each value becomes one identity entry. For example, an entry
        // whose error code is -2002 gets notFound, and its identity is null if it has no profile.
        // Any other code, including no error, counts as ok. A null data map gives an empty array.
        val results =
            (internalResult.data as Map<*, *>?)
                ?.map { (_, value) ->
                    val profileResult = value as ProfileResult
                    PlayerIdentityResult(
                        profileResult.profile?.let { PlayerIdentity(it.playerId) },
                        when (profileResult.error?.code) {
                            -2003 -> PlayerStatus.unavailable

                            -2002 -> PlayerStatus.notFound

                            else -> PlayerStatus.ok
                        },
                    )
                }.orEmpty()
                .toTypedArray()

        // This is the overall status, separate from the per-player statuses. No error means ok,
        // and any code not listed here, for example -5, falls to errorUnknown.
        val errorStatus =
            when (internalResult.error?.code) {
                -1 -> PlayerIdentityServiceStatus.errorUnknown
                -2 ->
                    PlayerIdentityServiceStatus
                        .errorPlatformNotInitialized
                -7 -> PlayerIdentityServiceStatus.errorNetwork
                -2001 -> PlayerIdentityServiceStatus.errorLimitExceeded
                null -> PlayerIdentityServiceStatus.ok
                else -> PlayerIdentityServiceStatus.errorUnknown
            }

        Logger.INSTANCE.logEvent(
            GetPlayerIdentitiesResponse(
                errorStatus,
                results,
                sessionId,
            ),
        )
        return internalResult
    }

    /**
     * Any Exception is caught and converted by toErrorResult, so callers handle failures only
     * through the result's error code.
     */
    suspend fun requestPreferredLanguage(language: String): NetflixResult<String> =
        try {
            SetPreferredLanguageRequest(userAgent, language).execute()
        } catch (e: Exception) {
            toErrorResult(e)
        }

    /**
     * The reset request is wrapped the same way, so a -7 from this call is what makes
     * resetPreferredLanguage queue the reset.
     */
    suspend fun requestPreferredLanguageReset(): NetflixResult<String> =
        try {
            ResetPreferredLanguageRequest(userAgent).resetLanguage()
        } catch (e: Exception) {
            toErrorResult(e)
        }

    companion object
}
