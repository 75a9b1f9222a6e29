/*
 * Hosts the menu as a Compose screen backed by an activity-scoped MenuSettingsViewModel.
 * onCreateView builds that view model from the repositories and logging objects held in fields. It
 * then asks the view model to load profiles and game info, wires MenuActionHandler to its events,
 * and seeds the network state before returning a ComposeView. The callback overrides reach the
 * same view model, directly or through the handler, so each relies on onCreateView having assigned
 * it first.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.imageloader.ImageRepositoryProvider
import com.netflix.games.social.ui.SocialRepo
import app.social3.SocialSessionFactory
import app.theme.ThemedSurface
import achievements2.AchievementsRepositoryImpl
import agents.ClientAgent
import com.netflix.imageloader.LoadBitmapLambda.Companion.decryptString
import logging.BaseCompanion
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.util.NetworkUtils
import discovery.DiscoveryRepository
import unnamed.GameFeaturesProvider

class Menu2Fragment : NetflixFragment(), MenuActivityCallbacks {
    /**
     * Assigned in onCreateView only when the fragment has an activity; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsViewModel: MenuSettingsViewModel
    /**
     * Lazy, so the agent registry lookup runs on first use in onCreateView rather than at
     * construction.
     */
    private val achievementsRepoLazy = lazy { createAchievementsRepo() }
    private val profilesRepo: DiscoveryRepository =
        GameFeaturesProvider.getGameFeatures()
    private val appLogger: SocialRepo = SocialSessionFactory.createSession()
    private val menuCl: MenuCL = MenuCL(NetflixPlatformProvider.gamePlaySessionId)
    private val discoveryCl = DiscoveryClImpl()
    /**
     * Lazy because createImageRepository calls requireActivity, which throws while the fragment is
     * still unattached during field initialization.
     */
    private val imageRepositoryLazy = lazy { createImageRepository() }
    /**
     * Also lazy for requireActivity. Building the handler reads settingsViewModel, so the first
     * access must come after the view model is assigned.
     */
    private val menuActionHandlerLazy = lazy { createMenuActionHandler() }
    internal val menuActionHandler: MenuActionHandler get() = menuActionHandlerLazy.value
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let {
            val settingsViewModelFactory = MenuSettingsViewModelFactory(
                achievementsRepoLazy.value,
                profilesRepo,
                discoveryCl,
                appLogger
            )
            // Scoped to the activity, so fragments of that activity share one instance that
            // survives configuration changes; the factory is used only when none exists yet.
            settingsViewModel =
                ViewModelProvider(it, settingsViewModelFactory)
                    .get(MenuSettingsViewModel::class.java)
        }
        fetchProfilesList()
        fetchAboutGameInfo()
        // Passes the loading callbacks as function references, so handler events toggle the
        // Compose loading flag through setLoadingForCompose.
        menuActionHandler.observeMenuSettingsViewModelEvents(this, menuCl, ::showLoadingScreen, ::hideLoadingScreen)
        // Seeds connectivity before the first composition; onStart and onNetworkChange repeat it
        // later.
        settingsViewModel.onNetworkChange(NetworkUtils.isNetworkConnected(activity))
        return ComposeView(requireContext()).apply {
            // Disposes the composition only once the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Supplies the image repository to everything composed inside, including
                // Menu2Screen.
                ImageRepositoryProvider.ImageRepositoryContent(repository = imageRepositoryLazy.value) {
                    ThemedSurface.surface {
                        Menu2Screen(settingsViewModel)
                    }
                }
            }
        }
    }

    override fun fetchProfilesList() {
        settingsViewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        settingsViewModel.refreshProfilesList()
    }

    fun fetchAboutGameInfo() {
        settingsViewModel.fetchAboutGameInfo(requireContext())
    }

    override fun onNetworkChange() {
        settingsViewModel.onNetworkChange(NetworkUtils.isNetworkConnected(activity))
    }

    override fun onStart() {
        super.onStart()
        settingsViewModel.onNetworkChange(NetworkUtils.isNetworkConnected(activity))
    }

    override fun willStartHandleCreationFlow() = menuActionHandler.checkForceHandleCreation()

    override fun showLoadingScreen() {
        settingsViewModel.setLoadingForCompose(true)
    }

    override fun hideLoadingScreen() {
        settingsViewModel.setLoadingForCompose(false)
    }

    companion object : BaseCompanion(decryptString("")) {
        const val TAG: String = ""

        fun newInstance(): Menu2Fragment {
            return Menu2Fragment()
        }

        // Looks up the achievements agent by name in the platform's agent registry
        private fun createAchievementsRepo(): AchievementsRepo {
            // Any null in the safe-call chain, or an agent that is not a ClientAgent, leaves agent
            // null, and the repository then gets a null disk cache.
            val agent =
                NetflixPlatformProvider.netflixPlatform?.agentRegistry
                    ?.agentsByName
                    ?.get(
                        decryptString("")
                    ) as? ClientAgent
            return AchievementsRepositoryImpl(agent?.diskCache)
        }

        private fun Menu2Fragment.createImageRepository(): ImageRepository = ImageRepository.forActivity(requireActivity())
        /**
         * The cast throws ClassCastException if the host activity is not a NetflixActivity.
         */
        private fun Menu2Fragment.createMenuActionHandler(): MenuActionHandler {
            return MenuActionHandler(
                viewModel = settingsViewModel,
                activity = requireActivity() as NetflixActivity
            )
        }
    }
}
