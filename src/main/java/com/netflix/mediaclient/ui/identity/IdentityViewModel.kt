package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import autohandle.FetchStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Leads the screen where a player creates or changes the handle of the current profile: suggests
 * handles, checks the typed one and saves it.
 */
class IdentityViewModel internal constructor(internal val userPreferenceRepository: IdentityRepository) : ViewModel() {
    enum class SuggestHandleState { ENABLED, DISABLED, HIDDEN }

    enum class HandleCheckError { NOT_AVAILABLE, INVALID_CHAR, TOO_SHORT_COUNT, MAX_COUNT_EXCEEDED, HIDE_ERROR }

    sealed class Event {
        data class HandleAvailabilityResult(val status: CheckHandleAvailabilityRequest.Result?) : Event()
        data class SetHandleResult(val status: SetHandleRequest.Result?) : Event()
    }

    val SuggestHandleMinumumTooltipShowTime: Duration = 1.seconds

    val uiEvents = MutableLiveData<Event>()
    val profile = MutableLiveData<UserProfile?>()
    val suggestedHandle = MutableLiveData<String>()
    val showSuggestHandleTooltip = MutableLiveData(false)
    val suggestHandleState = MutableLiveData(SuggestHandleState.HIDDEN)

    private var suggestHandleJob: Job? = null
    private var handleCheckJob: Job? = null
    private var validateInputSession: ValidateInput? = null
    private var validateInputSessionId: Long? = null

    private val handleConfiguration get() = profile.value?.handleConfiguration

    /** The handle rules of the current profile, or these when the server gave none. */
    val minLength: Int get() = handleConfiguration?.minLength?.takeIf { it > 0 } ?: 1
    val maxLength: Int get() = handleConfiguration?.maxLength?.takeIf { it > 0 } ?: 16
    val regex: Regex get() = Regex(handleConfiguration?.pattern ?: ".+")

    fun fetchProfilesList() = userPreferenceRepository.getProfilesList(::handleResponse)

    fun handleResponse(status: Status?, profiles: List<UserProfile>?, activeProfile: UserProfile?) {
        profile.postValue(activeProfile)
    }

    /** Asks for a handle: a fresh one on a click, else one fetched ahead. */
    fun suggestHandle(isManualClick: Boolean, shouldAutofillWithSuggestedHandle: Boolean) {
        cancelSuggestHandleJob()
        suggestHandleState.value = SuggestHandleState.DISABLED
        suggestHandleJob = viewModelScope.launch {
            val result = if (isManualClick) {
                userPreferenceRepository.fetchSuggestedHandle()
            } else {
                userPreferenceRepository.usePrefetchedSuggestedHandle()
            }
            val handle = result.handle
            if (result.status == FetchStatus.SUCCESS && handle != null) {
                if (shouldAutofillWithSuggestedHandle || isManualClick) suggestedHandle.value = handle
                if (isManualClick) SuggestHandleDelayCoroutine(this@IdentityViewModel).run() else enableSuggestHandle()
            } else {
                SuggestHandleRetryCoroutine(result.status == FetchStatus.FETCH_ERROR, result, this@IdentityViewModel).run()
            }
        }
    }

    fun enableSuggestHandle() {
        suggestHandleState.value = SuggestHandleState.ENABLED
        showSuggestHandleTooltipIfNeeded()
    }

    fun showSuggestHandleTooltipIfNeeded() {
        if (showSuggestHandleTooltip.value != true && userPreferenceRepository.shouldShowSuggestHandleTooltip()) {
            viewModelScope.launch { ShowSuggestHandleTooltipCoroutine(this@IdentityViewModel).run() }
        }
    }

    fun suggestHandleTooltipShown() = userPreferenceRepository.suggestHandleTooltipShown()

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
    }

    fun cancelHandleAvailabilityCheck() {
        handleCheckJob?.cancel()
    }

    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        handleCheckJob = viewModelScope.launch {
            startValidateInputCLSession()
            val result = userPreferenceRepository.checkHandleAvailability(handle)
            endValidateInputCLSession(result)
            uiEvents.value = Event.HandleAvailabilityResult(result)
        }
    }

    fun setHandle(handle: String, isCreatingHandle: Boolean) {
        viewModelScope.launch {
            uiEvents.value = Event.SetHandleResult(userPreferenceRepository.setHandle(handle))
        }
    }

    /** An alert that carries only a code, for the log of a handle refused on the device. */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String) = AlertFields(null, null, errorCode, null, null)

    fun startValidateInputCLSession() {
        val session = ValidateInput(AppView.createPublicHandle, InputKind.handle, null, null, null)
        validateInputSession = session
        validateInputSessionId = Logger.startSession(session)
    }

    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result) {
        validateInputSession ?: return
        validateInputSessionId?.let { Logger.endSession(it) }
        validateInputSession = null
        validateInputSessionId = null
    }

    /** The typed handle comes back to the field after the screen is made again. */
    fun updateEditTextFieldForStateRestore(handle: String) {
        suggestedHandle.value = handle
    }
}
