/*
 * Holds the registered agents and builds a name map over them during construction. It also creates
 * and owns one ActivityTracker, a store API and a started HandlerThread. Lookups by type scan
 * agentList in order, and lookups by name go through the map.
 */
package agents

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.unity3d.player.UnityPlayerActivity
import agents.m_2
import platform.activity.ActivityTracker

/** Finds agents by type in [agentList], so that agents whose names are alike are all found. */
open class AgentRegistry2(context: PlatformClientContext, private val agentList: List<Agent>) : AgentHolder {
    val agents: MutableMap<String, Agent>
    val agentsByName: Map<String, Agent> get() = agents
    val handlerThread: HandlerThread
    val eventTracker: ActivityTracker
    @JvmField
    val storeApi: NgpStoreApi

    /**
     * Returns the first agent in list order that is an instance of dep, so a subclass or
     * implementer matches too. Returns null when none matches.
     */
    fun <T> getAgent(dep: Class<T>): T? {
        for (agent in agentList) {
            if (dep.isInstance(agent)) {
                return dep.cast(agent)
            }
        }
        return null
    }

    fun getAgentByName(name: String): Agent? = agents[name]

    /**
     * All three tracker properties return the same eventTracker instance.
     */
    override val primaryTracker: ActivityTracker
        get() = eventTracker
    override val secondaryTracker: ActivityTracker
        get() = eventTracker
    override val tertiaryTracker: ActivityTracker
        get() = eventTracker

    init {
        // When names repeat, the last agent wins here, so getAgentByName and getAgent can return
        // different agents.
        this.agents = agentList.associateBy { it.getAgentName() }.toMutableMap()
        eventTracker = ActivityTracker(context)
        // agents and eventTracker are already assigned when this receives the registry, but
        // handlerThread is not.
        storeApi = NgpStoreApi.createNgpStoreApi(context, this)
        handlerThread = HandlerThread(m_2.d(UnityPlayerActivity.adjustValue("")))
        // The Android context must be an Application for the lifecycle registration that follows,
        // or the cast throws.
        handlerThread.start()

        (context.getAndroidContext() as Application).registerActivityLifecycleCallbacks(secondaryTracker)
    }
}
