/*
 * Publishes the countries list from a login-config fetch result to the view model's
 * countriesLiveData when run() is called.
 */
package com.netflix.mediaclient.ui.auth

internal class SdkAuthViewModelLoginConfigJob(
    private val result: AuthRepository.FetchLoginConfigResult,
    private val model: SdkAuthViewModel,
) {

    fun run() {
        // A failed status, a null config or null countries leaves countriesLiveData as it was;
        // postValue lets run() be called off the main thread.
        if (result.status.isSuccess()) {
            result.config?.countries?.let {
                model.countriesLiveData.postValue(it)
            }
        }
    }

    companion object {
        private lateinit var illegalStateMessage:String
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
