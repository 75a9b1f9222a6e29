/*
 * Builds the SdkAuthViewModel for a SavedStateRegistryOwner. It hands the view model a new
 * SdkAuthRepository and the SavedStateHandle that the AbstractSavedStateViewModelFactory base
 * class supplies for the requested key. A request for any other ViewModel class fails with an
 * IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SdkAuthViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom passes when modelClass is SdkAuthViewModel or one of its supertypes,
        // such as ViewModel, so the unchecked cast below holds for every class that gets through.
        if (!modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) {
            throw IllegalArgumentException(
                unsupportedClassMessage
            )
        }
        return SdkAuthViewModel(SdkAuthRepository(), handle) as T
    }

    companion object {
        private lateinit var ownerParamName: String
        private lateinit var modelClassParamName: String
        private lateinit var keyParamName: String
        private lateinit var extrasParamName: String
        private lateinit var unsupportedClassMessage: String
        /**
         * Runs when the class is initialized, so unsupportedClassMessage is assigned before create
         * can read it.
         */
        init {
            initStatics(false)
        }
        private fun initStatics(determine: Boolean) {
            if (determine) {
                initStatics(false)
            }
            ownerParamName = SdkAuthActivity.decodeString("")
            modelClassParamName = SdkAuthActivity.decodeString("")
            keyParamName = SdkAuthActivity.decodeString("")
            extrasParamName = SdkAuthActivity.decodeString("")
            unsupportedClassMessage = SdkAuthActivity.decodeString("")
        }
    }
}
