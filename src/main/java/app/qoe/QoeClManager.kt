/*
 * Decides at startup which quality-of-experience features run for this app instance, then wires
 * the chosen ones into one QoeCallbackHub. A single random threshold is drawn once and compared
 * against each configured percentage. If a lifecycle monitor is sampled, its visibility callbacks
 * drive the hub's foreground and background notifications. Otherwise a UI visibility listener does
 * that job. Any sampled achievement flows are bundled into one source that is registered with the
 * hub.
 */
package app.qoe

import android.content.Context
import app.achievement.AchievementFlowSource
import app.achievement.FlowSourceEntry
import app.lifecycle.QoeConfig
import app.lifecycle.QoeLifecycleHook
import app.monitor.GameAdapter
import app.monitor.LifecycleMonitor
import app.unity.bridge.UnityBridge
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import crashreporting.StringResolver
import kotlin.random.Random

class QoeClManager(
    applicationContext: Context,
    netflixPlatform: NetflixPlatform,
    config: QoeConfig,
) : QoeLifecycleHook {

    /**
     * Every feature shares this one threshold, so sampling is nested. For example, with a
     * threshold of 37, a feature at 50 is on and one at 30 is off. A feature at 0 is never on, and
     * one at 100 is always on.
     */
    val samplingThreshold: Int = Random.nextInt(100) + 1
    val hub = QoeCallbackHub(applicationContext)
    var lifecycleMonitor: LifecycleMonitor?
    var sessionReporter: UnityBridge?

    init {
        // The monitor's two lambdas call onVisible and onHidden, and the monitor itself is also
        // added as a hub listener.
        lifecycleMonitor = if (isSampled(config.lifecycleSamplingPercentage)) {
            LifecycleMonitor(
                GameAdapter(),
                { onVisible() },
                { onHidden() },
            ).also(hub::addCallback)
        } else {
            // Without a lifecycle monitor, UI visibility changes drive the foreground/background notifications.
            UiVisibilityManager.registerUiVisibilityChangeListener(UiVisibilityForwarder(this))
            null
        }

        // Sampled separately from the monitor, but with the same threshold.
        sessionReporter = if (isSampled(config.sessionSamplingPercentage)) {
            UnityBridge()
        } else {
            null
        }

        // Each flow is sampled on its own. Flow D can contribute several entries at once.
        val flowSources = ArrayList<FlowSourceEntry>()
        if (isSampled(config.flowAPercentage)) {
            flowSources.add(AchievementFlowSource.flowA())
        }
        if (isSampled(config.flowBPercentage)) {
            flowSources.add(AchievementFlowSource.flowB())
        }
        if (isSampled(config.flowCPercentage)) {
            flowSources.add(AchievementFlowSource.flowC())
        }
        if (isSampled(config.flowDPercentage)) {
            flowSources.addAll(AchievementFlowSource.flowDEntries())
        }
        // The source is built only when at least one entry was sampled. The hub keeps it, since
        // nothing here stores it.
        if (flowSources.isNotEmpty()) {
            AchievementFlowSource(applicationContext, netflixPlatform, flowSources)
                .also(hub::addCallback)
        }
    }

    // A feature is enabled when this instance's random threshold (1..100) does not exceed its sampling percentage.
    fun isSampled(samplingPercentage: Int): Boolean =
        (samplingThreshold <= samplingPercentage).also { result ->
            Log.info(
                QoeManagerLogTag.getLogTag(),
                StringResolver.resolve(
                    StringBuilder("threshold(").append(samplingThreshold).append(") <= samplingPercentage(")
                        .append(samplingPercentage).append(") || BuildConfig.ENABLE_QOE_CL(false = "),
                    result,
                    ')',
                ) ?: "null",
            )
        }

    /**
     * Called from the lifecycle monitor when the app becomes visible.
     */
    private fun onVisible() {
        hub.notifyForeground()
    }

    private fun onHidden() {
        hub.notifyBackground()
    }

    companion object {
        val logTag = QoeManagerLogTag
    }
}
