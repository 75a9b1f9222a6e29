package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.graphql.NamedRef
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Leads the sign-in screens: the welcome, the sign-in with its phone codes, the privacy page and
 * the profiles gate, and finishes them once the user is signed in.
 */
class SdkAuthViewModel(val repository: AuthRepository, val savedStateHandle: SavedStateHandle) : ViewModel() {
    enum class AuthFlow { WELCOME, LOGIN, PRIVACY, PROFILES_GATE }

    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()
        data class ShowError(val destination: AuthFlow, val status: Status) : Event()
        object FinishWithSuccess : Event()
    }

    val expectingCheckAuthOnStart = AtomicBoolean(false)

    val eventLiveData = MutableLiveData<Event>()
    val navigateTo: LiveData<Event> = eventLiveData

    val countriesLiveData = MutableLiveData<List<NamedRef?>>()
    val selectedPhoneCode = MutableLiveData<PhoneCode>()
    val loading = MutableLiveData(false)

    init {
        viewModelScope.launch { repository.loggedInsStatusFlow().collect(SdkAuthViewModelFlowCollector(this@SdkAuthViewModel)) }
    }

    /** Signed in: the profiles gate; else the welcome. */
    fun checkAuthStatus() {
        expectingCheckAuthOnStart.set(true)
        viewModelScope.launch { SdkAuthViewModelProfilesListJob(this@SdkAuthViewModel, repository.getProfilesList()).run() }
    }

    fun handleResponse(status: Status, profiles: List<UserProfile>) {
        expectingCheckAuthOnStart.set(false)
        navigate(if (status.isSucceeded() && profiles.isNotEmpty()) AuthFlow.PROFILES_GATE else AuthFlow.WELCOME)
    }

    fun handleWelcomeCta() = navigate(AuthFlow.LOGIN)

    fun handlePrivacy() = navigate(AuthFlow.PRIVACY)

    fun getCountries(): LiveData<List<NamedRef>> = countriesLiveData.map { it.filterNotNull() }

    fun fetchLoginConfig() {
        viewModelScope.launch { SdkAuthViewModelLoginConfigJob(repository.fetchLoginConfig(), this@SdkAuthViewModel).run() }
    }

    fun handleCountryCodeSelected(code: PhoneCode) = selectedPhoneCode.postValue(code)

    fun login(params: LoginParams) {
        loading.postValue(true)
        viewModelScope.launch { SdkAuthViewModelLoginJob(this@SdkAuthViewModel, repository.login(params)).run() }
    }

    /** A signed-in user goes on to pick a profile. */
    fun handleLoginResponse(status: Status) {
        loading.postValue(false)
        eventLiveData.postValue(
            if (status.isSucceeded()) Event.NavigateTo(AuthFlow.PROFILES_GATE) else Event.ShowError(AuthFlow.LOGIN, status)
        )
    }

    fun refreshProfiles() {
        viewModelScope.launch { SdkAuthViewModelRefreshProfilesJob(this@SdkAuthViewModel, repository.refreshProfiles()).run() }
    }

    fun handleRefreshProfilesResponse(status: Status) {
        if (!status.isSucceeded()) eventLiveData.postValue(Event.ShowError(AuthFlow.PROFILES_GATE, status))
    }

    fun selectProfile(profileGuid: String, pin: String) {
        viewModelScope.launch { SdkAuthViewModelSelectProfileJob(this@SdkAuthViewModel, repository.selectProfile(profileGuid, pin)).run() }
    }

    fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        eventLiveData.postValue(
            if (status.isSucceeded() && profile != null) Event.FinishWithSuccess else Event.ShowError(AuthFlow.PROFILES_GATE, status)
        )
    }

    private fun navigate(destination: AuthFlow) {
        savedStateHandle[FLOW_KEY] = destination
        eventLiveData.postValue(Event.NavigateTo(destination))
    }

    companion object {
        /** Where the saved state keeps the flow on screen; the flow collector reads it back. */
        val FLOW_KEY: String = SdkAuthActivity.decodeString("")
    }
}
