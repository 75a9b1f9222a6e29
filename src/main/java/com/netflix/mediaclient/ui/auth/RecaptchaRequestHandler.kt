/*
 * Runs one reCAPTCHA request for an activity and delivers a single RecaptchaResponse to the caller
 * through the main handler. execute checks device readiness and fetches the login configuration
 * through the UserAgent. handleLoginConfig then arms a timeout and initialises the reCAPTCHA
 * client with the site key, onHandleReady executes the action, and every outcome ends in
 * handleResult or handleFailure. Those two share pendingCaller and timeoutRunnable, so whichever
 * finishes first cancels the timeout and consumes the callback. The handler observes the activity
 * lifecycle so it can close the reCAPTCHA handle on destroy.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponse
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponseCallback
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaResponseCallback,
) : LifecycleObserver {
    /**
     * Seeded from the constructor and cleared on the first completion, so a later success, failure
     * or timeout posts nothing.
     */
    private var pendingCaller: RecaptchaResponseCallback? = caller
    /**
     * Set once init succeeds and kept so onDestroy can close it.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    /**
     * Fires when init plus execute take longer than the clamped timeout, and reports that timeout
     * value itself as the response time.
     */
    inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            handleFailure(ErrorStatus(StatusCode.RECAPTCHA_TIMEOUT), timeout)
        }
    }

    /**
     * Held so both completion paths can remove the pending timeout from the main handler before
     * reporting.
     */
    private var timeoutRunnable: TimeoutRunnable? = null

    init {
        // Registering here makes onDestroy run when the activity is destroyed, even while a
        // request is in flight.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Called when the reCAPTCHA execute call succeeds, to complete the request.
     */
    private fun handleResult(
        startTimeMs: Long,
        resultData: RecaptchaResultData,
    ) {
        // Cancel the timeout first so it cannot also report after a successful result.
        timeoutRunnable?.let { MainHandler.handler.removeCallbacks(it) }
        // Elapsed time since handleLoginConfig started, e.g. a start of 10000 and a current time
        // of 10850 gives 850.
        val responseTime: Int = (System.currentTimeMillis() - startTimeMs).toInt()
        RecaptchaResponse(resultData.tokenResult, null, responseTime, StatusConstants.OK).also { response ->
            Log.debug(TAG, SdkAuthActivity.decodeString("") + "$pendingCaller $response")
            // Take and clear the callback before posting so only one completion reaches it, and
            // the callback runs on the main handler.
            val caller = pendingCaller
            pendingCaller = null
            MainHandler.handler.post { caller?.onRecaptchaResponse(response) }
        }
    }

    /**
     * Called from several error paths to complete the request.
     */
    private fun handleFailure(
        status: Status,
        responseTime: Int,
    ) {
        timeoutRunnable?.let { MainHandler.handler.removeCallbacks(it) }
        // The error field carries the numeric status code as text, e.g. a code value of 7 becomes
        // "7".
        RecaptchaResponse(null, status.statusCode.value.toString(), responseTime, status).also { response ->
            Log.debug(TAG, SdkAuthActivity.decodeString("") + "$pendingCaller $response")
            // Every failure, including the timeout, is logged as an identity ErrorOccurred event
            // tagged with the game play session id.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        null,
                        null,
                        null,
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                ),
            )
            val caller = pendingCaller
            pendingCaller = null
            MainHandler.handler.post { caller?.onRecaptchaResponse(response) }
        }
    }

    private fun handleLoginConfig(result: NgpLoginConfigurationQuery.Data) {
        // The configuration arrives asynchronously, so the activity is checked again before
        // starting the client.
        if (activity.isFinishing || activity.isDestroyed) {
            handleFailure(ErrorStatus(StatusCode.RECAPTCHA_ACTIVITY_UNAVAILABLE), -1)
            return
        }
        val recaptchaConfig = result.ngpLoginConfiguration?.recaptchaConfiguration
        val siteKey = recaptchaConfig?.siteKey
        val startTimeMs = System.currentTimeMillis()
        // Clamp the configured timeout to 1000..3000 ms, 3000 ms when not configured.
        val timeout = recaptchaConfig?.timeoutMs?.let {
            // For example, 500 becomes 1000, 2500 stays 2500 and 8000 becomes 3000.
            when {
                it < 1000 -> 1000
                it > 3000 -> 3000
                else -> it
            }
        } ?: 3000
        // The timeout is armed before init, so it covers both the init and the execute calls.
        if (siteKey != null) {
            (TimeoutRunnable(timeout)).also {
                timeoutRunnable = it
                MainHandler.handler.postDelayed(it, timeout.toLong())
            }
            Log.debug(TAG, SdkAuthActivity.decodeString("") + siteKey)
            // A successful init hands the handle on to execute, while a failed init ends the
            // request.
            Recaptcha.getClient(activity)
                .init(siteKey)
                .addOnSuccessListener { handle -> onHandleReady(startTimeMs, handle) }
                .addOnFailureListener { e -> onInitFailed(e) }
        } else {
            // A response time of -1 marks failures that occur before any timing starts.
            handleFailure(ErrorStatus(StatusCode.RECAPTCHA_NO_SITE_KEY), -1)
        }
    }

    fun execute() {
        // The checks run again here because getRecaptcha can start a handler without calling
        // canDoRecaptcha first.
        val status = canDoRecaptcha(activity)
        Log.debug(TAG, SdkAuthActivity.decodeString("") + status)
        if (status.value < 0) {
            handleFailure(ErrorStatus(status), -1)
            return
        }
        // If the platform, its agent registry or the UserAgent is missing, the request fails at
        // once.
        val userAgent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(UserAgent::class.java)
            ?: run {
                handleFailure(ErrorStatus(StatusCode.USER_AGENT_UNAVAILABLE), -1)
                return
            }
        // On success the chain continues in handleLoginConfig; on failure the agent's own status
        // is passed through.
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                handleLoginConfig(response)
            }

            override fun onLoginConfigFail(res: Status) {
                handleFailure(res, -1)
            }
        })
    }

    private fun onHandleReady(
        startTimeMs: Long,
        handle: RecaptchaHandle
    ) {
        // Stored before executing so onDestroy can close it even if execution never completes.
        recaptchaHandle = handle
        Log.debug(TAG, SdkAuthActivity.decodeString(""))
        Recaptcha.getClient(activity)
            .execute(handle, RecaptchaAction(SdkAuthActivity.decodeString("")))
            .addOnSuccessListener { resultData -> onResultData(resultData, startTimeMs) }
            .addOnFailureListener { exception -> onExecuteFailed(exception, startTimeMs) }
    }

    private fun onInitFailed(exception: Exception) {
        handleFailure(ErrorStatus(StatusCode.RECAPTCHA_INIT_FAILED), -1)
    }

    private fun onResultData(resultData: RecaptchaResultData, startTimeMs: Long) {
        Log.debug(TAG, SdkAuthActivity.decodeString(""))
        handleResult(startTimeMs, resultData)
    }

    private fun onExecuteFailed(exception: Exception, startTimeMs: Long) {
        // Unlike an init failure, an execute failure reports the time elapsed since the
        // configuration arrived.
        handleFailure(ErrorStatus(StatusCode.RECAPTCHA_EXECUTE_FAILED), (System.currentTimeMillis() - startTimeMs).toInt())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.debug(TAG, SdkAuthActivity.decodeString("") + recaptchaHandle)
        if (recaptchaHandle != null) {
            // Only a handle produced by a successful init is closed.
            Recaptcha.getClient(activity).close(recaptchaHandle!!)
        }
    }

    companion object {
        private val TAG = SdkAuthActivity.decodeString("")
        /**
         * Lowest package version code that canDoRecaptcha accepts.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525
        /**
         * Returns the first failing check in order: activity still alive, package installed,
         * version at least MIN_RECAPTCHA_V3_VERSION, then Google Play services availability.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.RECAPTCHA_ACTIVITY_UNAVAILABLE
            }
            val version: Long
            val packageInfo: PackageInfo?
            try {
                packageInfo = activity.packageManager?.getPackageInfo(SdkAuthActivity.decodeString(""), 0)
                // A null PackageManager or null package info is treated as not installed.
                if (packageInfo == null) {
                    return StatusCode.RECAPTCHA_GMS_NOT_INSTALLED
                }
                // Uses the combined long version code for the comparison below.
                version = PackageInfoCompat.getLongVersionCode(packageInfo)
                Log.debug(TAG, SdkAuthActivity.decodeString("") + version + SdkAuthActivity.decodeString(""))
                if (version < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.RECAPTCHA_GMS_VERSION_TOO_OLD
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.RECAPTCHA_GMS_NOT_INSTALLED
            }
            // Maps the availability result: 0 to OK, 18 to the updating code and any other value
            // to unavailable.
            return when (
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(activity)
            ) {
                0 -> StatusCode.OK
                18 -> StatusCode.RECAPTCHA_PLAY_SERVICES_UPDATING
                else -> StatusCode.RECAPTCHA_PLAY_SERVICES_UNAVAILABLE
            }
        }
    }
}
