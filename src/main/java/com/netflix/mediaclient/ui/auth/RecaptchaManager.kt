/*
 * Front end over RecaptchaRequestHandler for one activity: canDoRecaptcha runs the device checks,
 * and each getRecaptcha call starts a new handler that answers through the callback.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

class RecaptchaManager(
    val activity: ComponentActivity,
) {
    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status,
    )

    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    fun canDoRecaptcha(): Boolean {
        val status = RecaptchaRequestHandler.canDoRecaptcha(activity)
        // Any non-negative code value counts as able to run, the same test execute applies.
        return status.value >= 0
    }

    fun getRecaptcha(callback: RecaptchaResponseCallback) =
        RecaptchaRequestHandler(activity, callback).execute()
}
