/*
 * Receives StatusHandler's push-consent revocation result: either onSuccess, or onFailure with the
 * failing status.
 */
package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.android.app.Status

interface MessageListener {

    fun onSuccess()
    fun onFailure(status: Status)
}
