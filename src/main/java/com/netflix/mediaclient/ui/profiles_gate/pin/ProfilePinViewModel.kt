/*
 * Drives the profile PIN screen by turning user actions into navigation events on navigateTo.
 * selectProfile passes the profile GUID and PIN to the repository on the I/O dispatcher, then
 * switches to the main dispatcher to map the result to a single Event. cancelPinSelection posts
 * its event directly, with no repository call.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserProfileUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    val navigateTo = SingleLiveEvent<Event>()

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    fun selectProfile(profileGuid: String, pin: String) {
        // Launching in viewModelScope cancels the request when the ViewModel is cleared, so no
        // late result is published.
        viewModelScope.launch(ioDispatcher) {
            val result = repository.selectProfile(profileGuid, pin)
            // The outcome is published on the main dispatcher
            withContext(mainDispatcher) {
                handleProfileSelectionResponse(result.status, result.profile)
            }
        }
    }

    /**
     * A success whose profile is missing a handle leads to handle creation, and any other success
     * (including a null profile) leads to Close. A failure yields ShowError with the status and
     * ignores the profile.
     */
    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        if (status.isSuccess) {
            if (profile != null && UserProfileUtils.isHandleMissing(profile)) {
                navigateTo.value = Event.NavigateToHandleCreationFlow
            } else {
                navigateTo.value = Event.Close
            }
        } else {
            navigateTo.value = Event.ShowError(status)
        }
    }

    sealed class Event {
        data class ShowError(val status: Status) : Event()
        object NavigateToHandleCreationFlow : Event()
        object Loading : Event()
        object Cancelled : Event()
        object Close : Event()
    }
}
