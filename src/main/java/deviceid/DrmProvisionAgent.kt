/*
 * Gets device DRM ready. awaitReady loads the device id token from the NGP store unless the SDK
 * config turns the token off, then builds device data through DeviceIdProvider into cdmSession.
 * initialize reads a saved mutex flag from preferences and removes it, then launches start-up work
 * in the coroutine context given to the constructor. loadDeviceId and provisionDrm turn
 * callback-based store and DRM manager calls into suspending calls with suspendCoroutine, so each
 * returns only once its callback resumes the continuation. openCdmSession and ensureProvisioned
 * catch failures, report them through the ErrorPolicies passed in, and return a StatusResult.
 */
package deviceid

import agents.ReadinessCheck
import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.SystemClock
import app.graphql.AndroidSdkConfig as NgpAndroidSdkConfig
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.customui.CrashDataPoint
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.PlatformUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.device.SignedDeviceId
import app.device.DeviceIdProvider
import agents.AgentBase
import agents.AgentRegistry2
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.session2.SettingsStore
import drm.DeviceSource
import drm.DrmManager
import drm.ErrorPolicies
import drm.StatusReporter
import platform.activity.StatusConstants
import platform.activity.StatusResult

class DrmProvisionAgent(context: PlatformClientContext, agents: List<String>, errorPolicies: ErrorPolicies, context2: CoroutineContext) : AgentBase(context, agents), ReadinessCheck, ConfigService {
    /**
     * Holds the ErrorPolicies passed in. openCdmSession and ensureProvisioned cast it back to
     * ErrorPolicies to call report.
     */
    private val errorReporter: StatusReporter
    @JvmField
    public var lastMutexHeld = false
    public var mutexHeld = false
    private val agentName = DeviceIdBlobCallback.decode("")
    /**
     * Set only when openCdmSession succeeds. Reading it before then, or after only failed
     * attempts, throws UninitializedPropertyAccessException.
     */
    lateinit var cdmSession: SignedDeviceId
        private set
    val cdmHelper: DeviceSource
    private val coroutineContext2: CoroutineContext
    /**
     * Holds whatever loadDeviceId resumes with. While it is null, awaitReady runs the store read
     * again.
     */
    var deviceId: String? = null
    /**
     * Resolved on first access by casting agentManager to AgentRegistry2. A manager of another
     * type makes that first access throw ClassCastException.
     */
    val storeApi by lazy { createStoreApi(this) }

