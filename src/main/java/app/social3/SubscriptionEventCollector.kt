/*
 * Serves as the collector for NRTS subscription results. Each success or failure is logged with
 * its topic, and a successful subscription to the echo topic schedules the subscriber's
 * echoRunnable. Any other result type falls through the when and is ignored.
 */
package app.social3

import com.netflix.mediaclient.Log
import nrts.NrtsSubscribeFailed
import nrts.NrtsSubscribed
import nrts.NrtsSubscriptionResult
import com.netflix.mediaclient.util.MainHandler
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionEventCollector(
    private val handler: SocialNrtsSubscriber
): FlowCollector<NrtsSubscriptionResult> {
    /**
     * emit only delegates, so handleSubscriptionEvent can also be called directly with a single
     * result.
     */
    override suspend fun emit(value: NrtsSubscriptionResult) {
        handleSubscriptionEvent(value)
    }

    suspend fun handleSubscriptionEvent(event: NrtsSubscriptionResult) {
        when (event) {
            is NrtsSubscribed -> {
                Log.debug(
                    "nf_socialSubscriptionHandler",
                    "Subscription successful! topic: ${event.topicName}"
                )

                // Once the echo topic is subscribed, post the echo message after 30 seconds
                if (event.topicName == "ngp-sdk-echo") {
                    // The runnable is posted on MainHandler.handler. SocialStatusListener.onLogout
                    // removes it with removeCallbacks when ECHO_ENABLED.
                    MainHandler.handler.postDelayed(
                        handler.echoRunnable,
                        30000
                    )
                }
            }

            is NrtsSubscribeFailed -> {
                Log.debug(
                    "nf_socialSubscriptionHandler",
                    "Subscription failed topic: ${event.topicName}"
                )
            }
        }
    }
}
