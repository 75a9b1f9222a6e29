/*
 * Switches to the requested profile only when it matches the session cached by the MSL client. The
 * session is read and pending state is cleared under the client's lock, then a session fetch runs
 * on an IO coroutine and its result is applied on the main thread. Success saves the profile,
 * notifies any listener, clears the SSO tokens and refreshes the account; a failed fetch or a
 * mismatched profile resets the user and reports the workflow as failed.
 */
package account.refresh

import app.artwork.GraphQLArtworkRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.AccountRefresher
import com.netflix.mediaclient.service.user.ProfileSelectionType
import com.netflix.mediaclient.service.user.SsoTokenStore
import com.netflix.mediaclient.service.user.UserAccountManager
import com.unity3d.player.UnityPlayerActivity
import app.auth.BaseHeaderData
import app.auth.UserIdTokenHeader
import agents.AgentRegistry2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.msl.DefaultMslClient
import app.login.SessionFetcher
import app.login.SignInResult
import store.Selection as SessionState
import app.drm.AuthService
import app.drm.DrmLicenseAgent

class SwitchProfileAction(serviceContext: AgentRegistry2, val profileId: String) : UserWorkflow(serviceContext) {

    companion object {
        private var refreshMessage: String = ""
        private var logTag: String = ""
        private var refreshTag: String = ""
        private var failurePrefix: String = ""
        private var successPrefix: String = ""
        init { initStrings(false) }
        /**
         * Assigns every log field through StringDecoder.decrypt; passing true repeats the
         * assignments once.
         */
        fun initStrings(updated: Boolean) {
            if (updated) initStrings(false)
            refreshMessage = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            logTag = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            refreshTag = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            failurePrefix = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            successPrefix = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
        }
    }

    override fun run() {
        Log.debug(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        val agentProvider = (serviceContext as AgentRegistry2).getAgent(AuthService::class.java)
        val drmAgent = agentProvider as DrmLicenseAgent
        val mslClient = drmAgent.mslClient

        val activeSession: SessionState?
        synchronized(mslClient) {
            activeSession = mslClient.cacheManager.currentSession()
            mslClient.cacheManager.clearPending()
            mslClient as DefaultMslClient
        }

        // A null cached session, or one for a different profile, goes straight to the failure
        // branch without any network call.
        if (activeSession != null && profileId == activeSession.profileId) {
            Log.debug(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            CoroutineScope(Dispatchers.IO).launch {
                // The header is built from the cached session's tokens, and here it only supplies
                // its class name to the success and failure logs.
                val header: BaseHeaderData = UserIdTokenHeader(activeSession.userIdToken, activeSession.tokenData)
                val fetcher = SessionFetcher(
                    ((serviceContext as AgentRegistry2).getAgent(AuthService::class.java) as DrmLicenseAgent).getGraphQLRepository() as GraphQLArtworkRepository
                )
                val result: SignInResult = fetcher.fetchSession()
                // Results are applied on the main thread
                withContext(Dispatchers.Main) {
                    val accountManager: UserAccountManager = userAgent.userAccountManager
                    if (result.status == StatusCode.OK) {
                        Log.debug(logTag, successPrefix + header.javaClass.simpleName)
                        // Saves the cached session's profile id, which the check above made equal
                        // to profileId.
                        accountManager.activeProfileStore.save(activeSession.profileId)
                        if (accountManager.profileListener != null) {
                            accountManager.onProfileSelected(profileId, ProfileSelectionType.SWITCHED)
                        }
                        // The not-null assertion throws if the user agent returns no token store
                        // at this point.
                        val tokenStore: SsoTokenStore = userAgent.getTokenStore()!!
                        tokenStore.clear()
                        Log.debug(refreshTag, refreshMessage)
                        // The callback holds this action so it receives the refresh result; the
                        // this@ label is needed because a plain this here refers to the coroutine
                        // scope.
                        AccountRefresher(userAgent).refresh(AccountRefreshCallback(this@SwitchProfileAction), true)
                    } else {
                        Log.error(logTag, failurePrefix + header.javaClass.simpleName)
                        // resetUser runs before the listener is notified, so the failure is
                        // reported only after the reset.
                        userAgent.resetUser()
                        (listener as AccountAgent).notifyWorkflowFailed()
                    }
                }
            }
        } else {
            Log.warnFormat(StringDecoder.decrypt(""), StringDecoder.decrypt(""), profileId)
            this.userAgent.resetUser()
            (this.listener as AccountAgent).notifyWorkflowFailed()
        }
    }
}
