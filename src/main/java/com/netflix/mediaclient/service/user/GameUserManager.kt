/*
 * Declares the agent contract for game sign-in. It has suspending calls for login, logout, profile
 * refresh, profile selection and fetching the login configuration, and it lets listeners register
 * to hear about finished operations. GameUserCallbackAdapter gives every event an empty body, so a
 * listener overrides only the events it cares about. The adapter also adds hooks for login-config
 * and profile-refresh results.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.LoginResult
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

interface GameUserManager : Agent {

    /**
     * Every event carries a Status. The ids, names and messages passed with it may be null.
     */
    interface GameUserCallback {
        fun onLoginComplete(status: Status, profileId: String?, name: String?)

        fun onLogoutComplete(status: Status, message: String?)

        fun onProfileChangeComplete(
            status: Status,
            userId: String?,
            name: String?,
            localizedMessage: String?
        )
    }

    abstract class GameUserCallbackAdapter : GameUserCallback {

        open fun onLoginConfigResponse(status: Status, response: NgpLoginConfigurationQuery.Data?) {
        }

        open fun onRefreshProfilesComplete(status: Status) {
        }

        override fun onLoginComplete(status: Status, profileId: String?, name: String?) {
        }

        override fun onLogoutComplete(status: Status, message: String?) {
        }

        override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {
        }

        companion object {
            /**
             * lateinit, and set by initStrings from the companion init block before the adapter is
             * first used.
             */
            lateinit var nullMessage: String

            init {
                initStrings(false)
            }

            // Decodes the string constants used by this class.
            @JvmStatic
            fun initStrings(reinit: Boolean) {
                if (reinit) {
                    initStrings(false)
                }
                nullMessage = SsoTokenStore.decrypt("")
            }
        }
    }

    fun removeCallback(callback: GameUserCallback)

    fun addCallback(callback: GameUserCallback)

    suspend fun fetchLoginConfig(): LoginConfigResult

    /**
     * Nullable, so callers must handle a missing profile array.
     */
    fun getAllProfiles(): Array<UserProfile>?

    fun getCurrentProfile(): UserProfile?

    override fun isReady(): Boolean

    suspend fun login(loginParams: LoginParams): LoginResult

    suspend fun logout(): LogoutResult

    suspend fun refreshProfiles(): Status

    /**
     * Both the profile GUID and the PIN must be non-null.
     */
    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult
}