    init {
        this.coroutineContext2 = context2
        errorReporter = errorPolicies
        PlatformUtils.ensureInitialized()
        cdmHelper = DeviceSource()
        Log.infoFormat(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""))
    }

    public override fun getAgentName(): String {
        return this.agentName
    }

    /**
     * launch in initialize runs in this context, so start-up work uses the context passed to the
     * constructor.
     */
    override val coroutineContext: CoroutineContext
        get() = this.coroutineContext2

    /** Starts this agent's log lines. */
    val logPrefix: String
        get() = appContext.packageName

    private fun createStoreApi(agent: DrmProvisionAgent): NgpStoreApi {
        return (agent.agentManager as AgentRegistry2).storeApi
    }

    // Loads the device id first unless the SDK config disables the device id token, then opens the CDM session.
    public final suspend fun awaitReady(o: DrmProvisionAgent): StatusResult? {
        // A missing AppComponent or config counts as enabled. Only isDeviceIdTokenDisabled == true
        // skips the read, so both null and false load the id.
        if (o.deviceId == null) {
            val appComponent = (o.agentManager as AgentRegistry2).getAgent(AppComponent::class.java) as AppComponent?
            val sdkConfig: NgpAndroidSdkConfig? = if (appComponent == null) null else ((appComponent as GameSyncManager).settingsStoreHolder.value as SettingsStore).getSettings().androidSdkConfig
            if (appComponent == null || sdkConfig == null || sdkConfig.isDeviceIdTokenDisabled != true) {
                Log.info(DeviceIdBlobCallback.decode(""), o.logPrefix + DeviceIdBlobCallback.decode(""))
                o.loadDeviceId()
            }
        }
        // Runs whether or not the id was loaded, so the CDM session opens even when the token read
        // is turned off.
        return o.openCdmSession()
    }

    override fun initialize() {
        // The flag is removed right after this read, so this initialize sees the saved value and a
        // later one does not.
        val held = LocalePreferences.getBoolean(appContext, DeviceIdBlobCallback.decode(""))
        mutexHeld = held
        Log.debug(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode("") + held)
        lastMutexHeld = mutexHeld
        LocalePreferences.remove(appContext, DeviceIdBlobCallback.decode(""))
        // initialize returns without waiting for the launched work to finish.
        launch {
            ExecuteContinuation(this@DrmProvisionAgent)()
        }
    }

    public fun reportError(status: Status, s: String?, e1: Throwable?) {
        // Sends the status code's name and its numeric value as strings, the throwable's stack
        // trace, and s as the only extra detail.
        Logger.logEvent(ErrorOccurred(null, ErrorType.drm, ErrorDetails(status.getStatusCode().name, status.getStatusCode().value.toString(), false, Log.stackTraceToString(e1), arrayOf(s)), null))
    }

    public final suspend fun loadDeviceId() {
        Log.debug(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""))
        // withTimeoutOrNull gives null after 5000 ms, and the == true test below turns that null
        // into false. Cancellation is cooperative, so the limit cuts the read short only at a
        // suspension point.
        val flagEnabled = withTimeoutOrNull(5000L) {
            val context = appContext
            val flagsFromFile = CrashDataPoint.readFlags(context, DeviceIdBlobCallback.decode(""))
            flagsFromFile.isExperimentEnabled(DeviceIdBlobCallback.decode(""))
        }
        // The flag feeds only this log line and does not change the store read below.
        val s = DeviceIdBlobCallback.decode("") + (flagEnabled == true)
        Log.debug(DeviceIdBlobCallback.decode(""), s)
        // The wall-clock start time goes to the callback with this agent and the continuation. If
        // that callback never resumes, this call stays suspended, and nothing puts a timeout
        // around it.
        val currentTimeMillis = System.currentTimeMillis()
        // Suspends until the NGP store returns the device id token.
        this.deviceId = suspendCoroutine<String?> { continuation ->
            storeApi.readDeviceIdStore(DeviceIdReadListener(DeviceIdBlobCallback(currentTimeMillis, this, continuation)))
        }
    }

    // Suspends until the DRM manager reports a result through the callback.
    public final suspend fun provisionDrm(): Status = suspendCoroutine { continuation ->
        try {
            // Only an UnsupportedSchemeException thrown while starting is turned into a result.
            // Any other exception from start propagates out of provisionDrm.
            Log.debug(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""))
            val currentTimeMillis = System.currentTimeMillis()
            clientContext.getContext()
            // StatusCallback gets the start time, the continuation and this agent. The coroutine
            // stays suspended until that callback resumes it.
            DrmManager.start((agentManager as AgentRegistry2).eventTracker, this, errorReporter, StatusCallback(currentTimeMillis, continuation, this))
        } catch (th: UnsupportedSchemeException) {
            Log.errorFormatThrowable(DeviceIdBlobCallback.decode(""), th, DeviceIdBlobCallback.decode(""))
            // The !! throws NullPointerException instead of resuming if the constant is null.
            val statusResult = StatusConstants.PROVISION_SCHEME_UNSUPPORTED!!
            reportError(statusResult, DeviceIdBlobCallback.decode(""), th)
            // Resumes with the failure status, so the caller gets a result rather than an
            // exception.
            continuation.resume(statusResult)
        }
    }

    private fun openCdmSession(): StatusResult? {
        try {
            // elapsedRealtime is monotonic, so wall-clock changes do not skew the logged duration.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // cdmSession is assigned only if generateDeviceData returns. On an exception it keeps
            // whatever it held before.
            this.cdmSession = DeviceIdProvider(clientContext.getContext(), getSecurityLevel(), cdmHelper).generateDeviceData()
            Log.debugFormat(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""), SystemClock.elapsedRealtime() - elapsedRealtime)
            return StatusConstants.OK
        } catch (th: MediaDrm.MediaDrmStateException) {
            Log.errorFormatThrowable(DeviceIdBlobCallback.decode(""), th, DeviceIdBlobCallback.decode(""))
            (errorReporter as ErrorPolicies).report(StatusCode.DRM_STATE_ERROR, th)
            return StatusConstants.DRM_STATE_ERROR
        } catch (th2: Throwable) {
            (errorReporter as ErrorPolicies).report(StatusCode.DRM_UNKNOWN_ERROR, th2)
            // Every other throwable, Errors included, is reported as DRM_UNKNOWN_ERROR and
            // returned as CDM_SESSION_FAILED, so nothing escapes to awaitReady.
            return StatusConstants.CDM_SESSION_FAILED
        }
    }

    /**
     * The checks run in a fixed order and the first match wins. A context that passes both the 5
     * and 6 checks returns 5, and one that passes none returns 2.
     */
    fun getSecurityLevel(): Int {
        val context: Context = clientContext.getContext()
        if (DeviceUtils.isFormFactor7(context)) {
            return 7
        }
        if (DeviceUtils.isFormFactor5(context)) {
            return 5
        }
        if (DeviceUtils.isFormFactor6(context)) {
            return 6
        }
        if (DeviceUtils.isFormFactor8(context)) {
            return 8
        }
        return if (DeviceUtils.isFormFactor3(context)) 3 else 2
    }

    fun ensureProvisioned(): StatusResult? {
        try {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // On success only the duration is logged. Any throwable from the check is mapped to a
            // status below.
            cdmHelper.checkWidevine()
            Log.debugFormat(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""), SystemClock.elapsedRealtime() - elapsedRealtime)
            return StatusConstants.OK
        } catch (th: UnsupportedSchemeException) {
            Log.errorFormatThrowable(DeviceIdBlobCallback.decode(""), th, DeviceIdBlobCallback.decode(""))
            (errorReporter as ErrorPolicies).report(StatusCode.DRM_UNSUPPORTED_SCHEME, th)
            return StatusConstants.DRM_SCHEME_UNSUPPORTED
        } catch (th2: WidevineNotSupportedException) {
            Log.errorFormat(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""), th2)
            (errorReporter as ErrorPolicies).report(StatusCode.WIDEVINE_NOT_SUPPORTED, null)
            return StatusConstants.WIDEVINE_NOT_SUPPORTED
        } catch (th3: WidevinePluginBadStateException) {
            Log.errorFormat(DeviceIdBlobCallback.decode(""), DeviceIdBlobCallback.decode(""), th3)
            (errorReporter as ErrorPolicies).report(StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
            return StatusConstants.WIDEVINE_PLUGIN_BAD_STATE
        } catch (th4: IllegalStateException) {
            Log.errorFormatThrowable(DeviceIdBlobCallback.decode(""), th4, DeviceIdBlobCallback.decode(""))
            (errorReporter as ErrorPolicies).report(StatusCode.DRM_STATE_ERROR, th4)
            return StatusConstants.DRM_STATE_ERROR
        } catch (th5: Throwable) {
            Log.errorFormatThrowable(DeviceIdBlobCallback.decode(""), th5, DeviceIdBlobCallback.decode(""))
            (errorReporter as ErrorPolicies).report(StatusCode.DRM_UNKNOWN_ERROR, th5)
            return StatusConstants.DRM_INIT_FAILED
        }
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
