/*
 * Creates ProfilePinViewModel backed by a new ProfilePinRepository, and rejects any other class
 * with IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check lets the unchecked cast below succeed for this class or its supertypes.
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            return ProfilePinViewModel(ProfilePinRepository()) as T
        } else throw IllegalArgumentException(ProfilePinRepository.decode(""))
    }
}
