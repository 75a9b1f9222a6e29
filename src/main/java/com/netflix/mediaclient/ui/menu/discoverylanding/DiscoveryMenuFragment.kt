/*
 * Hosts the game discovery menu as a Compose screen inside a fragment. onCreateView gets two
 * activity-scoped view models and reads the menu setting type from the arguments. It then starts
 * the profile, about-game, achievement and game-page loads and builds a ComposeView that picks a
 * home or profile-gate layout by orientation and setting type. User actions from the composables
 * come back through a DiscoveryMenuFragmentEventHandler, which forwards each event to one of the
 * two view models or logs an analytics event. The MenuActivityCallbacks overrides that touch a
 * view model need onCreateView to have run first, because both view models are lateinit.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import achievements2.AchievementsRepoFactory
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingType.DISCOVERY_HOME_POST_PLAY
import com.netflix.mediaclient.ui.menu.MenuSettingType.DISCOVERY_HOME_PRE_PLAY
import com.netflix.mediaclient.ui.menu.MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R
import app.achievements3.AchievementFilters
import fonts.ColorTokens
import fonts.ThemeDefaults
import imageloader.ImageRepositoryContent
import logging.BaseCompanion
import com.netflix.mediaclient.ui.menu.MenuSettingsRepository.Companion.PNX as PYg
import app.social3.SocialSessionFactory
import unnamed.GameFeaturesProvider

/**
 * Menu screen for game discovery, showing the home or the profile gate
 * for the given [MenuSettingType].
 */
