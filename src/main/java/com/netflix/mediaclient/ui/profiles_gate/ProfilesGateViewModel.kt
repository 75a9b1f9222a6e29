/*
 * Loads, refreshes and selects user profiles for a profiles gate, and exposes the results to the
 * UI through two observable streams. Each action launches a coroutine in viewModelScope on the IO
 * dispatcher and calls the repository. It then switches to the main dispatcher to post either a
 * profile list to profiles or an Event to navigateTo. A refresh re-fetches the list only when the
 * repository reports success.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import platform.activity.StatusConstants

/**
 * Repository calls run on ioDispatcher and results are posted on mainDispatcher; both default to
 * the platform dispatchers and can be replaced through the constructor.
 */
class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel(
) {

    companion object {}

    /**
     * Sealed class with all possible events handled by this view model
     */
    sealed class Event {

        data class ShowError constructor(
            val status: Status,
            val localizedMessage: String?
        ) : Event()

        object ShowLoading : Event()

        data class ShowPinDialog(
            val profile: UserProfile
        ) : Event()


        /**
         * Close Event - the profiles gate is done
         */
        object Close : Event()

        object NavigateToHandleFlow : Event()

    }


    /**
     * Carries navigation and dialog events; every action method posts here rather than into
     * profiles.
     */
    val navigateTo = SingleLiveEvent<Event>()

    private val profilesData = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>> get() = profilesData

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val output = repository.getProfilesList()

            withContext(mainDispatcher) {
                val status = output.status
                // A null status is not treated as an error, so the list from output.profileList is
                // still published.
                if (status != null && StatusConstants.errorStatus == status) {
                    navigateTo.postValue(Event.ShowError(status, null))
                } else {
                    // kids profiles are not offered on the gate
                    profilesData.postValue(output.profileList.filterNot { it.isKidsProfile })
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val output = repository.logout()
            withContext(mainDispatcher) {
                // An error carries the repository message; any other status ends the gate with
                // Close.
                if (StatusConstants.errorStatus == output.status) {
                    navigateTo.postValue(Event.ShowError(output.status, output.message))
                } else {
                    navigateTo.postValue(Event.Close)
                }
            }
        }

    }

    public override fun onCleared() {
        super.onCleared()
    }

    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.refreshProfiles()
            withContext(mainDispatcher) {
                // On failure nothing is posted, so the current list stays as it is; on success
                // fetchProfilesList launches its own IO coroutine to reload.
                if (status.isSuccess()) {
                    fetchProfilesList()
                }
            }
        }
    }

    fun selectProfile(profile: UserProfile) {
        // PIN-locked profiles skip the repository call, so the UI gets ShowPinDialog and the
        // coroutine below is never started.
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
            return
        }

        viewModelScope.launch(ioDispatcher) {
            val output = repository.selectProfile(profile.profileGuid, "")
            withContext(mainDispatcher) {
                navigateTo.postValue(
                    if (output.status.isSuccess()) {
                        // Only a successful selection whose returned profile is non-null and
                        // missing a handle goes to NavigateToHandleFlow; a null profile yields
                        // Close.
                        if (output.profile?.let { UserProfileUtils.isHandleMissing(it) } == true) {
                            Event.NavigateToHandleFlow
                        } else {
                            Event.Close
                        }
                    } else {
                        Event.ShowError(output.status, output.localizedMessage)
                    }
                )
            }
        }

        // Posted from the calling thread as soon as launch returns, independent of when the
        // coroutine posts its result.
        navigateTo.postValue(Event.ShowLoading)
    }
}
