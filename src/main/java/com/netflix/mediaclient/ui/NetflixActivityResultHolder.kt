/*
 * Turns a callback-style activity result into a suspending call. waitForNetflixActivityResult
 * stores a resume callback under a session key and then runs the supplied launcher. Later,
 * notifyResult takes that callback out of the shared map and invokes it with the result.
 */
package com.netflix.mediaclient.ui

import android.os.SystemClock
import com.netflix.mediaclient.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends a caller until the activity started for a session key reports its [NetflixActivityResult].
 */
object NetflixActivityResultHolder {
    private val netflixActivityResultCallbacks = mutableMapOf<String, (result: NetflixActivityResult) -> Unit>()

    fun notifyResult(
        netflixActivitySessionKey: String,
        result: NetflixActivityResult,
    ) {
        // remove hands back the callback at most once, so a repeated result or an unknown key is
        // silently ignored.
        netflixActivityResultCallbacks.remove(netflixActivitySessionKey)?.invoke(result)
    }

    suspend fun waitForNetflixActivityResult(
        sessionKey: String,
        doActivity: (sessionKey: String) -> Unit,
    ): NetflixActivityResult {
        return suspendCancellableCoroutine { continuation ->
            Log.debug(AccessibilityUtils.YC(""), "${AccessibilityUtils.YC("")}$sessionKey")
            val startTime = SystemClock.elapsedRealtime()
            // The callback is registered before doActivity runs, so a result that arrives during
            // the launch still finds it; reusing a key overwrites the earlier callback.
            netflixActivityResultCallbacks[sessionKey] = { result ->
                val elapsed = SystemClock.elapsedRealtime() - startTime
                Log.debug(
                    AccessibilityUtils.YC(""),
                    "${AccessibilityUtils.YC("")}$sessionKey${AccessibilityUtils.YC("")}$elapsed${AccessibilityUtils.YC("")}",
                )
                continuation.resume(result)
            }
            doActivity(sessionKey)
        }
    }
}
