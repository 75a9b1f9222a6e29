/*
 * Holds the Status of a profile refresh and forwards it to the view model's
 * handleRefreshProfilesResponse when run() is called; the job keeps no state of its own.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

internal class SdkAuthViewModelRefreshProfilesJob(
    private val model: SdkAuthViewModel,
    private val status: Status
) {

    fun run() {
        model.handleRefreshProfilesResponse(status)
    }

    companion object {
        private lateinit var illegalStateMessage: String
        init {
            initStatics(false)
        }
        private fun initStatics(determine: Boolean) {
            if (determine) {
                initStatics(false)
            }
            illegalStateMessage = SdkAuthActivity.decodeString("")
        }
    }
}
