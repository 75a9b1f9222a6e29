/*
 * Reacts to user status changes for the social UI. A successful profile change re-subscribes and
 * rebuilds the social webview off the main thread. On logout, it cancels either the pending echo
 * post or the NRTS event collection and its subscriptions, depending on
 * SocialNrtsSubscriber.ECHO_ENABLED. It reads and clears state held by the owner's subscription
 * handler: eventsJob, topics, responses and echoRunnable.
 */
package app.social3

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import nrts.NrtsAgent
import app.download.FlowRequestManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.MainHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialStatusListener(
    private val owner: SocialUiAgent,
    private val agent: UserAgent
): UserStatusListener {

    override fun onProfileSelected(success: Boolean) {

    }

    override fun onProfileChanged(success: Boolean) {
        // A failed profile change does nothing.
        if (success) {
            // A fresh scope on Dispatchers.Default lets the callback return at once while the
            // resubscribe and webview setup run in the background.
            CoroutineScope(Dispatchers.Default).launch {

                owner.socialSubscriptionHandler.subscribe(owner.profileChangeEvent)
                Log.debug(
                    "nf_socialUiAgentImpl",
                    "profile changed setup social webview"
                )
                // The flags are reset before setupSocialWebView, so that setup starts from
                // isInitialized false and setupState 2.
                owner.isInitialized = false
                owner.setupState = 2
                owner.setupSocialWebView(agent)
            }
        }
    }

    override fun onLogin() {

    }

    override fun onAccountActive() {

    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        val handler = owner.socialSubscriptionHandler
        if (SocialNrtsSubscriber.ECHO_ENABLED) {
            Log.debug("nf_socialSubscriptionHandler", "cancelEchoMessage")
            MainHandler.handler.removeCallbacks(handler.echoRunnable)
        } else {
            // Cancelling and clearing eventsJob first stops event collection before the
            // subscriptions are torn down.
            handler.eventsJob?.cancel()
            handler.eventsJob = null
            val nrtsAgent = NetflixPlatformProvider.netflixPlatform
                ?.agentRegistry
                ?.getAgent(NrtsAgent::class.java) as NrtsAgent
            // Drop the NRTS subscriptions of every topic that still has a response flow
            for (topicName in handler.topics) {
                if (handler.responses[topicName] != null) {
                    val subscriptionManager = (nrtsAgent as FlowRequestManager).cacheLazy.value
                    // Holding the manager's lock means other code synchronizing on the same
                    // manager cannot change activeItems during this loop.
                    synchronized(subscriptionManager) {
                        for (subscription in subscriptionManager.activeItems.values) {
                            if (subscription.key.topicName == topicName) {
                                subscriptionManager.remove(subscription.key)
                            }
                        }
                    }
                    // The topic key stays in responses with a null value, and TopicFlowCollector's
                    // null-safe collect then skips it.
                    handler.responses[topicName] = null
                }
            }
        }
    }
}
