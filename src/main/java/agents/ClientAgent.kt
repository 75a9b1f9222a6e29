/*
 * Defines an AgentBase whose initialize hands its work to a GamesStartupTask on a background
 * coroutine, and which holds helper objects built from the platform context. The context-based
 * helpers are created together with the agent, while the PrideLioAgent in platformClient is built
 * only on first access.
 */
package agents

import app.achievements3.AchievementSyncManager
import app.pridelio.PrideLioAgent
import app.social3.SocialUiAgent
import autohandle.AutoHandleManager
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity
import discovery.DiscoveryConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClientAgent(platformClientContext: PlatformClientContext, dependencies: List<String>) :
    AgentBase(platformClientContext, dependencies) {
    override fun getAgentName(): String = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))
    var started = false

    val platformClient by lazy { createPlatformClient(platformClientContext) }
    val diskCache = AchievementSyncManager(platformClientContext.getContext())
    val appStore = SocialUiAgent(platformClientContext.getContext())
    val eventBus = DiscoveryConfig()
    val preferenceStore = AutoHandleManager(platformClientContext.getContext())

    override fun initialize() {
        // initialize returns at once; start runs on the Default dispatcher in a fresh scope that
        // nothing keeps, so no Job is retained here.
        CoroutineScope(Dispatchers.Default).launch { with(GamesStartupTask(this@ClientAgent)) { start() } }
    }

    companion object {
        private fun createPlatformClient(platformClientContext: PlatformClientContext): PrideLioAgent {
            return PrideLioAgent(platformClientContext.getContext())
        }
    }
}
