/*
 * Runs the client's startup sequence. It fetches the user, app component and session plugin agents
 * from the owner's registry in parallel, and reads the stored settings to decide whether the
 * entitled feature is enabled. It then wires the user agent into the owner's disk cache, event
 * bus, preference store and app store concurrently, and finally sets up the platform client's menu
 * and notifications. BootstrapTasks does the work, while start wraps it, logs any exception and
 * marks the status STARTUP_DONE. The owner's started flag is shared state that later steps read.
 */
package agents

import app.artwork.ArtworkConfiguration
import app.artwork.ArtworkRequestFactory
import app.artwork2.StringScalar
import app.controller.GameSessionPlugin
import app.pridelio.PrideLioAgent
import app.pridelio.SdkUserStatusListener
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.session2.SettingsStore
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DimensionUtils
import com.netflix.mediaclient.util.PartnerApiDimensions
import com.netflix.mediaclient.util.Resolution
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import platform.activity.StatusConstants

internal class GamesStartupTask(private val owner: ClientAgent) {

    /**
     * Returns only after every coroutine launched by runTasks has finished, including the final
     * menu task, because coroutineScope waits for all its children.
     */
    suspend fun CoroutineScope.start() {
        try {
            Log.debug(logTag, startMessage)

            // The child scope makes a failure in any async block cancel its siblings and rethrow
            // here, where the catch logs it, instead of failing the caller's scope.
            coroutineScope {
                with(BootstrapTasks) { runTasks(owner) }
            }
        } catch (e: Exception) {
            Log.errorFormatThrowable(logTag, e, errorMessage)
        }
        // Reached on both success and failure, so the status moves to STARTUP_DONE even when
        // startup threw.
        owner.setStatus(StatusConstants.STARTUP_DONE)
    }

    companion object {
        private var logTag: String =
                StatusLambda.decrypt("")

        private var startMessage: String =
                StatusLambda.decrypt("")

        private var errorMessage: String =
                StatusLambda.decrypt("")
    }

    private object BootstrapTasks {

        /**
         * Log tag and messages for the artwork setup, the three missing-agent errors and the menu
         * listener step.
         */
        private var graphQlLogTag: String =
                StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))

        private var graphQlLogMessage: String =
                StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))

        private var userLookupNullMessage: String =
                StatusLambda.decrypt("")

        private var appComponentNullMessage: String =
                StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""))

        private var sessionPluginNullMessage: String =
                StatusLambda.decrypt("")

        private var menuLogTag: String =
                StatusLambda.decrypt("")

        private var menuLogMessage: String =
                StatusLambda.decrypt("")

        private var menuLogPrefix: String =
                StatusLambda.decrypt("")

        suspend fun CoroutineScope.runTasks(owner: ClientAgent) {
            // The three lookups run concurrently. A null result throws IllegalArgumentException
            // with the matching message, which aborts the whole startup.
            val userAgentDeferred = async {
                (owner.agentManager as AgentRegistry2).getAgent(UserAgent::class.java)
                    ?: throw IllegalArgumentException(userLookupNullMessage)
            }
            val appComponentDeferred = async {
                (owner.agentManager as AgentRegistry2).getAgent(AppComponent::class.java)
                    ?: throw IllegalArgumentException(appComponentNullMessage)
            }
            val sessionPluginDeferred = async {
                (owner.agentManager as AgentRegistry2).getAgent(GameSessionPlugin::class.java)
                    ?: throw IllegalArgumentException(sessionPluginNullMessage)
            }

            val userAgent = userAgentDeferred.await()
            val appComponent = appComponentDeferred.await()
            val sessionPlugin = sessionPluginDeferred.await()
            // Reset before the entitlement check, so a true value from an earlier run cannot
            // remain if reading the settings throws.
            owner.started = false

            val ngpFeatureEntitlements =
                    ((appComponent as GameSyncManager).settingsStoreHolder.value as SettingsStore)
                            .getSettings()
                            .ngpFeatureEntitlements

            // Started only when an entitlement for the feature is present and enabled
            val it = ngpFeatureEntitlements
            // True only when the entitlement list is non-null and non-empty and has an entry whose
            // value is ENTITLED_FEATURE with enabled exactly true. An enabled of null or false
            // counts as off, and an empty list gives false.
            owner.started = (it != null &&
                    !it.entitlements.isNullOrEmpty() &&
                    it.entitlements.any { statusCode -> statusCode.value == StringScalar.ENTITLED_FEATURE && statusCode.enabled == true })

            // These four setup steps run concurrently. Only the app store step receives the
            // started flag.
            val tasks = mutableListOf(
                    async { owner.diskCache.initialize(userAgent) },
                    async {
                        val eventBusInstance = owner.eventBus
                        eventBusInstance.userAgent = userAgent
                        val clientContext = userAgent.getClientContext().getAndroidContext()
                        val partnerDimensions = DimensionUtils.partnerDimensions
                        val deviceType = PartnerApiDimensions.getDeviceType(clientContext)
                        // A device type of 240 or less selects HQ_AUTOMATIC. For example, 240
                        // gives HQ_AUTOMATIC and 320 gives HQ_HDPI.
                        val presetResolution =
                                if (deviceType <= 240) Resolution.HQ_AUTOMATIC else Resolution.HQ_HDPI
                        Log.debugFormat(
                                graphQlLogTag,
                                graphQlLogMessage,
                                presetResolution,
                                deviceType
                        )
                        val artworkConfig = ArtworkConfiguration(presetResolution)
                        val artworkRequestFactory =
                                ArtworkRequestFactory(
                                        artworkConfig,
                                        userAgent.getClientContext().getAndroidContext()
                                )
                        eventBusInstance.gameDataStore.graphQLRepository =
                                userAgent.getGraphQLRepository()
                        eventBusInstance.gameDataStore.artworkRequestFactory =
                                artworkRequestFactory
                    },
                    async { owner.preferenceStore.registerUserAgent(userAgent, sessionPlugin) },
                    async { owner.appStore.applyUserAgent(userAgent, owner.started) }
            )
            // If any of the four steps fails, awaitAll throws and the menu task below is never
            // launched.
            tasks.awaitAll()
            // Launched only after the four setup steps finish. It is not awaited here, but the
            // enclosing coroutineScope in start still waits for it.
            tasks.add(async<Unit> {
                val clientLazyValue = owner.platformClient
                val platformApi = owner.clientContext.uiFlowHandler().gamesMenuButtonInfoProvider

                clientLazyValue.userAgent = userAgent
                clientLazyValue.menuButtonInfoProvider = platformApi
                clientLazyValue.startNotifications(owner.started)

                // Reuses an existing listener so a repeated startup does not register a second
                // SdkUserStatusListener with the user agent. A new listener captures the started
                // value at this moment.
                val shouldCreateListener = clientLazyValue.userStatusListener == null
                if (shouldCreateListener) {
                    val logMessage = menuLogPrefix + userAgent.isUserLoggedIn()
                    Log.debug(menuLogTag, logMessage)
                    val newListener = SdkUserStatusListener(clientLazyValue, owner.started)
                    userAgent.addListener(newListener)
                    clientLazyValue.userStatusListener = newListener
                } else {
                    Log.debug(menuLogTag, menuLogMessage)
                }
            })
        }
    }
}