class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    /**
     * These data sources and discoveryCl are built when the fragment is constructed and handed to
     * the view model factories. Because the view models are activity-scoped, a factory only uses
     * them when its view model does not yet exist in the activity.
     */
    private val menuDataSource = AchievementsRepoFactory.getRepository()
    private val discoveryDataSource = GameFeaturesProvider.getGameFeatures()
    private val menuDataProvider = SocialSessionFactory.createSession()
    /**
     * Analytics helper for menu actions, handed to the MenuActionHandler event observer; it takes
     * the play session id current at construction.
     */
    private val menuCl = MenuCL(gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId)
    /**
     * One instance goes to both view model factories and is also read directly by the
     * continue-to-play impression handler.
     */
    private val discoveryCl = DiscoveryClImpl()

    /**
     * Both are assigned in onCreateView. The callbacks and the menuActionHandlerLazy initializer
     * read settingsViewModel, so calling them before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsViewModel: MenuSettingsViewModel
    private lateinit var discoveryViewModel: DiscoveryViewModel

    // Set once the fragment has been paused
    private var wasPaused = false

    /**
     * The companion supplies logTag through BaseCompanion, which the error branches of the
     * composition use.
     */
    companion object : BaseCompanion(PYg("")) {
        const val TAG = ""

        /**
         * Create a new instance of [DiscoveryMenuFragment] and associates
         * provided menu setting type as param
         * @param menuSettingType - menu setting type
         * @return new menu fragment
         */
        fun newInstance(menuSettingType: MenuSettingType) = DiscoveryMenuFragment().apply {
            // The type is stored as a Serializable; onCreateView reads it back with the same PYg
            // call as its key.
            arguments = Bundle().apply {
                putSerializable(PYg(""), menuSettingType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so the same MenuSettingsViewModel is shared with other fragments
        // that ask that activity for it, and it outlives this fragment's view being recreated.
        settingsViewModel =
            ViewModelProvider(
                requireActivity(),
                MenuSettingsViewModelFactory(
                    menuDataSource, discoveryDataSource, discoveryCl, menuDataProvider
                )
            )[MenuSettingsViewModel::class.java]
        // The elvis applies to the whole if expression. Absent arguments, a missing key or a value
        // of another type all fall back to DISCOVERY_HOME_POST_PLAY.
        val menuSettingType: MenuSettingType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getSerializable overload checks the class itself.
                arguments
                    ?.getSerializable(
                        PYg(""),
                        MenuSettingType::class.java
                    )
            } else {
                // Before API 33 only the untyped overload exists, so the result is narrowed with a
                // safe cast that yields null instead of throwing.
                arguments
                    ?.getSerializable(
                        PYg("")
                    ) as? MenuSettingType
            } ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY

        // Also activity-scoped. menuSettingType reaches the view model only when this factory
        // actually creates it, while the composition below always branches on the local value.
        discoveryViewModel =
            ViewModelProvider(
                requireActivity(),
                DiscoveryViewModelFactory(
                    discoveryRepo = discoveryDataSource,
                    discoveryCl = discoveryCl,
                    menuSettingType = menuSettingType
                )
            )[DiscoveryViewModel::class.java]

        // Seeds the connectivity state before the first composition reads internetState; later
        // changes arrive through onNetworkChange.
        discoveryViewModel.onNetworkChange(requireContext())

        fetchProfilesList()

        settingsViewModel.refreshProfilesListAsync()
        settingsViewModel.fetchAboutGameInfo(requireContext())
        settingsViewModel.fetchAchievementCount()
        // The guard skips the page request once the activity-scoped view model has left INITIAL,
        // for example when the fragment view is recreated.
        if (discoveryViewModel.discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
            discoveryViewModel.fetchGamePage()
        }

        // First access here creates MenuActionHandler, which must happen after settingsViewModel
        // is assigned. The handler gets this fragment, menuCl and two callbacks; hideLoadingScreen
        // is empty in this class, so invoking it has no effect.
        menuActionHandlerLazy.value.observeMenuSettingsViewModelEvents(
            this,
            menuCl,
            ::fetchProfilesList,
            ::hideLoadingScreen
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, rather
            // than when the view detaches from its window.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // imageRepositoryLazy is first used here, inside composition, so the repository
                // for the host activity is only created once a view exists.
                ImageRepositoryContent(imageRepositoryLazy.value) {
                    // Read through LocalConfiguration so the layout choice recomputes when the
                    // configuration delivered to the composition changes.
                    val isLandscapeMode =
                        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

                    if (isLandscapeMode) {
                        // PRE_PLAY and POST_PLAY differ only in button text and in isPlaying,
                        // which selects play or resume analytics in the event handler.
                        when (menuSettingType) {
                            DISCOVERY_HOME_PRE_PLAY -> {
                                // Landscape passes profile state before achievement count, and the
                                // portrait call reverses this order, so keep positional arguments
                                // matched to each signature.
                                DiscoveryHomeLandscape(
                                    discoveryViewModel.internetState,
                                    discoveryViewModel.discoveryViewState,
                                    discoveryViewModel.currentGameState,
                                    discoveryViewModel.gamesLogoState,
                                    R.string.g2g_discovery_play_game_button,
                                    AchievementFilters.store.isEnabled(),
                                    settingsViewModel.getCurrentProfileState(),
                                    settingsViewModel.getAchievementCount(),
                                    settingsViewModel.getAboutGame(),
                                    getDiscoveryMenuFragmentEventHandler(isPlaying = false)
                                )
                            }

                            DISCOVERY_HOME_POST_PLAY -> {
                                DiscoveryHomeLandscape(
                                    discoveryViewModel.internetState,
                                    discoveryViewModel.discoveryViewState,
                                    discoveryViewModel.currentGameState,
                                    discoveryViewModel.gamesLogoState,
                                    R.string.g2g_discovery_resume_button,
                                    AchievementFilters.store.isEnabled(),
                                    settingsViewModel.getCurrentProfileState(),
                                    settingsViewModel.getAchievementCount(),
                                    settingsViewModel.getAboutGame(),
                                    getDiscoveryMenuFragmentEventHandler(isPlaying = true)
                                )
                            }

                            DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                // The landscape profile gate receives no about-game state, unlike
                                // the portrait version.
                                DiscoveryProfileGateLandscape(
                                    discoveryViewModel.discoveryViewState,
                                    settingsViewModel.getCurrentProfileState(),
                                    getDiscoveryMenuFragmentEventHandler(isPlaying = false)
                                )
                            }

                            else -> {
                                // Any other MenuSettingType renders nothing and only logs the
                                // type.
                                Log.error(Companion.logTag, "${PYg("")}$menuSettingType")
                            }
                        }
                    } else {
                        when (menuSettingType) {
                            DISCOVERY_HOME_PRE_PLAY -> {
                                // Portrait takes a second string resource besides the button
                                // label, and takes the event handler before the about-game state.
                                DiscoveryHomePortrait(
                                    discoveryViewModel.internetState,
                                    discoveryViewModel.discoveryViewState,
                                    discoveryViewModel.currentGameState,
                                    discoveryViewModel.gamesLogoState,
                                    R.string.g2g_discovery_play_game_button,
                                    R.string.g2g_discovery_play,
                                    AchievementFilters.store.isEnabled(),
                                    settingsViewModel.getAchievementCount(),
                                    settingsViewModel.getCurrentProfileState(),
                                    getDiscoveryMenuFragmentEventHandler(isPlaying = false),
                                    settingsViewModel.getAboutGame()
                                )
                            }

                            DISCOVERY_HOME_POST_PLAY -> {
                                // The first two stops use resolveColorInComposition, while the
                                // last two resolve Surface against ThemeDefaults.theme.current
                                // directly. The stops run from Transparent through Surface at
                                // 0.40, 0.60 and 0.70 alpha.
                                val themeLocal = ThemeDefaults.theme
                                // Gradient color stops for the post-play portrait layout
                                val gradient = listOf(
                                    ColorTokens.resolveColorInComposition(Token.Color.Transparent),
                                    ColorTokens.resolveColorInComposition(Token.Color.Surface)
                                        .copy(alpha = 0.40f),
                                    ColorTokens.resolveColor(themeLocal.current, Token.Color.Surface)
                                        .copy(alpha = 0.60f),
                                    ColorTokens.resolveColor(themeLocal.current, Token.Color.Surface)
                                        .copy(alpha = 0.70f),
                                )
                                // Only this branch passes colors; every other layout call leaves
                                // that argument out.
                                DiscoveryHomePortrait(
                                    discoveryViewModel.internetState,
                                    discoveryViewModel.discoveryViewState,
                                    discoveryViewModel.currentGameState,
                                    discoveryViewModel.gamesLogoState,
                                    R.string.g2g_discovery_resume_button,
                                    R.string.g2g_discovery_resume,
                                    AchievementFilters.store.isEnabled(),
                                    settingsViewModel.getAchievementCount(),
                                    settingsViewModel.getCurrentProfileState(),
                                    getDiscoveryMenuFragmentEventHandler(isPlaying = true),
                                    settingsViewModel.getAboutGame(),
                                    colors = gradient
                                )
                            }

                            DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                DiscoveryProfileGatePortrait(
                                    discoveryViewModel.discoveryViewState,
                                    settingsViewModel.getCurrentProfileState(),
                                    settingsViewModel.getAboutGame(),
                                    getDiscoveryMenuFragmentEventHandler(isPlaying = false)
                                )
                            }

                            else -> {
                                Log.error(Companion.logTag, "${PYg("")}$menuSettingType")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the host activity through MenuActivityCallbacks; it re-reads connectivity with the
     * current context and needs onCreateView to have run.
     */
    override fun onNetworkChange() {
        discoveryViewModel.onNetworkChange(requireContext())
    }

    /**
     * Builds a fresh handler on each call, so every recomposition of a branch passes a new
     * instance whose only captured state is isPlaying. Menu and account events go to
     * settingsViewModel, and game entity and paging events go to discoveryViewModel.
     */
    private fun getDiscoveryMenuFragmentEventHandler(
        isPlaying: Boolean
    ): DiscoveryMenuFragmentEventHandler {
        return object : DiscoveryMenuFragmentEventHandler {
            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                when (event) {
                    is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> {
                        settingsViewModel.openGameHandle()
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> {
                        settingsViewModel.openProfileSelector()
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> {
                        settingsViewModel.openAccountSetting()
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> {
                        settingsViewModel.openCommunityGuidelines()
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> {
                        settingsViewModel.openHelp()
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> {
                        settingsViewModel.openSignOut()
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> {
                        settingsViewModel.onAchievements()
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> {
                        discoveryViewModel.onEntityClicked(event.game, event.context)
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> {
                        discoveryViewModel.onEntityImpression(event.game)
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> {
                        discoveryViewModel.fetchMoreGamesForSection(event.data)
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> {
                        discoveryViewModel.fetchMoreSection(event.data)
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                        // Example: isPlaying true with event.expanded false gives
                        // resumeGameButtonMinimized and ResumeGameCommand, while isPlaying false
                        // with expanded true gives playGameButton and PlayGameCommand.
                        val (appView, command) =
                            if (isPlaying) {
                                Pair(
                                    if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized,
                                    CommandValue.ResumeGameCommand
                                )
                            } else {
                                Pair(
                                    if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized,
                                    CommandValue.PlayGameCommand
                                )
                            }
                        settingsViewModel.onContinueToPlay(appView, command)
                    }

                    is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> {
                        // The impression always uses the expanded AppView, whatever state the
                        // button is in, and it depends on a flag read from discoveryCl rather than
                        // on any field of this fragment.
                        val appView =
                            if (isPlaying) AppView.resumeGameButton
                            else AppView.playGameButton
                        // The impression is logged only once
                        if (!discoveryCl.continueToPlayImpressionLogged.get()) {
                            discoveryCl.continueToPlayImpressionLogged.set(true)
                            Logger.INSTANCE.logEvent(Presented(appView, false, null))
                        }
                    }
                }
            }
        }
    }

    /**
     * Also passed as a function reference to the MenuActionHandler observer, and called again from
     * onResume after a pause.
     */
    override fun fetchProfilesList() {
        settingsViewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        settingsViewModel.refreshProfilesList()
    }

    /**
     * Touching menuActionHandlerLazy here creates the handler if onCreateView has not, which needs
     * settingsViewModel assigned and the fragment attached.
     */
    override fun willStartHandleCreationFlow(): Boolean {
        return menuActionHandlerLazy.value.checkForceHandleCreation()
    }

    /**
     * Both loading-screen callbacks do nothing in this fragment.
     */
    override fun showLoadingScreen() {}

    override fun hideLoadingScreen() {}

    /**
     * The first resume after creation skips the fetch because onCreateView already made it.
     * wasPaused is never cleared, so every later resume refetches.
     */
    override fun onResume() {
        super.onResume()
        // Fetch the profile list when coming back after a pause
        if (wasPaused) {
            fetchProfilesList()
        }
    }

    override fun onPause() {
        super.onPause()
        // Set after super.onPause; this flag is the only state carried from a pause to the next
        // resume.
        wasPaused = true
    }

    /**
     * lazy defers requireActivity until first use, since property initializers run at
     * construction, before the fragment is attached.
     */
    private val imageRepositoryLazy =
        lazy {
            ImageRepository.factory.forActivity(requireActivity())
        }

    /**
     * The cast requires the host activity to be a NetflixActivity; otherwise the first access
     * throws ClassCastException.
     */
    private val menuActionHandlerLazy =
        lazy {
            MenuActionHandler(
                settingsViewModel,
                requireActivity() as NetflixActivity
            )
        }
}
