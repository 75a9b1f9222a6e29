/*
 * Turns each Boolean from a flow into a possible FinishWithSuccess event. A true value finishes
 * only when no start-up auth check is pending and the flow saved in the handle is WELCOME, LOGIN
 * or PRIVACY.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

internal class SdkAuthViewModelFlowCollector(val viewModel: SdkAuthViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A missing entry gives null, which matches none of the three flows, so nothing is posted.
        val currentFlow = viewModel.savedStateHandle.get<SdkAuthViewModel.AuthFlow>(flowKey)
        // While this flag is set, every emitted value is ignored.
        if (!viewModel.expectingCheckAuthOnStart.get()) {
            if (value && (currentFlow == SdkAuthViewModel.AuthFlow.WELCOME || currentFlow == SdkAuthViewModel.AuthFlow.LOGIN || currentFlow == SdkAuthViewModel.AuthFlow.PRIVACY)) {
                viewModel.eventLiveData.postValue(SdkAuthViewModel.Event.FinishWithSuccess)
            }
        }
    }

    companion object {
        private lateinit var flowKey: String
        init {
            initFlowKey(false)
        }
        private fun initFlowKey(determine: Boolean) {
            if (determine) {
                initFlowKey(false)
            }
            flowKey = SdkAuthActivity.decodeString("")
        }
    }
}
