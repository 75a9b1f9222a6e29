package app.social4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.outcome.IdleOutcome
import app.outcome.LoadingOutcome
import app.outcome.Outcome
import app.social.actions.PlayerAction
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playerdb.ActionSource

/**
 * What every social screen's view model keeps: the screen's flags and error dialog, the player card
 * and the block and report sheets, each player's running actions, and the navigation events.
 */
open class BaseSocialViewModel(val repo: SocialRepo) : ViewModel() {
    val navigationEvents = MutableLiveData<SocialState>()

    /** An action of the player is running. */
    val busyFlag = MutableStateFlow(false)

    /** The list is being refreshed. */
    val spinnerFlag = MutableStateFlow(false)

    /** The list has not been loaded yet. */
    val pendingFlag = MutableStateFlow(true)

    /** The network is available. */
    val processingFlag = MutableStateFlow(true)

    val dialogFlow = MutableStateFlow(ScreenState())

    /** The player card. */
    val loadingState = MutableStateFlow<Outcome>(IdleOutcome)

    /** The block confirmation sheet. */
    val navigationState = MutableStateFlow<Outcome>(IdleOutcome)

    /** The report sheet. */
    val retryState = MutableStateFlow<Outcome>(IdleOutcome)

    /** The state of each player's actions, by player id. */
    val itemsByTitle = MutableStateFlow<PersistentMap<String, PersistentMap<ActionSource, Outcome>>>(persistentMapOf())

    var closeJob: Job? = null
    var retryJob: Job? = null
    private var loadJob: Job? = null

    val eventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) = onBaseUiEvent(uiEvent)
    }

    val uiEventHandler: UiEventHandler = SocialUiEventHandler(this)

    init {
        refresh()
    }

    private fun onBaseUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            BaseUiEvent.BackToGame -> navigationEvents.postValue(BlankItem)
            BaseUiEvent.NavigationBack -> navigationEvents.postValue(EmptyItem)
            BaseUiEvent.RetryConnectivity -> navigationEvents.postValue(IdleState)
            BaseUiEvent.Refresh -> refresh()
            is BaseUiEvent.CloseErrorDialog -> {
                setState(ScreenState())
                uiEvent.uiEventOnClose?.let { uiEventHandler.onUiEvent(it) }
            }
        }
    }

    /**
     * Reloads the screen's list from the backend; false when that failed.
     */
    open suspend fun checkConnection(): Boolean = true

    private fun refresh() {
        spinnerFlag.value = true
        // Dispatched rather than run at once: init calls this before a screen's own view model has set its fields.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                checkConnection()
            } finally {
                spinnerFlag.value = false
                pendingFlag.value = false
            }
        }
    }

    fun setState(state: ScreenState) {
        dialogFlow.value = state
    }

    fun setProcessing(networkAvailable: Boolean) {
        processingFlag.value = networkAvailable
    }

    fun setBusy(busy: Boolean) {
        busyFlag.value = busy
    }

    fun addEntry(playerId: String, source: ActionSource, outcome: Outcome) {
        itemsByTitle.update { it.put(playerId, (it[playerId] ?: persistentMapOf()).put(source, outcome)) }
    }

    fun removeEntry(playerId: String, source: ActionSource) {
        itemsByTitle.update { states -> states[playerId]?.let { states.put(playerId, it.remove(source)) } ?: states }
    }

    /**
     * Runs [operation] for the player, marking its [source] action as running until it ends. A block
     * ends back at idle, other actions as completed; a failure shows the error dialog.
     */
    fun launchWithOptions(
        playerId: String,
        source: ActionSource,
        operation: suspend (String) -> NetflixResult<SocialOperationResult>
    ) {
        addEntry(playerId, source, LoadingOutcome)
        viewModelScope.launch {
            FriendOperationLambda(operation, playerId, source == ActionSource.BLOCK, true, this@BaseSocialViewModel, source, true)()
        }
    }

    /** Shows the player card of [playerId]. */
    fun load(playerId: String) {
        loadJob?.cancel()
        loadingState.value = LoadingOutcome
        loadJob = viewModelScope.launch { ProfileLoader(this@BaseSocialViewModel, playerId).load() }
    }

    open fun stopLoading(endOfFlow: Boolean) {
        loadJob?.cancel()
        loadingState.value = IdleOutcome
    }

    open fun finishFlow(endOfFlow: Boolean, uiEventAfterDismiss: PlayerAction?) {
        closeJob?.cancel()
        navigationState.value = IdleOutcome
        uiEventAfterDismiss?.let { uiEventHandler.onUiEvent(it) }
    }

    open fun finishAltFlow(endOfFlow: Boolean, uiEventAfterDismiss: PlayerAction?) {
        retryJob?.cancel()
        retryState.value = IdleOutcome
        uiEventAfterDismiss?.let { uiEventHandler.onUiEvent(it) }
    }
}
