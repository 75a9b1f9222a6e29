/*
 * Creates the profiles gate view model for the lifecycle library and gives it a new repository
 * backed by GameUserManager; it rejects any other class with an exception.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating a [ProfilesGateViewModel] with a constructor that takes a
 * [ProfilesGateRepository].
 */
class ProfilesGateViewModelFactory : ViewModelProvider.Factory {
    companion object {
        private var unknownClassMessage = ProfilesGateFragment.decode("")
    }
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes when modelClass is ProfilesGateViewModel or one of its supertypes, so
        // the unchecked cast is always valid.
        if (modelClass.isAssignableFrom(ProfilesGateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
        }
        // A request for an unrelated class fails here instead of returning an object of the wrong
        // type.
        throw IllegalArgumentException(unknownClassMessage)
    }
}
