/*
 * Decides player access without a network check. A LOGGED_IN or OFFLINE_LOGGED_IN user is allowed
 * in only while a stored offline-gameplay expiry, kept in seconds, lies in the future; profile
 * activation then chooses between the profile gate and plain access. Every other path returns
 * SHOW_ERROR: NGP_OFFLINE_TOKEN_EXPIRED for a logged-in user and NO_CONNECTIVITY for any other
 * state. All returned decisions pass true as their last argument. userAgent and settings come from
 * AppLauncher, and the preference is read through the context of the session's game store.
 */
package app.access

import android.content.Context
import app.controller.AppContextProvider
import app.controller.GameSessionAgent
import app.controller.GameSessionPlugin
import app.startup.AppLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.CapabilityAdapter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import platform.activity.StatusConstants

/*
 * Access workflow used while offline: decides access from the user state and the
 * stored offline-gameplay expiry date.
 */
class OfflineAccessWorkflow(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    postLoginNavigationManager: CapabilityAdapter,
    gameSession: GameSessionAgent
) : AppLauncher(
    context, gameAppContext, netflixPlatform, userAgent, postLoginNavigationManager,
    gameSession
) {

    override suspend fun run(): AccessDecision {
        val state = this.userAgent.userState
        Log.info(TAG, "checkPlayerAccess offline $state")
        // The user state is read a second time here, so the value that was logged can differ from
        // the one that picks the branch.
        val userState = this.userAgent.userState
        when (userState) {
            UserAgent.UserState.LOGGED_IN, UserAgent.UserState.OFFLINE_LOGGED_IN -> {
                // Offline play is allowed only until the stored expiry date
                val gameSession = (this.settings as GameSessionPlugin).starter?.session
                // With no session the code skips the expiry check and falls through to the
                // expired-token error below.
                if (gameSession != null) {
                    val context = (gameSession.gameStore as AppContextProvider).context
                    // The default of -1 marks an expiry that was never stored.
                    val tokenRemainingToken = LocalePreferences.getLong(
                        context,
                        "pref_ngp_offline_gameplay_expiry_date_seconds",
                        -1L
                    )
                    if (tokenRemainingToken == -1L) {
                        Log.info(
                            "GameOfflinePermissionProviderImpl",
                            "No expiry date found for offline token. Can't continue offline."
                        )
                    } else {
                        // The millisecond time is truncated to whole seconds, for example 5999 ms
                        // becomes 5 s.
                        val nowSeconds =
                            System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
                        // The comparison is strict: with an expiry of 100, a time of 99 is valid
                        // but a time of 100 is not.
                        val valid = nowSeconds < tokenRemainingToken
                        Log.info(
                            "GameOfflinePermissionProviderImpl",
                            "Current time: ${nowSeconds}, expiry date: $tokenRemainingToken. Can continue offline: $valid"
                        )
                        if (valid) {
                            Log.debug(TAG, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                            // An inactive profile leads to the profile gate, with the reason taken
                            // from the account manager. This cast throws if userAgent is not an
                            // AccountAgent.
                            return if (!this.userAgent.isCurrentProfileActivated()) {
                                AccessDecision(
                                    AccessState.SHOW_PROFILE_GATE,
                                    StatusConstants.OK,
                                    null,
                                    (this.userAgent as AccountAgent).userAccountManager.getProfileGateReason(),
                                    true
                                )
                            } else {
                                AccessDecision(
                                    AccessState.PLAYER_ACCESS_OK,
                                    StatusConstants.OK,
                                    "OfflineAlreadyLoggedIn",
                                    null,
                                    true
                                )
                            }

                        }
                    }
                }
                // Reached when the session is missing, no expiry was stored, or the expiry has
                // passed.
                return AccessDecision(
                    AccessState.SHOW_ERROR,
                    StatusConstants.NGP_OFFLINE_TOKEN_EXPIRED,
                    null,
                    null,
                    true
                )
            }
            else -> {
                // Covers every user state other than the two logged-in ones.
                Log.warn(TAG, "checkPlayerAccess offline. SdkInitFailed.")
                return AccessDecision(
                    AccessState.SHOW_ERROR,
                    StatusConstants.NO_CONNECTIVITY,
                    null,
                    null,
                    true
                )
            }
        }
    }

    private companion object {
        const val TAG = "nf_OfflineCheckAccessWorkflow"
    }
}
