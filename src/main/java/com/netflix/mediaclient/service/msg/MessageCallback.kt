/*
 * Receives MessageHandler's push-consent registration result: either onSuccess, or onFailure with
 * the failing status.
 */
package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.android.app.Status

interface MessageCallback {

    fun onSuccess()
    fun onFailure(status: Status)
}
