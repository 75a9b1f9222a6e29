/*
 * Gathers account, profile, social, achievement, about-app and game-discovery data from the
 * injected repositories and exposes it as LiveData and StateFlow for a settings screen. Blocking
 * calls run on defaultDispatcher and return to mainDispatcher before any handler runs, while
 * section mapping runs on ioDispatcher. Every user action, whether it arrives through
 * uiEventHandler or a direct call, becomes a one-shot Event posted to navigateTo. Game discovery
 * state lives in gamePageStateFlow: a full fetch resets it to LOADING and replaces it from the
 * response, while paging marks one section LOADING and later merges only that section. A profile
 * refresh that succeeds chains into fetchProfilesList, which sets the current profile, posts the
 * non-kids profiles and clears the loading flag.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import app.config2.GameInfo
import app.config2.EmptyState as NoGameInfo
import app.games.GameSectionMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.activity.StatusConstants
import logging.BaseCompanion
import app.model2.FriendRecord

/**
 * The dispatchers are constructor parameters with platform defaults so they can be replaced.
 * Repository calls run on defaultDispatcher, section mapping on ioDispatcher, and results are
 * handled after switching to mainDispatcher.
 */
class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val achievementsRepo: AchievementsRepo,
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val socialRepo: SocialRepo,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel(), GamePageViewModel {
    /** Current user profile object */
    private var currentProfile: UserProfile? = null

    /**
     * setCurrentProfile writes both this flow and currentProfile, so the plain getter and the flow
     * always agree. Both stay null until the first profile list response is handled.
     */
    private val currentProfileFlow: MutableStateFlow<UserProfile?> = MutableStateFlow(null)
    private val currentProfileState: StateFlow<UserProfile?> =
        currentProfileFlow.asStateFlow()

    /**
     * handleProfilesListResponse posts to this list after removing kids profiles, so it never
     * contains one.
     */
    private val profiles = MutableLiveData<List<UserProfile>>()
    /**
     * fetchAboutGameInfo posts here twice: once with an empty ESN, then with the ESN from the
     * repository.
     */
    private val aboutGame = MutableLiveData<MenuAboutGame>()
    /**
     * The collector started by fetchAchievementCount feeds this value for as long as
     * viewModelScope is alive.
     */
    private val achievementCount = MutableLiveData<AchievementCount>()

    /**
     * Every write goes through update, so a response that arrives late is merged into the latest
     * state and does not overwrite it with an older snapshot.
     */
    private val gamePageStateFlow = MutableStateFlow(GamePageState())
    override val gamePageState = gamePageStateFlow.asStateFlow()

    /**
     * Carries all navigation and error-dialog requests. postValue lets any thread post to it.
     */
    private val navigateTo = SingleLiveEvent<Event>()
    /**
     * Starts true and becomes false only when a profile list is handled successfully or
     * setLoadingForCompose says so.
     */
    private val loadingState = MutableStateFlow(true)
    /**
     * Assumes connectivity until onNetworkChange reports otherwise.
     */
    private val hasNetwork = MutableStateFlow(true)
    /**
     * A null value means the repository returned no visibility data.
     */
    private val onlineVisibilitySetting =
        MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)

    /**
     * A delegated property gets a JVM getter even when it is private. Renaming that getter avoids
     * a signature clash with the public getInvitesCount().
     */
    @get:JvmName("invitesCountFlow")
    private val invitesCount by lazy {
        // Because of lazy, the upstream flow is subscribed only once the getter is first read.
        // WhileSubscribed(TIMEOUT) keeps it running for 5 s after the last collector leaves, and 0
        // is the value until the first emission.
        socialRepo.invitesCount()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(TIMEOUT), 0)
    }
    @get:JvmName("availableFriendsCountFlow")
    private val availableFriendsCount by lazy {
        // Built the same way as invitesCount. The JvmName above keeps it apart from
        // getAvailableFriendsCount().
        socialRepo.availableFriendsCount()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(TIMEOUT), 0)
    }

    /**
     * Ignores any exception from a coroutine launched with it. Only fetchAboutGameInfo uses it, so
     * a failing getEsn leaves the first aboutGame value in place.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Routes UI events from the compose layer. Back and back-to-game both close the screen, and
     * each menu event calls the matching open method, which posts an Event.
     */
    private val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is BaseUiEvent -> {
                    when (uiEvent) {
                        BaseUiEvent.RetryConnectivity -> {
                            Unit
                        }
                        BaseUiEvent.Refresh -> {
                            Unit
                        }
                        // Both events fall through to the same branch and post Close.
                        BaseUiEvent.BackToGame,
                        BaseUiEvent.NavigationBack -> {
                            navigateTo.postValue(Event.Close)
                        }
                        is BaseUiEvent.CloseErrorDialog -> {
                            Unit
                        }
                    }
                }
                is MenuUiEvent -> {
                    when (uiEvent) {
                        MenuUiEvent.MenuItemFriendsClicked -> {
                            openFriends()
                        }
                        MenuUiEvent.MenuItemAchievementsClicked -> {
                            onAchievements()
                        }
                        MenuUiEvent.OpenAccountSettings -> {
                            openAccountSetting()
                        }
                        MenuUiEvent.OpenGameHandle -> {
                            openGameHandle()
                        }
                        MenuUiEvent.OpenProfileSelector -> {
                            openProfileSelector()
                        }
                        MenuUiEvent.OpenBlockedPlayers -> {
                            openBlockedPlayers()
                        }
                        MenuUiEvent.OpenOnlineVisibility -> {
                            openOnlineVisibility()
                        }
                        MenuUiEvent.OpenHelp -> {
                            openHelp()
                        }
                        MenuUiEvent.OpenCommunityGuidelines -> {
                            openCommunityGuidelines()
                        }
                        MenuUiEvent.SignOut -> {
                            openSignOut()
                        }
                    }
                }
            }
        }
    }

    /**
     * Object events are singletons, so observers can match them with when. The data classes carry
     * the values the receiver needs to act.
     */
    sealed class Event {
        object Close : Event()
        object OpenAccountSetting : Event()
        object OpenGameHandle : Event()
        object OpenProfileSelector : Event()
        object OpenBlockedPlayers : Event()
        object OpenOnlineVisibility : Event()
        object OpenHelp : Event()
        object OpenCommunityGuidelines : Event()
        /**
         * message is the fallback text that logout passes along with a failed Status.
         */
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
        object SignOut : Event()
        object OpenFriends : Event()
        object OpenAchievements : Event()
        /**
         * Posted when the clicked game has a package name. onGameClicked always sets
         * universalDeeplink to null.
         */
        data class OpenGameOrInPlayStore(
            val gamePackageName: String,
            val sharedMetadataUUID: String,
            val universalDeeplink: String?,
        ) : Event()

        /**
         * Posted when the clicked game has no package name, so the receiver gets ids and tracking
         * info instead.
         */
        data class OpenGameDetails(
            val gameId: Int,
            val sharedMetadataUUID: String,
            val unifiedEntityId: String,
            val trackingInfo: GameTrackingInfo,
        ) : Event()

        object ShowRefreshProfilesError : Event()
        /**
         * refreshProfilesList posts this at the same time as it starts the refresh.
         */
        object Loading : Event()
    }

    /**
     * The version strings are read synchronously and posted right away, so they can be shown
     * without waiting for the ESN. The ESN is then fetched on defaultDispatcher.
     */
    fun fetchAboutGameInfo(context: Context) {
        val ngpUserVersion = menuRepository.getNgpUserVersion()
        val gameAppVersion = menuRepository.getGameAppVersion(context)
        val gameAppBuildVersion = menuRepository.getGameAppBuildVersion(context)

        aboutGame.postValue(
            MenuAboutGame(
                "",
                ngpUserVersion,
                gameAppVersion,
                gameAppBuildVersion
            )
        )

        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            val esn = menuRepository.getEsn()
            // This second post replaces the first and keeps the same version values.
            withContext(mainDispatcher) {
                aboutGame.postValue(
                    MenuAboutGame(
                        esn,
                        ngpUserVersion,
                        gameAppVersion,
                        gameAppBuildVersion
                    )
                )
            }
        }
    }

    /**
     * Each call starts another collector that runs until viewModelScope is cancelled.
     * onNetworkChange(true) calls this on every reconnect.
     */
    fun fetchAchievementCount() {
        viewModelScope.launch(defaultDispatcher) {
            achievementsRepo.observeAchievementCounts()
                .collect { achievementCount.postValue(it) }
        }
    }

    /**
     * The repository call runs on defaultDispatcher, and exactly one of the two callbacks then
     * runs on mainDispatcher. A token with a null autoLoginUrl leads to onError.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        doCallback: (autoLoginUrl: String) -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch(defaultDispatcher) {
            val token = menuRepository.createAutoLoginToken()
            withContext(mainDispatcher) {
                val autoLoginUrl = token.autoLoginUrl
                if (autoLoginUrl != null) {
                    doCallback(autoLoginUrl)
                } else {
                    onError()
                }
            }
        }
    }

    /**
     * Replaces the whole state with a fresh LOADING GamePageState, which drops any sections
     * already shown. The response then replaces it again in full through buildNewGamePageState.
     */
    override fun fetchGamePage() {
        discoveryCl.logGamePageRequest()
        gamePageStateFlow.update { currentState: GamePageState ->
            GamePageState(loadingState = LoadingState.LOADING)
        }
        // With no dispatcher given, this coroutine runs on viewModelScope's main dispatcher.
        // buildNewGamePageState moves the mapping work to ioDispatcher.
        viewModelScope.launch {
            val response = discoveryRepo.fetchGamePage()
            gamePageStateFlow.update { currentState: GamePageState ->
                buildNewGamePageState(response)
            }
        }
    }

    override fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams) {
        // Destructuring binds by position, so reordering the properties of
        // FetchMoreGamesBySectionParams would swap these values.
        val (requestId, sectionCursor, sectionIndex, lastEntityCursor) = fetchParams
        // The section is marked LOADING synchronously, before the request starts, and it is
        // matched by cursor alone.
        gamePageStateFlow.update { currentState: GamePageState ->
            val updatedGameSectionStates = updateTargetGameSectionStateToLoading(
                sectionStates = currentState.gameSectionsStates,
                targetSectionCursor = sectionCursor
            )
            currentState.copy(gameSectionsStates = updatedGameSectionStates)
        }
        viewModelScope.launch {
            val response = discoveryRepo.fetchMoreGames(sectionCursor, lastEntityCursor)
            // The merge reads currentState at response time, so changes made to other sections
            // during the request are kept.
            gamePageStateFlow.update { currentState: GamePageState ->
                val updatedGameSectionStates = updateTargetGameSectionStatesFromResponse(
                    response = response,
                    sectionStates = currentState.gameSectionsStates,
                    sectionCursor = sectionCursor,
                    sectionIndex = sectionIndex,
                    requestId = requestId
                )
                currentState.copy(gameSectionsStates = updatedGameSectionStates)
            }
        }
    }

    /**
     * Null data clears the setting and ONLY_YOU maps to OnlyYou. Any other value maps to
     * OnlyFriends, which carries the current game title. MutableStateFlow.value may be set from
     * this background dispatcher.
     */
    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(defaultDispatcher) {
            when (socialRepo.getOnlineVisibility().data) {
                null -> onlineVisibilitySetting.value = null
                FriendRecord.ONLY_YOU ->
                    onlineVisibilitySetting.value = OnlineVisibilitySettingWrapper.OnlyYou
                else -> {
                    val gameTitle = menuRepository.getCurrentGameTitle()
                    onlineVisibilitySetting.value =
                        OnlineVisibilitySettingWrapper.OnlyFriends(gameTitle)
                }
            }
        }
    }

    /**
     * The response is handled on mainDispatcher. handleProfilesListResponse either closes the
     * screen or publishes the profiles.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(defaultDispatcher) {
            val response = menuRepository.getProfilesList()
            withContext(mainDispatcher) {
                handleProfilesListResponse(
                    response.status,
                    response.profileList,
                    response.currentProfile
                )
            }
        }
    }

    /**
     * Friends and incoming invites are fetched in separate coroutines, so the two requests run
     * concurrently.
     */
    fun fetchSocials() {
        viewModelScope.launch(defaultDispatcher) {
            socialRepo.fetchFriends()
        }
        viewModelScope.launch(defaultDispatcher) {
            socialRepo.fetchIncomingInvites()
        }
    }

    fun getAboutGame(): LiveData<MenuAboutGame> = aboutGame

    fun getAchievementCount(): LiveData<AchievementCount> = achievementCount

    fun getAvailableFriendsCount(): StateFlow<Int> = availableFriendsCount

    /**
     * Returns the same value that currentProfileState holds, as a plain read.
     */
    fun getCurrentProfile(): UserProfile? = currentProfile

    fun getCurrentProfileState(): StateFlow<UserProfile?> = currentProfileState

    fun getHasNetwork(): StateFlow<Boolean> = hasNetwork

    fun getInvitesCount(): StateFlow<Int> = invitesCount

    fun getNavigateTo(): SingleLiveEvent<Event> = navigateTo

    fun getOnlineVisibilitySettingState(): StateFlow<OnlineVisibilitySettingWrapper?> =
        onlineVisibilitySetting.asStateFlow()

    fun getProfiles(): LiveData<List<UserProfile>> = profiles

    fun getUiEventHandler(): UiEventHandler = uiEventHandler

    fun isLoading(): StateFlow<Boolean> = loadingState

    /**
     * On success the screen closes. Otherwise ShowLogoutError carries the status and the
     * repository message.
     */
    fun logout() {
        viewModelScope.launch(defaultDispatcher) {
            val response = menuRepository.logout()
            withContext(mainDispatcher) {
                handleLogoutResponse(response.status, response.message)
            }
        }
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    /**
     * The repository is cleared after the superclass runs.
     */
    override fun onCleared() {
        super.onCleared()
        menuRepository.clear()
    }

    /**
     * The command is logged before Close is posted.
     */
    fun onContinueToPlay(
        appView: AppView,
        command: CommandValue,
    ) {
        discoveryCl.logCommand(appView, command)
        navigateTo.postValue(Event.Close)
    }

    /**
     * One new shared-metadata UUID is used for both the open log and the posted event, so the two
     * can be correlated.
     */
    override fun onGameClicked(game: GraphQLGame) {
        discoveryCl.logGameClick(game.trackingInfo)
        val impressionSource = discoveryCl.createSharedMetadataUUID()
        discoveryCl.logGameOpen(impressionSource, game.trackingInfo)

        // A press target with an avatar package name yields GameInfo. A missing step anywhere in
        // the chain yields NoGameInfo.
        val gameAction = game.onPress
            ?.avatar
            ?.packageName
            ?.let { appDeeplink ->
                GameInfo(appDeeplink)
            }
            ?: NoGameInfo

        // GameInfo leads to the store/open event. NoGameInfo and any other value lead to the
        // details event.
        val openGameEvent = when (gameAction) {
            is GameInfo -> {
                Event.OpenGameOrInPlayStore(
                    gamePackageName = gameAction.gamePackageName,
                    sharedMetadataUUID = impressionSource,
                    universalDeeplink = null
                )
            }
            is NoGameInfo -> {
                Event.OpenGameDetails(
                    gameId = game.gameId,
                    sharedMetadataUUID = impressionSource,
                    unifiedEntityId = game.unifiedEntityId,
                    trackingInfo = game.trackingInfo,
                )
            }

            else -> Event.OpenGameDetails(
                gameId = game.gameId,
                sharedMetadataUUID = impressionSource,
                unifiedEntityId = game.unifiedEntityId,
                trackingInfo = game.trackingInfo,
            )
        }
        navigateTo.postValue(openGameEvent)
    }

    override fun onGameImpression(trackingInfo: GameTrackingInfo) {
        discoveryCl.logGameImpression(trackingInfo)
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds. On reconnect, four refreshes start in
     * parallel. On disconnect, only the flag changes.
     */
    fun onNetworkChange(connected: Boolean) {
        hasNetwork.tryEmit(connected)
        if (connected) {
            refreshProfilesListAsync()
            fetchOnlineVisibilitySetting()
            fetchSocials()
            fetchAchievementCount()
        }
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    /**
     * Loading is posted right after the refresh coroutine is launched, so the indicator appears
     * while the refresh runs.
     */
    fun refreshProfilesList() {
        refreshProfilesListAsync()
        navigateTo.postValue(Event.Loading)
    }

    /**
     * A successful refresh calls fetchProfilesList, and a failure posts ShowRefreshProfilesError.
     * Either way, the handling happens on mainDispatcher.
     */
    fun refreshProfilesListAsync() {
        viewModelScope.launch(defaultDispatcher) {
            val status = menuRepository.refreshProfiles()
            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(status)
            }
        }
    }

    /**
     * Keeps the plain field and the flow in step. Every profile change goes through here.
     */
    fun setCurrentProfile(value: UserProfile?) {
        currentProfile = value
        currentProfileFlow.value = value
    }

    fun setLoadingForCompose(isLoading: Boolean) {
        loadingState.tryEmit(isLoading)
    }

    /**
     * Returns a new list with every section whose cursor equals targetSectionCursor set to
     * LOADING. For example, cursors [a, b, a] with target a mark positions 0 and 2. With no match,
     * the list is returned unchanged.
     */
    internal fun updateTargetGameSectionStateToLoading(
        sectionStates: List<GameSectionState>,
        targetSectionCursor: String,
    ): List<GameSectionState> {
        return sectionStates.map { sectionState: GameSectionState ->
            if (sectionState.data.cursor == targetSectionCursor) {
                sectionState.copy(sectionLoadingState = LoadingState.LOADING)
            } else {
                sectionState
            }
        }
    }

    /**
     * isSuccess decides between closing the screen and showing the error.
     */
    private fun handleLogoutResponse(status: Status, fallbackMessage: String?) {
        if (status.isSuccess()) {
            navigateTo.postValue(Event.Close)
        } else {
            navigateTo.postValue(Event.ShowLogoutError(status, fallbackMessage))
        }
    }

    /**
     * An unavailable status closes the screen and leaves loadingState true. Otherwise the profile
     * is set, kids profiles are filtered out, and loading ends. For example, three profiles with
     * one kids profile post a list of two.
     */
    private fun handleProfilesListResponse(
        status: Status,
        profiles: List<UserProfile>,
        currentProfile: UserProfile?
    ) {
        // Compares with equals against the shared unavailable constant.
        if (StatusConstants.unavailable == status) {
            navigateTo.postValue(Event.Close)
        } else {
            setCurrentProfile(currentProfile)
            this.profiles.postValue(profiles.filter { !it.isKidsProfile() })
            loadingState.tryEmit(false)
        }
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            fetchProfilesList()
        } else {
            navigateTo.postValue(Event.ShowRefreshProfilesError)
        }
    }

    /**
     * On success, only the section at sectionIndex that still has sectionCursor is replaced with
     * the mapped section and marked SUCCESS. If the section at that index has a different cursor,
     * the list is returned unchanged. On failure, every section with that cursor is marked ERROR,
     * whatever its index.
     */
    private suspend fun updateTargetGameSectionStatesFromResponse(
        response: DiscoverySectionResult,
        sectionStates: List<GameSectionState>,
        sectionCursor: String,
        sectionIndex: Int,
        requestId: String,
    ): List<GameSectionState> {
        return when (response) {
            is DiscoverySectionResult.Success -> {
                // The mapping runs on ioDispatcher, and the suspend call returns the finished list
                // to the caller's update.
                withContext(ioDispatcher) {
                    sectionStates.mapIndexed { index, sectionState: GameSectionState ->
                        if (index == sectionIndex && sectionState.data.cursor == sectionCursor) {
                            sectionState.copy(
                                data = GameSectionMapper.toGameSection(requestId, sectionCursor, response.section, sectionIndex),
                                sectionLoadingState = LoadingState.SUCCESS
                            )
                        } else {
                            sectionState
                        }
                    }
                }
            }
            is DiscoverySectionResult.Failure -> {
                // The error is logged with the response status and message before the sections are
                // marked.
                discoveryCl.logError(
                    MenuSettingsRepository.PNX("") + response.status +
                        MenuSettingsRepository.PNX("") + response.errorMessage
                )
                sectionStates.map { sectionState: GameSectionState ->
                    if (sectionState.data.cursor == sectionCursor) {
                        sectionState.copy(sectionLoadingState = LoadingState.ERROR)
                    } else {
                        sectionState
                    }
                }
            }
        }
    }

    /**
     * Success maps the page on ioDispatcher. Failure logs the error and returns an ERROR state
     * with no sections.
     */
    internal suspend fun buildNewGamePageState(
        response: DiscoveryPageResult,
    ): GamePageState {
        return when (response) {
            is DiscoveryPageResult.Success -> {
                withContext(ioDispatcher) {
                    // The page's sections are its edges' carousel sections, each mapped with the page's request id.
                    val requestId = response.page.extra?.pinotGamesSdkPageTrackingInfoFragment?.text.orEmpty()
                    // mapIndexedNotNull passes each edge's own position, so skipped edges leave
                    // gaps. For example, edges [carousel, other, carousel] give sections built
                    // with indexes 0 and 2.
                    val sections = response.page.detail?.items.orEmpty().mapIndexedNotNull { index, edge ->
                        edge.node?.pinotCarouselSectionFragment?.let { GameSectionMapper.toGameSection(requestId, edge.cursor, it, index) }
                    }
                    // Every mapped section starts with SUCCESS as its own loading state.
                    GamePageState(
                        // The page names no title of its own.
                        data = GamePage(title = "", sections = sections),
                        loadingState = LoadingState.SUCCESS,
                        gameSectionsStates = sections.map { section ->
                            GameSectionState(
                                data = section,
                                sectionLoadingState = LoadingState.SUCCESS
                            )
                        }
                    )
                }
            }
            is DiscoveryPageResult.Failure -> {
                discoveryCl.logError(
                    MenuSettingsRepository.PNX("") + response.status +
                        MenuSettingsRepository.PNX("") + response.errorMessage
                )
                GamePageState(loadingState = LoadingState.ERROR)
            }
        }
    }

    /**
     * TIMEOUT is the 5000 ms WhileSubscribed grace period shared by both count flows.
     */
    companion object : BaseCompanion(MenuSettingsRepository.PNX("")) {
        private const val TIMEOUT: Long = 5_000
    }
}
