/*
 * Carries a ProfilesResult and, on run(), passes its status and profile list as separate arguments
 * to the view model's handleResponse, which does all the work.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.ProfilesResult

internal class SdkAuthViewModelProfilesListJob(
    private val model: SdkAuthViewModel,
    private val result: ProfilesResult
) {

    fun run() {
        model.handleResponse(result.status, result.profileList)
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
