/*
 * Builds the platform from its agents and runs their startup once. The constructor gives each
 * agent the registry and builds a name-keyed dependency graph. initialize checks that graph,
 * starts the first dependency-free agent with a status callback and arms a 90-second timeout.
 * onInitialized, which the timeout task also calls, keeps the first outcome and ignores any later
 * one. Status listeners added before that outcome wait in a concurrent set that onInitialized
 * drains on the main thread, and listeners added afterwards are answered at once.
 */
package com.netflix.mediaclient.service

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import agents.AgentBase
import agents.AgentManager
import agents.AgentRegistry
import agents.AgentStatus
import agents.AgentStatusHandler
import agents.DiagnosticsReporter
import agents.NetworkChangeReceiver
import agents.PlatformContextHolder
import agents.StatusListener
import app.offline.sync.LoggingAgent
import app.offline.sync.NetworkContextTracker
import app.offline.sync.PeriodicReporter
import app.text.LocalizedString
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DefaultSettingsHolder
import com.netflix.mediaclient.util.GameAdapter
import com.netflix.mediaclient.util.MainHandler
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import platform.activity.StatusConstants
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Startup is tracked by three fields: startingFlag stops overlapping initialize calls, readyFlag
 * marks that an outcome was recorded, and readyState holds that outcome.
 */
