package agents

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.unity3d.player.UnityPlayerActivity
import agents.m_2
import platform.activity.ActivityTracker

class AgentRegistry2(context: PlatformClientContext, agents: List<Agent>) : ReadSlotOperation {
    private val agents: MutableMap<String, Agent>
    val handlerThread: HandlerThread
    private val eventTracker: ActivityTracker
    private val storeApi: NgpStoreApi

    fun getAgent(dep: Class<*>): Agent? {
        for (agent in agents.values) {
            if (dep.isInstance(agent)) {
                return agent
            }
        }
        return null
    }

    override val primaryTracker: ActivityTracker
        get() = eventTracker
    override val secondaryTracker: ActivityTracker
        get() = eventTracker
    override val tertiaryTracker: ActivityTracker
        get() = eventTracker

    init {
        this.agents = agents.associateBy { it.getAgentName() }.toMutableMap()
        eventTracker = ActivityTracker(context)
        storeApi = NgpStoreApi.createNgpStoreApi(context, this)
        handlerThread = HandlerThread(m_2.d(UnityPlayerActivity.adjustValue("")))
        handlerThread.start()

        (context.getAndroidContext() as Application).registerActivityLifecycleCallbacks(secondaryTracker)
    }
}
