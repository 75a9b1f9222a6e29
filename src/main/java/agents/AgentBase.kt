/*
 * Provides the shared lifecycle for agents: a caller runs init once, which launches initialize on
 * this object's coroutine context, and the outcome is reported through setStatus. setStatus stores
 * the status, posts it to the init callback on the main dispatcher, and flushes every listener
 * that addListener queued while no status existed. Listeners added later are answered at once from
 * the stored status. Each dependency name given at construction starts unresolved, and
 * addDependencyResolved marks names one at a time until areAllDependenciesResolved returns true.
 * The instance lock guards the status, the listener queue and the dependency map.
 */
package agents

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import crashreporting.BreadcrumbTarget
import crashreporting.CrashReporterProvider
import agents.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import volleyagent.MslCredentialStore
import volleyagent.VolleyRequestAgent
import org.json.JSONException
import kotlin.coroutines.CoroutineContext

/**
 * Because the class is its own CoroutineScope, a launch that names no dispatcher runs on
 * coroutineContext, which defaults to Dispatchers.IO.
 */
abstract class AgentBase @JvmOverloads constructor(
    @get:JvmName("getAgentClientContext") val clientContext: PlatformClientContext,
    dependencyList: List<*>,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Agent, CoroutineScope {

    // Dependency names are hidden strings, blank in this build: a blank name is no dependency.
    private val dependencyNames: List<String> = dependencyList.filterIsInstance<String>().filter { it.isNotEmpty() }

    val appContext: Context = clientContext.getAndroidContext()
    private val packageName: String = appContext.packageName

    open lateinit var agentManager: AgentHolder

    private val mandatory = true
    private var status: Status? = null
    private var initCalled = false

    internal val pendingListeners = ArrayList<AgentReadyListener>()
    private var initCallback: AgentResultListener? = null
    internal val logger: BreadcrumbTarget = CrashReporterProvider.getReporter()
    /**
     * Stays 0 until init's coroutine starts, so a setStatus before that logs the whole epoch time
     * as time spent.
     */
    internal var startTimeMs: Long = 0L
    /**
     * Each name starts as false, and duplicate names collapse to one key, so this map can be
     * smaller than dependencyNames.
     */
    private val dependencyStates: MutableMap<String, Boolean> = dependencyNames.associateWith { false }.toMutableMap()

    @Throws(JSONException::class)
    abstract fun initialize()

    @Synchronized
    fun init(callback: AgentResultListener?) {
        Log.debug(m_2.d(""), m_2.d("") + getAgentName())
        if (initCalled) {
            throw IllegalStateException(getAgentName() + m_2.d(""))
        }
        initCalled = true
        initCallback = callback
        launch {
            // This is set inside the coroutine, so the duration that setStatus logs leaves out
            // dispatch delay. For example, a start at 1000 ms and a setStatus at 1250 ms log 250.
            startTimeMs = System.currentTimeMillis()
            initialize()
        }
    }

    final override fun getDependencies(): List<String> = dependencyNames

    final override fun isInitCalled(): Boolean = initCalled

    @Synchronized
    fun setStatus(s: Status) {
        status = s
        val timeSpent = System.currentTimeMillis() - startTimeMs

        // If error
        if (s.getStatusCode().value < 0) {
            // Reached only for a negative code value, which counts as an error and gets an extra
            // error log. Zero and positive values are logged only at debug level.
            val message = m_2.d("") + getAgentName() + m_2.d("") + s.getStatusCode().name
            Log.error(m_2.d(""), message)
            Log.debug(m_2.d(""), m_2.d(""))
        }
        Log.debug(m_2.d(""), getAgentName() + m_2.d("") + s.getStatusCode().value + m_2.d("") + timeSpent)
        // The callback is never cleared, so it hears every setStatus call and not just the first.
        initCallback?.let {
            launch(Dispatchers.Main) {
                it.onAgentResult(this@AgentBase, s)
            }
        }
        // addListener and setStatus both hold the instance lock, so a listener is either queued
        // before this flush or answered directly from the new status. Now that the status is set,
        // each queued listener gets onReady on success and onFailed otherwise.
        synchronized(pendingListeners) {
            pendingListeners.forEach {
                if (isReady()) {
                    launch(Dispatchers.Main) {
                        it.onReady(this@AgentBase)
                    }
                } else if (isStatusCompleted()) {
                    launch(Dispatchers.Main) {
                        it.onFailed()
                    }
                } else {
                    throw IllegalArgumentException(m_2.d(""))
                }
            }
            // Clearing means each queued listener is notified once, and a later setStatus has
            // nothing left to flush.
            pendingListeners.clear()
        }
    }

    @Synchronized
    final override fun addDependencyResolved(dependencyName: String): Boolean {
        if (!isDependency(dependencyName)) {
            throw IllegalArgumentException(dependencyName + m_2.d("") + getAgentName())
        }
        dependencyStates[dependencyName] = true
        return areAllDependenciesResolved()
    }

    @Synchronized
    fun areAllDependenciesResolved(): Boolean {
        // With no dependencies, the agent counts as resolved from the start.
        if (dependencyNames.isEmpty()) {
            Log.debug(m_2.d(""), m_2.d(""))
            return true
        }
        Log.debug(
            m_2.d(""), m_2.d("") + dependencyNames.size + m_2.d("") + dependencyStates.size + m_2.d("") +
                    getAgentName() + m_2.d("") + hashCode()
        )
        dependencyStates.forEach {
            Log.debug(m_2.d(""), m_2.d("") + getAgentName() + m_2.d("") + it.key + m_2.d("") + it.value)
        }
        // Returns false at the first entry that is still unresolved.
        val it = dependencyStates.values.iterator()
        while (it.hasNext()) {
            if (!it.next()) {
                Log.debug(m_2.d(""), m_2.d("") + getAgentName() + m_2.d(""))
                return false
            }
        }
        Log.debug(m_2.d(""), m_2.d("") + getAgentName() + m_2.d(""))
        return true
    }

    /**
     * False while no status is stored; after that it follows the stored status's own success test.
     */
    @Synchronized
    final override fun isReady(): Boolean = status?.isSucceeded() ?: false

    @Synchronized
    fun isStatusCompleted(): Boolean = status != null

    @Synchronized
    final override fun addListener(listener: AgentReadyListener) {
        // Once a status exists, listeners are answered right away on the main dispatcher and never
        // queued.
        if (isReady()) {
            launch(Dispatchers.Main) {
                listener.onReady(this@AgentBase)
            }
        } else if (isStatusCompleted()) {
            launch(Dispatchers.Main) {
                listener.onFailed()
            }
        } else {
            synchronized(pendingListeners) {
                pendingListeners.add(listener)
            }
        }
    }

    /**
     * Always true, because mandatory is a private val fixed at true.
     */
    fun isMandatory(): Boolean = mandatory

    open fun getGraphQLRepository(): GraphQLRepository {
        // agentManager must be set and must be an AgentRegistry2. The credential agent found is
        // the first registered agent that is a MslCredentialStore, and the next line's cast throws
        // if it is not also a VolleyRequestAgent.
        val agent = (agentManager as AgentRegistry2).getAgent(MslCredentialStore::class.java) as MslCredentialStore?
            ?: throw IllegalStateException(m_2.d(""))
        return (agent as VolleyRequestAgent).graphQLRepository
    }

    fun isDependency(dependencyName: String?): Boolean {
        if (dependencyName == null) {
            return false
        }
        // The own-name check ignores case, but the list match below is exact, so a name listed in
        // a different case is not a dependency.
        if (dependencyName.equals(getAgentName(), true)) {
            return false
        }
        for (dependency in dependencyNames) {
            if (dependencyName == dependency) {
                return true
            }
        }
        return false
    }
}
