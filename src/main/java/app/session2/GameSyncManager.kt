/*
 * Acts as an agent that runs settings and account steps as small coroutine objects, each built
 * around this manager. initialize launches user-agent setup on the manager's own context, while
 * runSync and syncSuspend switch to the injected dispatcher to fetch a Game or resolve a status.
 * One lazily created SettingsStore is shared by applyStateChange, which folds freshly loaded
 * settings into the store's cache, and by discoveryTarget, which maps the cached post-login
 * navigation to a screen. collectDeviceInfo gathers memory, build, property, DRM security level
 * and device name values into config params, and falls back to all-absent values on any exception.
 */
package app.session2

import android.os.Build
import agents.AgentBase
import agents.AgentRegistry2
import app.artwork2.NGPAndroidSdkConfigParams as AndroidSdkConfigParams
import com.apollographql.apollo3.api.Optional
import app.artwork2.IdWrapper
import app.device.DeviceInfoBase
import app.graphql.Game
import com.netflix.mediaclient.service.user.ConfigHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MemoryUtils
import com.netflix.mediaclient.util.PropertyUtils
import com.netflix.mediaclient.util.unwrap
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity
import deviceid.ConfigService
import deviceid.DrmProvisionAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import platform.activity.BaseStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameSyncManager(
    clientContext: PlatformClientContext,
    agentNames: List<String>,
    val scope: CoroutineDispatcher,
    appContext: CoroutineContext
) : AgentBase(clientContext, agentNames, appContext), AppComponent {

    /**
     * Kept as a separate property so coroutineContext returns the context passed in; launch calls
     * made on this manager, including those from UserStatusHandler, run there.
     */
    val appContext2: CoroutineContext = appContext

    override val coroutineContext: CoroutineContext
        get() = appContext2

    override fun getAgentName(): String = TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue(""))

    val userAgentHolder: Lazy<ConfigHolder> = lazy {
        ConfigHolder(this)
    }

    /**
     * The store is built on the first read of value, so applyStateChange and discoveryTarget share
     * one SettingsStore and its cache.
     */
    val settingsStoreHolder: Lazy<SettingsStore> = lazy {
        createSettingsStore(clientContext)
    }

    var userAgent: UserAgent? = null

    var statusListener: UserStatusHandler? = null

    override fun initialize() {
        // Fire-and-forget: initialize returns before user-agent setup finishes.
        launch { UserAgentSetupCoroutine(this@GameSyncManager)() }
    }

    /**
     * Runs the token fetch on the scope dispatcher and suspends the caller until it yields a Game
     * or null.
     */
    suspend fun runSync(): Game? = withContext(scope) { TokenFetchCoroutine(this@GameSyncManager)() }

    internal suspend fun syncSuspend(): BaseStatus = withContext(scope) { ResolveStatusCoroutine(this@GameSyncManager)() }

        /**
         * Builds device config params, wrapping each field with presentIfNotNull so that a null
         * source value becomes absent instead of failing. Any exception along the way is reported
         * and replaced by params whose eight fields are all absent.
         */
        internal fun collectDeviceInfo(): AndroidSdkConfigParams {
            var deviceConfigParams: AndroidSdkConfigParams
            try {
                val context = this.clientContext.getContext()


                // Memory size is converted to megabytes, then narrowed to Int before wrapping.
                val intValue = MemoryUtils.toMegabytes(context)
                val unit = Optional.presentIfNotNull(Integer.valueOf(intValue.toInt()))

                val manufacturer: String = Build.MANUFACTURER

                val length: Int = manufacturer.length
                // j2 is the last index still kept. The loop first moves startIndex right past
                // leading characters up to ' ', then moves j2 left past trailing ones. Example: "
                // Acme " ends with startIndex 2 and j2 5, which gives "Acme". A value made only of
                // such characters trims to empty but is still wrapped as present.
                var j2 = length - 1


                // Trim characters up to ' ' from both ends
                var letsContinue = true
                var startIndex = 0
                while (startIndex <= j2) {
                    val valToCheck = if (letsContinue) manufacturer[startIndex] else manufacturer[j2]
                    val isWhiteSpace = valToCheck <= ' '
                    if (letsContinue) {
                        if (!isWhiteSpace) {
                            letsContinue = false
                        } else {
                            startIndex++
                        }
                    } else if (!isWhiteSpace) {
                        break
                    } else {
                        j2--
                    }
                }
                val unit2 = Optional.presentIfNotNull(manufacturer.subSequence(startIndex, j2 + 1).toString())

                val str3: String = Build.MODEL

                val length2: Int = str3.length
                // Same trim as for the manufacturer, applied to the model; i10 and j3 end as the
                // kept start index and the last kept index.
                var j3 = length2 - 1
                var i10 = 0
                var rangesDelimited2 = true
                // Trim characters up to ' ' from both ends
                while (i10 <= j3) {
                    val valToCheck = if (rangesDelimited2) str3[i10] else str3[j3]
                    val isWhiteSpace = valToCheck <= ' '
                    if (rangesDelimited2) {
                        if (!isWhiteSpace) {
                            rangesDelimited2 = false
                        } else {
                            i10++
                        }
                    } else if (!isWhiteSpace) {
                        break
                    } else {
                        j3--
                    }
                }

                val unit3 = Optional.presentIfNotNull(str3.subSequence(i10, j3 + 1).toString())
                val unit4 = Optional.presentIfNotNull(Build.VERSION.SDK_INT)
                // Two system properties are read by key, and each result goes through
                // presentIfNotNull, so a null read becomes absent.
                val string1 = PropertyUtils.read(TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue("")))
                val unit5 = Optional.presentIfNotNull(string1)
                val string2 = PropertyUtils.read(TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue("")))
                val unit6 = Optional.presentIfNotNull(string2)
                // The ConfigService agent is cast to DrmProvisionAgent. A null agent leaves the
                // security level absent, while an agent of another type throws and drops into the
                // catch.
                val configService = (agentManager as AgentRegistry2).getAgent(ConfigService::class.java)
                val secLevel = configService as DrmProvisionAgent?
                val unit7 = Optional.presentIfNotNull(if (secLevel != null) secLevel.getSecurityLevel().unwrap()?.toString() else null)
                val unit8 = Optional.presentIfNotNull(DeviceInfoBase.buildDeviceName())
                deviceConfigParams = AndroidSdkConfigParams(
                    unit,
                    unit2,
                    unit3,
                    unit4,
                    unit5,
                    unit6,
                    unit7,
                    unit8
                )

            } catch (e: Exception) {
                val errorKey = TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue(""))
                SettingsStore.reporter.logError(errorKey, e)

                val b1 = Optional.Absent
                // One Absent value fills all eight fields, so callers still get params of the same
                // shape.
                deviceConfigParams = AndroidSdkConfigParams(b1, b1, b1, b1, b1, b1, b1, b1)
            }
            return deviceConfigParams
        }

    private fun createSettingsStore(context: PlatformClientContext): SettingsStore {
        val errorReporter = SettingsStore.reporter
        // Only the Android Context is handed to the store.
        val context1 = context.getContext()
        return SettingsStore(context1)
    }

    /**
     * Refreshes the store cache from persisted settings according to the source. PrimarySource
     * copies home experience, post-login navigation and player attribution into the cache.
     * SecondarySource copies only home experience and navigation. TertiarySource only forces the
     * store to be created. Fields not named keep their cached values. The cache must already be
     * set, because reading an uninitialized lateinit property throws.
     */
    internal fun applyStateChange(e: SourceKey) {
        when (e) {
            SourceKey.PrimarySource -> {
                val store = settingsStoreHolder.value
                // loadSettings reads storage again rather than the cache, so it picks up values
                // written since the cache was filled.
                val loadedSettings = store.loadSettings()
                val existing = store.cachedSettings
                val navConfig = loadedSettings.ngpPostLoginNavigation
                val playerAttrEnabled = loadedSettings.isPlayerAttributionEnabled
                store.cachedSettings = existing.copy(
                    ngpHomeExperience = loadedSettings.ngpHomeExperience,
                    ngpPostLoginNavigation = navConfig,
                    isPlayerAttributionEnabled = playerAttrEnabled
                )
            }
            SourceKey.SecondarySource -> {
                val store = settingsStoreHolder.value
                val loadedSettings = store.loadSettings()
                val existing = store.cachedSettings
                val navConfig = loadedSettings.ngpPostLoginNavigation
                store.cachedSettings = existing.copy(
                    ngpHomeExperience = loadedSettings.ngpHomeExperience,
                    ngpPostLoginNavigation = navConfig
                )
            }
            SourceKey.TertiarySource -> {
                val store = settingsStoreHolder.value
            }
        }
    }

    /** Where the discovery screens open after sign-in, as the synced settings ask; null for neither. */
    fun discoveryTarget(): DiscoveryTarget? = when (settingsStoreHolder.value.getSettings().ngpPostLoginNavigation) {
        // getSettings fills the cache from storage on its first call. Only these two navigation
        // values map to a target; NONE and any other value give null.
        IdWrapper.HOME_PRE_PLAY -> DiscoveryTarget.HOME
        IdWrapper.PROFILE_GATE_PRE_PLAY -> DiscoveryTarget.PROFILE_GATE
        else -> null
    }

    companion object UtilityHolder {
        const val INITIAL_STATE = 0
    }
}
