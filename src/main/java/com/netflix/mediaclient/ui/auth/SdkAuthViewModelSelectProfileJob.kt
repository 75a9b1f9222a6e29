/*
 * Carries a SelectProfileResult and, on run(), splits it into its status and selected profile for
 * the view model's handleProfileSelectionResponse, which decides what the selection leads to.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.SelectProfileResult

internal class SdkAuthViewModelSelectProfileJob(
    private val model: SdkAuthViewModel,
    private val result: SelectProfileResult
) {

    fun run() {
        model.handleProfileSelectionResponse(result.status, result.profile)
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
