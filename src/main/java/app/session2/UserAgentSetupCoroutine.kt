/*
 * Sets up the user session in a fixed order: load the account for the primary source, look up the
 * UserAgent in the agent registry and store it on the owner. It then attaches a UserStatusHandler
 * unless one is already present, and finally syncs and records the status. The steps run one after
 * another in this coroutine.
 */
package app.session2

import agents.AgentRegistry2
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.withContext

internal class UserAgentSetupCoroutine(private val owner: GameSyncManager) {
    private companion object {
        var logTag: String = ""

        var paramName: String = ""

        var illegalStateMessage: String = ""

        var alreadyListeningMessage: String = ""

        var uninitializedMessage: String = ""

        var loggedInPrefix: String = ""

        var nullAgentMessage: String = ""

        var agentKey: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings() {
            logTag = TokenFetchCoroutine.decode("")
            paramName = TokenFetchCoroutine.decode("")
            illegalStateMessage = TokenFetchCoroutine.decode("")
            alreadyListeningMessage = TokenFetchCoroutine.decode("")
            uninitializedMessage = TokenFetchCoroutine.decode("")
            loggedInPrefix = TokenFetchCoroutine.decode("")
            nullAgentMessage = TokenFetchCoroutine.decode("")
            agentKey = TokenFetchCoroutine.decode("")
        }
    }

    suspend operator fun invoke() {
        // withContext suspends until the load finishes, and LoadAccountCoroutine swallows its own
        // errors, so a failed load does not stop the setup.
        withContext(owner.scope) { LoadAccountCoroutine(SourceKey.PrimarySource, owner)() }
        // The agents' names are hidden strings, blank in this build: the user agent is found by its type.
        val agent = (owner.agentManager as AgentRegistry2).getAgent(UserAgent::class.java) as UserAgent
        owner.userAgent = agent
        with(agent) {
            // Checking statusListener first keeps repeated calls from adding a second handler to
            // the agent.
            if (owner.statusListener != null) {
                Log.debug(logTag, alreadyListeningMessage)
            } else {
                Log.debug(logTag, "${loggedInPrefix}${isUserLoggedIn()}")
                val statusHandler = UserStatusHandler(owner)
                owner.statusListener = statusHandler
                addListener(statusHandler)
            }
        }
        val status = owner.syncSuspend()
        owner.setStatus(status)
    }
}
