/*
 * Builds and runs an in-game menu screen. onCreateView inflates a layout, looks up each required
 * child view, fails at once with the resource name when one is absent, and wraps the views in
 * holder objects. A view model scoped to the activity supplies profiles, achievement counts,
 * about-game details and game page data, and private bind methods push those values into the
 * views. User actions go to a lazily built MenuActionHandler, which also shows and hides the
 * loading overlay through callbacks. The view model must be assigned before the profile,
 * achievement, about-game and handler setup, because each of them reads it.
 */
package com.netflix.mediaclient.ui.menu

import android.animation.LayoutTransition
import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.google.android.material.card.MaterialCardView
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.achievements3.AchievementFilters
import app.gamerow.GamePageScreen
import app.imageloader.ImageRepositoryProvider
import localization.Localization
import app.navigation.endRenderNavigationLevel
import app.social3.SocialSessionFactory
import achievements2.AchievementsRepositoryImpl
import agents.ClientAgent
import app.text.LocalizedString
import holders.AboutDeviceHolder
import app.ui.holders.CardPairHolder
import app.ui.holders.ProfileGateHolder
import binding.ViewFinder as ViewLookup
import unnamed.GameFeaturesProvider
import logging.BaseCompanion

class MenuFragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * Set on the first pause and never cleared here, so onResume refetches profiles on every
     * resume after that, but not on the first resume after creation.
     */
    private var paused = false
    private lateinit var settingsViewModel: MenuSettingsViewModel
    private lateinit var binding: ProfileGateHolder
    /**
     * Built only when the view model factory below is constructed, through the companion's agent
     * lookup.
     */
    private val achievementsRepo by lazy { createAchievementsRepo() }
    /**
     * These collaborators are created with each fragment instance and handed to the view model
     * factory. If the activity already holds a view model, ViewModelProvider returns it and these
     * new instances are not used for it.
     */
    private val gameRepo = GameFeaturesProvider.getGameFeatures()
    private val gameStore = SocialSessionFactory.createSession()
    /**
     * Keyed by the current game play session id and shared by the handler's event observer and the
     * achievements action.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.getGamePlaySessionId())
    private val discoveryCl = DiscoveryClImpl()
    /**
     * Nullable because findViewById may not find the loading view; every use goes through a safe
     * call.
     */
    private var progressBar: ProgressBar? = null
    private val imageRepo by lazy { createImageRepo() }
    /**
     * The first access reads settingsViewModel and requireActivity(), so it must come after the
     * view model is assigned and while the fragment is attached.
     */
    internal val menuActionHandler by lazy { createMenuActionHandler() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.menu_fragment, container, false)

        // Fails with the resource name of a required view that the layout lacks.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException(MenuSettingsRepository.PNX("") + parent.resources.getResourceName(id))

        // Each lookup casts to a nullable view type, and the elvis turns a missing id into the
        // exception above instead of a later crash.
        val aboutDeviceView = ViewLookup.findChildViewById(rootView, R.id.aboutDevice) as View?
            ?: missingView(rootView, R.id.aboutDevice)
        val deviceEsn = ViewLookup.findChildViewById(aboutDeviceView, R.id.deviceEsn) as NetflixTextView?
            ?: missingView(aboutDeviceView, R.id.deviceEsn)
        val gameBuildVersion =
            ViewLookup.findChildViewById(aboutDeviceView, R.id.game_app_build_version) as NetflixTextView?
                ?: missingView(aboutDeviceView, R.id.game_app_build_version)
        val gameAppVersion = ViewLookup.findChildViewById(aboutDeviceView, R.id.gameAppVersion) as NetflixTextView?
            ?: missingView(aboutDeviceView, R.id.gameAppVersion)
        val sdkVersion = ViewLookup.findChildViewById(aboutDeviceView, R.id.ngpUserVer) as NetflixTextView?
            ?: missingView(aboutDeviceView, R.id.ngpUserVer)
        // Groups the device details so bindAboutGame and revealHiddenDetails can reach them
        // through binding.card.
        val aboutDevice = AboutDeviceHolder(
            aboutDeviceView as ConstraintLayout,
            deviceEsn,
            gameBuildVersion,
            gameAppVersion,
            sdkVersion,
        )
        val accountSettings = ViewLookup.findChildViewById(rootView, R.id.account_settings) as NetflixTextButton?
            ?: missingView(rootView, R.id.account_settings)
        val achievementGroup = ViewLookup.findChildViewById(rootView, R.id.achievement_count_group) as View?
            ?: missingView(rootView, R.id.achievement_count_group)
        val achievementCount =
            ViewLookup.findChildViewById(achievementGroup, R.id.achievement_count) as NetflixTextView?
                ?: missingView(achievementGroup, R.id.achievement_count)
        // The achievement group view is itself the card, so it fills both card slots of the pair
        // holder.
        val achievementCard = achievementGroup as MaterialCardView
        val cardPair = CardPairHolder(achievementCard, achievementCount, achievementCard)
        val closeButton = ViewLookup.findChildViewById(rootView, R.id.closeButton) as NetflixImageView?
            ?: missingView(rootView, R.id.closeButton)
        val communityGuidelines =
            ViewLookup.findChildViewById(rootView, R.id.community_guidelines_settings) as NetflixTextButton?
                ?: missingView(rootView, R.id.community_guidelines_settings)
        val gameDiscoveryPage = ViewLookup.findChildViewById(rootView, R.id.game_discovery_page) as ComposeView?
            ?: missingView(rootView, R.id.game_discovery_page)
        val helpSettings = ViewLookup.findChildViewById(rootView, R.id.help_settings) as NetflixTextButton?
            ?: missingView(rootView, R.id.help_settings)
        val manageGameHandle =
            ViewLookup.findChildViewById(rootView, R.id.manage_game_handle_button) as NetflixTextButton?
                ?: missingView(rootView, R.id.manage_game_handle_button)
        val menuItemsContainer =
            ViewLookup.findChildViewById(rootView, R.id.menu_items_container) as ConstraintLayout?
                ?: missingView(rootView, R.id.menu_items_container)
        // The logo is looked up only to require that it exists; the result is not kept.
        ViewLookup.findChildViewById(rootView, R.id.netflix_logo) as NetflixImageView?
            ?: missingView(rootView, R.id.netflix_logo)
        val profileView = ViewLookup.findChildViewById(rootView, R.id.profile_view) as ProfileView?
            ?: missingView(rootView, R.id.profile_view)
        val signOut = ViewLookup.findChildViewById(rootView, R.id.signOutSetting) as NetflixTextButton?
            ?: missingView(rootView, R.id.signOutSetting)
        val switchProfile = ViewLookup.findChildViewById(rootView, R.id.switch_profile_button) as NetflixTextButton?
            ?: missingView(rootView, R.id.switch_profile_button)

        // binding is assigned here, and every later step in this method and in the callbacks reads
        // it.
        binding = ProfileGateHolder(
            rootView,
            aboutDevice,
            accountSettings,
            cardPair,
            closeButton,
            communityGuidelines,
            gameDiscoveryPage,
            helpSettings,
            manageGameHandle,
            rootView,
            menuItemsContainer,
            profileView,
            signOut,
            switchProfile,
        )
        // The loading view is found with plain findViewById and is not part of the required set
        // above.
        progressBar = rootView.findViewById(R.id.loading_view)

        activity?.let {
            // Using the activity as owner shares one view model across fragment re-creations, so
            // fetched data and loading state survive them.
            settingsViewModel = ViewModelProvider(
                it,
                MenuSettingsViewModelFactory(achievementsRepo, gameRepo, discoveryCl, gameStore)
            ).get(MenuSettingsViewModel::class.java)
        }

        // Runs before the handler is created. Its click listener reads menuActionHandler only when
        // the button is tapped.
        setupProfiles()

        // This call forces creation of the lazy handler. Its events can toggle the loading overlay
        // through the two lambdas.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            fragment = this,
            menuCL = menuCl,
            showLoadingScreen = {
                showLoadingScreen()
            },
            hideLoadingScreen = {
                hideLoadingScreen()
            }
        )

        setupCloseButton()

        binding.quaternaryButton.setOnClickListener { menuActionHandler.openGameIdentity() }
        binding.secondaryButton.setOnClickListener { menuActionHandler.openCommunityGuidelines() }
        binding.primaryButton.setOnClickListener { menuActionHandler.openAccountSetting(this) }
        binding.tertiaryButton.setOnClickListener { menuActionHandler.openHelp() }
        binding.actionButton.setOnClickListener { menuActionHandler.openSignOut() }
        setupAboutGame()
        setupAchievements()
        // Animates layout changes inside the container, such as the achievement card switching
        // between visible and gone.
        binding.layout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The image repository is created lazily on the first composition and provided to the game
        // page composable.
        binding.composeView.setContent {
            ImageRepositoryProvider.ImageRepositoryContent(imageRepo) {
                GamePageScreen(
                    viewModel = settingsViewModel,
                    showFadingEdge = true,
                )
            }
        }

        // The page is fetched only while its state is still INITIAL, so a recreated view reuses
        // data the shared view model already holds.
        if (settingsViewModel.gamePageState.value.loadingState == LoadingState.INITIAL) {
            settingsViewModel.fetchGamePage()
        }

        // These two buttons start enabled only while a network is available; onNetworkChange keeps
        // them in step afterwards.
        val isOnline = NetworkUtils.isNetworkAvailable(activity)
        binding.actionButton.isEnabled = isOnline
        binding.cancelButton.isEnabled = isOnline

        return binding.root
    }

    /**
     * Repeats the connectivity check from onCreateView whenever the network state changes.
     */
    override fun onNetworkChange() {
        val isOnline = NetworkUtils.isNetworkAvailable(activity)
        binding.actionButton.isEnabled = isOnline
        binding.cancelButton.isEnabled = isOnline
    }

    /**
     * Fetches 'About the Game' data and updates UI.
     */
    private fun setupAboutGame() {
        // The fetch is started before the observer is added. LiveData delivers its latest value to
        // a new observer, so a result that arrives first is still bound.
        settingsViewModel.fetchAboutGameInfo(requireContext())
        settingsViewModel.getAboutGame().observe(viewLifecycleOwner, ::bindAboutGame)
        // A long press on the SDK version line reveals the hidden detail lines.
        binding.card.sdkVersion.setOnLongClickListener(::revealHiddenDetails)
    }

    private fun bindAboutGame(game: MenuAboutGame) {
        val aboutDevice = binding.card
        aboutDevice.deviceEsn.text = getString(R.string.label_help_esn, game.esn)
        aboutDevice.sdkVersion.text = getString(R.string.label_help_sdk_version, game.sdkVersion)
        aboutDevice.gameAppVersion.text =
            getString(R.string.label_help_game_app_version, game.gameVersion)
        // When the build version is null, the build version view keeps its existing text.
        game.gameBuildVersion?.let {
            aboutDevice.gameBuildVersion.text =
                getString(R.string.label_help_game_build_version, game.gameBuildVersion)
        }
    }

    /**
     * Returning true consumes the long click. The view argument is ignored because the same three
     * holder views are always shown.
     */
    private fun revealHiddenDetails(unused: View): Boolean {
        binding.card.run {
            gameAppVersion.visibility = View.VISIBLE
            gameBuildVersion.visibility = View.VISIBLE
            deviceEsn.visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Checks and sets up the Achievement button and count.
     */
    private fun setupAchievements() {
        val achievementEnabled =
            AchievementFilters.store.isEnabled()
        // When the feature is disabled, the card keeps its layout default visibility and gets no
        // click listener or count observer.
        if (!achievementEnabled) return

        AccessibilityUtils.setAccessibilityRoleDescription(
            binding.cardPair.secondCard,
            AccessibilityUtils.RoleDescription.BUTTON
        )
        binding.cardPair.secondCard.setOnClickListener(::openAchievements)

        val cardPair = binding.cardPair
        // The observer is added before the fetch so that the fetched count reaches
        // bindAchievementCount.
        settingsViewModel.getAchievementCount().observe(
            viewLifecycleOwner,
            { bindAchievementCount(cardPair, count = it) },
        )
        settingsViewModel.fetchAchievementCount()
    }

    private fun openAchievements(unused: View) {
        menuActionHandler.openAchievements(menuCl)
    }

    /**
     * Bind the achievement count in the button.
     */
    private fun bindAchievementCount(
        cardPair: CardPairHolder,
        count: AchievementCount,
    ) {
        // A total of zero or less hides the card. For example, unlocked 3 and total 10 show the
        // card, with the label and content description built from 3 and 10.
        if (count.total <= 0) {
            cardPair.secondCard.visibility = View.GONE
            return
        }
        cardPair.secondCard.visibility = View.VISIBLE

        // The accessibility description uses ICU MessageFormat with named arguments, so the keys
        // must match the placeholders in that string resource.
        cardPair.secondCard.contentDescription = MessageFormat.format(
            getString(R.string.achievement_count_label_with_count_a11y),
            mapOf(
                MenuSettingsRepository.PNX("") to count.unlocked,
                MenuSettingsRepository.PNX("") to count.total,
            ),
        )
        // The visible label is localized separately from the accessibility text, with both counts
        // passed as strings.
        cardPair.text.text = LocalizedString.factory.localize(
            R.string.achievement_count_unlock_over_total,
            requireContext(),
            MenuSettingsRepository.PNX("") to count.unlocked.toString(),
            MenuSettingsRepository.PNX("") to count.total.toString(),
        )
    }

    private fun setupCloseButton() {
        activity?.let {
            // The close button shows the app's own icon, looked up from the activity, and it is
            // set only while an activity is attached.
            val resId = WindowUtils.getAppIconResId(it)
            binding.image.setImageResource(resId)
        }

        binding.image.setOnClickListener {
            menuActionHandler.closeMenu()
        }
    }

    private fun setupProfiles() {
        // Observe, then load once, then request a background refresh; both results arrive through
        // the same observer.
        settingsViewModel.getProfiles().observe(viewLifecycleOwner, ::onProfileListReceived)
        fetchProfilesList()
        refreshProfilesListAsync()

        // cancelButton opens the profile selector instead of cancelling anything.
        binding.cancelButton.setOnClickListener {
            menuActionHandler.openProfileSelector()
        }
    }

    /**
     * Binds the selected profile to the UI.
     */
    private fun onProfileListReceived(profileList: List<*>?) {
        // A null list skips all binding but still reaches hideLoadingScreen below.
        profileList?.apply {
            val context = binding.root.context
            // Accessibility strings come from a localized context, while the icons use the profile
            // view's own resources.
            val resources = Localization.localizedContext(context).resources
            // With no current profile the binding is skipped, and the loading overlay is still
            // hidden.
            val profile = settingsViewModel.getCurrentProfile() ?: return@apply
            binding.profileView.run {
                // When the avatar finishes rendering, the reason is passed to the activity's
                // navigation render tracking, if the fragment still has an activity.
                avatar.showImage(
                    imageUrl = profile.avatarUrl,
                    renderCompletionListener = object : RenderCompletionListener {
                        override fun onRenderEnded(reason: RenderCompletionReason) {
                            activity?.endRenderNavigationLevel(reason)
                        }
                    },
                )
                val fullHandle = profile.fullHandle

                // A non-empty handle is shown with a controller icon. Otherwise a hint with an
                // edit icon is shown, and only when the handle is required.
                if (!fullHandle.isNullOrEmpty()) {
                    contentDescription = resources.getString(
                        R.string.accessibility_select_profile_with_handle_formatter,
                        profile.profileName,
                        profile.fullHandle
                    )

                    profileHandle.text = profile.fullHandle
                    profileHandleIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources,
                            R.drawable.ic_icon_game_controller,
                            null
                        )
                    )
                    profileHandleContainer.visibility = View.VISIBLE
                } else {
                    contentDescription = resources.getString(
                        R.string.accessibility_select_profile_formatter,
                        profile.profileName
                    )

                    profileHandle.text = getText(R.string.game_handle_hint)
                    profileHandleIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources,
                            R.drawable.ic_icon_edit,
                            null
                        )
                    )
                    // A null handle configuration counts as not required, so the container is
                    // hidden.
                    profileHandleContainer.visibility =
                        if (profile.handleConfiguration?.isHandleRequired == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                // set the profile name
                profileName.text = profile.profileName
                // The name is hidden from accessibility because the profile view's content
                // description already includes it.
                profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // if pin locked, show pin lock
                pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE

                // The label switches between create and manage according to the same handle check
                // as above.
                binding.quaternaryButton.text = getText(
                    if (profile.fullHandle.isNullOrEmpty()) {
                        R.string.menu_create_game_handle_button
                    } else {
                        R.string.menu_manage_game_handle_button
                    }
                )
            }
        }
        // Called even when nothing was bound, so the overlay started by a profile fetch always
        // clears on any delivery.
        hideLoadingScreen()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, since setupProfiles has already fetched the list.
        if (paused) {
            fetchProfilesList()
        }
    }

    /**
     * Reloads the profiles list.
     */
    override fun fetchProfilesList() {
        // The result reaches onProfileListReceived through the observer registered in
        // setupProfiles.
        settingsViewModel.fetchProfilesList()
    }

    /**
     * Refreshes the profiles list in background.
     */
    fun refreshProfilesListAsync() {
        settingsViewModel.refreshProfilesListAsync()
    }

    /**
     * Delegates to the view model; results come through the same profiles observer.
     */
    override fun refreshProfilesList() {
        settingsViewModel.refreshProfilesList()
    }

    override fun hideLoadingScreen() {
        // Restores full opacity and input on the divider when loading ends.
        binding.divider.alpha = 1f
        binding.divider.isEnabled = true
        progressBar?.visibility = View.GONE
    }

    override fun showLoadingScreen() {
        // Dims the divider to 40% and blocks input on it while a load is running.
        binding.divider.alpha = .4f
        binding.divider.isEnabled = false
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * @return whether the menu starts the game handle creation flow
     */
    override fun willStartHandleCreationFlow(): Boolean {
        // Answer is decided by the action handler, which is created here if it does not exist yet.
        return menuActionHandler.checkForceHandleCreation()
    }

    /**
     * Needs an attached activity, and it is first called when the compose content is built.
     */
    private fun createImageRepo() = ImageRepository.factory.forActivity(requireActivity())

    private fun createMenuActionHandler(): MenuActionHandler {
        return MenuActionHandler(
            viewModel = settingsViewModel,
            activity = requireActivity() as NetflixActivity,
        )
    }

    companion object : BaseCompanion(MenuSettingsRepository.PNX("")) {
        const val TAG = ""

        fun newInstance() = MenuFragment()

        /**
         * Looks up a registered agent by name and uses its disk cache. If the platform, the
         * registry, the agent, or its ClientAgent type is missing, null is passed to the
         * repository instead.
         */
        private fun createAchievementsRepo() =
            AchievementsRepositoryImpl(
                (NetflixPlatformProvider.getNetflixPlatform()
                    ?.agentRegistry
                    ?.agentsByName
                    ?.get(MenuSettingsRepository.PNX("")) as? ClientAgent)
                    ?.diskCache,
            )
    }
}
