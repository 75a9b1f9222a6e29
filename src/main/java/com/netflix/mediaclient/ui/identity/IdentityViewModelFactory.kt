/*
 * Builds IdentityViewModel instances for ViewModelProvider, giving each one a new
 * IdentityRepositoryImpl. Requests for any unrelated class end in an IllegalArgumentException
 * whose message is the companion's errorMessage.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for [IdentityViewModel].
 */
class IdentityViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself passes this
        // check and gets an IdentityViewModel.
        if (modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
            // The unchecked cast holds because the check above limits T to IdentityViewModel or
            // one of its supertypes.
            return IdentityViewModel(IdentityRepositoryImpl()) as T
        }
        throw IllegalArgumentException(errorMessage)
    }

    private companion object {
        lateinit var errorMessage: String
        lateinit var parameterName: String

        // Decodes the string constants; a true flag runs the decoding twice.
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) initStrings(false)
            errorMessage = IdentityFragment.decodeString("")
            parameterName = IdentityFragment.decodeString("")
        }
        init { initStrings(false) }
    }

}
