/*
 * Drives agent startup from completion callbacks, acting as the listener that each agent is
 * initialized with. Results arrive in onAgentResult on the main thread and are checked against the
 * platform's shared AgentRegistry. An error starts any pending agents not yet initialized and
 * passes the error to the platform. A success starts the finished agent's dependents or, when it
 * has none, the next uninitialized agent. When no agent is left uninitialized and every agent is
 * ready, overall success is reported.
 */
package agents

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.util.MainHandler
import com.unity3d.player.UnityPlayerActivity
import platform.activity.StatusConstants

internal class AgentStatusHandler(private val platform: NetflixPlatformImpl) : AgentResultListener {
    override fun onAgentResult(agent: Agent, res: Status) {
        MainHandler.assertMainThread()
        val flags: Int = NetflixPlatformImpl.DEFAULT_FLAGS
        // On error, pending agents whose init was never called are started with this handler as
        // their listener, and those already started only get a warning. The error then goes to
        // onInitialized with the failed agent, and nothing below runs.
        if (res.isError()) {
            val sb = StringBuilder(logPrefix)
            sb.append(agent.agentName)
            sb.append(stateSuffix)
            sb.append(res.getStatusCode())
            Log.error(logTagName, sb.toString())
            val graph: AgentRegistry = platform.agentGraph
            val unresolved: Iterable<Agent> = graph.pending
            for (pendingAgent in unresolved) {
                if (!pendingAgent.isInitCalled) {
                    (pendingAgent as AgentBase).init(this)
                } else {
                    val sb2 = StringBuilder(notReadyPrefix)
                    sb2.append(pendingAgent.agentName)
                    sb2.append(notReadySuffix)
                    Log.warn(logTagName, sb2.toString())
                }
            }
            agent.agentName
            platform.onInitialized(res, agent)
            return
        }
        val sb3 = StringBuilder(failurePrefix)
        sb3.append(agent.agentName)
        Log.debug(logTagName, sb3.toString())
        val graph2: AgentRegistry = platform.agentGraph
        val agentName = agent.agentName
        // A null name and a name absent from dependentsByName both give an empty list, which leads
        // to the no-dependents branch.
        val deps: List<Agent> =
            if (agentName == null) emptyList<Agent>() else graph2.dependentsByName[agentName]
                ?: emptyList<Agent>()
        if (deps.isEmpty()) {
            val skipMsg = StringBuilder(skipPrefix)
            skipMsg.append(agent.agentName)
            skipMsg.append(skipSuffix)
            Log.debug(logTagName, skipMsg.toString())
            // Takes the first agent in agentsByName iteration order whose init has not been
            // called; starting it returns at once, which defers the readiness check to a later
            // result.
            val next = platform.agentGraph.agentsByName.values.firstOrNull { !it.isInitCalled }
            if (next != null) {
                (next as AgentBase).init(this)
                return
            }
            val reachable: AgentRegistry = platform.agentGraph
            val all: Iterable<Agent> = reachable.agentsByName.values
            // If any registered agent is not ready, the method returns without reporting anything.
            var allReady = true
            for (registered in all) {
                if (!registered.isReady) {
                    allReady = false
                    break
                }
            }
            if (allReady) {
                // Wall-clock milliseconds since the platform's start time; for example, a start of
                // 10,000 and a current time of 12,500 log 2,500. The value is only logged, and
                // success is reported with a null agent.
                val elapsed = System.currentTimeMillis() - platform.startTimeMillis
                val endMsg = StringBuilder(elapsedPrefix)
                endMsg.append(elapsed)
                endMsg.append(endSuffix)
                Log.debug(logTagName, endMsg.toString())
                val success = StatusConstants.SUCCESS
                platform.onInitialized(success, null)
            }
            return
        }
        val depMsg = StringBuilder(dependencyPrefix)
        depMsg.append(agent.agentName)
        depMsg.append(dependencyMiddle)
        depMsg.append(deps.size)
        depMsg.append(dependencyResolvedSuffix)
        Log.debug(logTagName, depMsg.toString())
        // Every dependent is told that this agent has resolved, and only those whose
        // addDependencyResolved returns true are started now. With dependents B and C where only
        // B's call returns true, B starts and C keeps waiting.
        for (dependent in deps) {
            if (dependent.addDependencyResolved(agent.agentName)) {
                val depMsg2 = StringBuilder(dependentPrefix)
                depMsg2.append(dependent.agentName)
                Log.debug(logTagName, depMsg2.toString())
                (dependent as AgentBase).init(this)
            }
        }
    }

    companion object {
        private var logPrefix = ""
        private var tag = ""
        private var dependencyResolvedSuffix = ""
        private var endSuffix = ""
        private var dependentPrefix = ""
        private var logTagName = ""
        private var missingListMessage = ""
        private var stateSuffix = ""
        private var notReadySuffix = ""
        private var notReadyPrefix = ""
        private var errorState = ""
        private var dependencyListMessage = ""
        private var skipSuffix = ""
        private var agentParam = ""
        private var elapsedPrefix = ""
        private var statusParam = ""
        private var failurePrefix = ""
        private var skipPrefix = ""
        private var castMessage = ""
        private var dependencyPrefix = ""
        private var dependencyMiddle = ""

        init {
            initStrings(false)
        }

        /**
         * Fills the fragments that the log lines are built from. The companion init calls it with
         * false on first load, and passing true runs every assignment twice, once in a nested
         * call.
         */
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            logPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            tag = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            dependencyResolvedSuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            endSuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            dependentPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            logTagName = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            missingListMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            stateSuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            notReadySuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            notReadyPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            errorState = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            dependencyListMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            skipSuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            agentParam = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            elapsedPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            statusParam = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            failurePrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            skipPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            castMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            dependencyPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
            dependencyMiddle = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
        }
    }
}