class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    agents: List<Agent>,
    extraAgents: List<Agent>,
) : NetflixPlatform {

    /**
     * Holds the initial status until onInitialized replaces it; isReady reads only this, so it
     * stays false until an outcome whose status is a success is stored.
     */
    private var readyState: AgentStatus = AgentStatus(StatusConstants.initialStatus, null)
    /**
     * Goes true once, in onInitialized; any later outcome, such as a timeout firing after a
     * success, is logged and dropped.
     */
    private val readyFlag = AtomicBoolean(false)
    /**
     * Taken only when initialize gets past both of its guards, before the graph is checked.
     */
    internal var startTimeMillis = 0L
    /**
     * A concurrent key set, so adds and removes from any thread do not break the iteration in
     * onInitialized.
     */
    private val pendingCallbacks: MutableSet<StatusListener> = ConcurrentHashMap.newKeySet()
    /**
     * Set by initialize and cleared by onInitialized, so a second initialize while a startup is in
     * flight returns early.
     */
    private val startingFlag = AtomicBoolean(false)
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * If this fires before any outcome arrives, the timeout status becomes the recorded outcome
     * with no agent attached.
     */
    private val timeoutTask = Runnable { onTimeout(this) }
    private val agentManager: AgentManager
    internal val agentGraph: AgentRegistry
    private val agentCallback = AgentStatusHandler(this)
    private val connectivityReceiver = NetworkChangeReceiver(this)
    /**
     * Wraps onConnectivityCheck so it can be posted to a handler.
     */
    internal val connectivityCheckTask = Runnable { onConnectivityCheck(this) }

    /**
     * Must run on the main thread; it also publishes clientContext to PlatformContextHolder, which
     * onInitialized and onConnectivityCheck read back instead of the field.
     */
    init {
        MainHandler.assertOnMainThread()
        agentManager = AgentManager(clientContext, agents)
        attachAgents(agents, extraAgents)
        agentGraph = AgentRegistry(agents, extraAgents)
        PlatformContextHolder.setContext(clientContext)
        DefaultSettingsHolder.init(clientContext.getContext())
    }

    override fun getAgentRegistry(): AgentManager = agentManager

    /**
     * Casts every agent, from both lists, to AgentBase before wiring it, so an agent of any other
     * class makes construction fail with ClassCastException.
     */
    private fun attachAgents(agents: List<Agent>, extraAgents: List<Agent>) {
        agents.forEach { agent -> (agent as AgentBase).agentManager = agentRegistry }
        extraAgents.forEach { agent -> (agent as AgentBase).agentManager = agentRegistry }
    }

    @Synchronized
    override fun initialize() {
        // getAndSet tests and claims the start in one step; a call made while a startup is pending
        // stops here.
        if (startingFlag.getAndSet(true)) {
            Log.info(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))
            return
        }
        // Once an outcome has been recorded, a further initialize does nothing.
        if (readyFlag.get()) {
            Log.warn(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))
            return
        }
        Log.info(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))
        startTimeMillis = System.currentTimeMillis()

        // Agents kept outside the dependency graph must not declare dependencies
        for (agent in agentGraph.pending) {
            if (!agent.getDependencies().isEmpty()) {
                throw IllegalArgumentException(NetflixPlatformProvider.decode(""))
            }
        }

        // Each named dependency must exist in the graph and must not name the agent itself,
        // ignoring case. For example, agent B depending on A looks up A, calls
        // resolveDependencies(B, A), then clears visited so the next edge's walk starts fresh.
        for (agent in agentGraph.agentsByName.values) {
            val agentName = agent.getAgentName()
            if (agent.getDependencies().isEmpty()) {
                Log.debugFormat(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""), agentName)
                continue
            }
            for (dependency in agent.getDependencies()) {
                if (agentName.equals(dependency, ignoreCase = true)) {
                    throw IllegalArgumentException(NetflixPlatformProvider.decode(""))
                }
                val dependencyAgent: Agent? = agentGraph.agentsByName[dependency]
                if (dependencyAgent == null) {
                    throw IllegalArgumentException(StringBuilder(NetflixPlatformProvider.decode("")).append(agent.getAgentName()).append(NetflixPlatformProvider.decode("")).append(dependency).append(NetflixPlatformProvider.decode("")).toString())
                }
                agentGraph.resolveDependencies(agentName, dependencyAgent)
                agentGraph.visited.clear()
            }
        }
        // Posted only after validation, so a graph that throws above leaves no timeout pending.
        handler.postDelayed(timeoutTask, 90000L)
        val startingAgents: MutableList<Agent> = ArrayList()
        // Candidates are graph agents that have no dependencies and are not in the pending set;
        // having no candidate is an IllegalArgumentException.
        for (agent in agentGraph.agentsByName.values) {
            if (!agentGraph.pending.contains(agent) && agent.getDependencies().isEmpty()) {
                startingAgents.add(agent)
            }
        }
        if (startingAgents.isEmpty()) {
            throw IllegalArgumentException(NetflixPlatformProvider.decode(""))
        } else {
            for (it in startingAgents) {
                (it as AgentBase).init(agentCallback)
                // The dependency names are hidden strings, blank in this build: the agents start one after another
                // in the factory's order, each once the one before it is ready (AgentStatusHandler).
                break
            }
        }
        // Logs the timeout in seconds: 90000 / 1000 = 90.
        val time = StringBuilder(NetflixPlatformProvider.decode("")).append(90000L / 1000).append(NetflixPlatformProvider.decode("")).toString()
        Log.info(NetflixPlatformProvider.decode(""), time)
    }

    @Synchronized
    fun onInitialized(status: Status, agent: Agent?) {
        MainHandler.assertOnMainThread()
        // Cleared before the duplicate check, so even a dropped outcome lets a later initialize
        // get past its first guard.
        startingFlag.set(false)
        if (status.isSuccess()) {
            // Only a successful status registers the connectivity receiver, on the context held in
            // PlatformContextHolder.
            PlatformContextHolder.getContext()!!.getContext().registerReceiver(connectivityReceiver, IntentFilter(NetflixPlatformProvider.decode("")))
        }
        if (readyFlag.get()) {
            Log.warn(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))
            return
        }
        readyState = AgentStatus(status, agent)
        // Set only now, so that a listener added from another thread that sees the flag also sees this status.
        readyFlag.set(true)
        // The outcome has arrived, so the pending timeout is cancelled.
        handler.removeCallbacks(timeoutTask)
        Log.debug(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))
        // On success each waiting listener gets the UserAgent, and on failure it gets the status.
        // A missing UserAgent throws, leaving later listeners uncalled and the set uncleared.
        for (statusListener in pendingCallbacks) {
            if (status.isSuccess()) {
                val userAgent = agentRegistry.getAgent(UserAgent::class.java)
                if (userAgent == null) {
                    throw IllegalArgumentException(NetflixPlatformProvider.decode("").toString())
                }
                statusListener.onUserAgent(userAgent)
            } else {
                statusListener.onStatus(status)
            }
        }
        pendingCallbacks.clear()
        // An error outcome is logged as an ErrorOccurred event of type drm, carrying the status
        // code's value and name and the current game session id.
        if (status.isError()) {
            val cause = status.getStatusCode()
            val errorType = ErrorType.drm
            val component = ErrorDetails(
                cause.value.toString(),
                cause.name,
                null,
                Log.stackTraceToString(null),
                null,
            )
            Logger.logEvent(ErrorOccurred(null, errorType, component, NetflixPlatformProvider.getGamePlaySessionId()))
        }
        // Runs for both success and error outcomes.
        DiagnosticsReporter.reportStatus(clientContext.getContext(), status)
        LocalizedString.factory.reset()
    }

    @Synchronized
    override fun isReady(): Boolean = readyState.status.isSuccess()

    /**
     * Three paths: answer at once if an outcome exists, re-post from a thread other than the main
     * one, or else queue the listener for onInitialized.
     */
    override fun addStatusListener(listener: StatusListener) {
        Log.info(NetflixPlatformProvider.decode(""), StringBuilder(NetflixPlatformProvider.decode("")).append(listener.hashCode()).toString())
        if (readyFlag.get()) {
            if (readyState.status.isSuccess()) {
                val userAgent = agentRegistry.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)
                if (userAgent == null) {
                    throw IllegalArgumentException(NetflixPlatformProvider.decode("").toString())
                }
                listener.onUserAgent(userAgent)
            } else {
                listener.onStatus(readyState.status)
            }
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            // onInitialized walks and clears the pending set on the main thread: add it there, or it may be missed.
            handler.post { addStatusListener(listener) }
        } else {
            pendingCallbacks.add(listener)
        }
    }

    /**
     * Only affects listeners still waiting; after an outcome the set has been cleared, so this
     * returns false.
     */
    override fun removeStatusListener(listener: StatusListener): Boolean {
        Log.info(NetflixPlatformProvider.decode(""), StringBuilder(NetflixPlatformProvider.decode("")).append(listener.hashCode()).toString())
        return pendingCallbacks.remove(listener)
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        private fun onTimeout(impl: NetflixPlatformImpl) {
            Log.debug(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))
            impl.onInitialized(StatusConstants.timeoutStatus, null)
        }

        /**
         * Reads the active network through ConnectivityManager; a SecurityException is logged and
         * leaves the network null.
         */
        private fun onConnectivityCheck(impl: NetflixPlatformImpl) {
            Log.info(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))

            val context = PlatformContextHolder.getContext()!!
            var activeNetwork: NetworkInfo? = null
            context.getContext()?.let {
                (it.applicationContext.getSystemService(NetflixPlatformProvider.decode("")) as ConnectivityManager?)?.let { cm ->
                    try {
                        activeNetwork = cm.activeNetworkInfo
                    } catch (e: SecurityException) {
                        Log.errorFormat(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""), e)
                    }
                }
            }
            if (activeNetwork != null) {
                activeNetwork?.type
                GameAdapter
            }

            // The LoggingAgent must be registered, or !! throws. It is treated as both an
            // AgentBase and a PeriodicReporter, and its session is used only once it is ready.
            val agent = impl.agentRegistry.getAgent(LoggingAgent::class.java)!!
            if ((agent as AgentBase).isReady()) {
                val session = (agent as PeriodicReporter).session
                val cache = session.cache
                if (cache != null && NetworkUtils.isConnected(session.context)) {
                    Log.debug(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""))
                    // Copies the entries under the cache's lock, so the size logged below comes
                    // from a stable snapshot.
                    val items = synchronized(cache) { cache.entries.values.toTypedArray() }
                    if (items != null || items.size > 0) {
                        session.getConfig()
                        Log.debugFormat(NetflixPlatformProvider.decode(""), NetflixPlatformProvider.decode(""), items.size)
                    }
                }

                val networkContextTracker = session.connectivityTracker
                val sessionContext = session.context
                // Logs the network state for the session's context whenever the logging agent is
                // ready, whether or not the cache is present.
                NetworkContextTracker.logNetworkState(sessionContext)
            }
        }
    }
}
