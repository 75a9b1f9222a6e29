/*
 * Builds the achievements screen: it inflates the layout, collects its views into a binding, gets
 * a view model shared through the hosting activity, and connects LiveData observers that push each
 * state into Epoxy controllers. One list shows all achievements, and two optional horizontal lists
 * split them into unlocked and locked. The binding and view model must be assigned before any
 * observe or setup call, since each of those reads them. The companion object holds helpers that
 * take the fragment as a parameter, and newInstance stores the recent ids that onCreateView later
 * reads back.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import achievements2.AchievementsRepoFactory
import app.ui.holders.AchievementsBinding
import app.ui.holders.TextPairHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import binding.ViewFinder
import logging.BaseCompanion

class AchievementsFragment : NetflixFragment() {
    lateinit var viewModel: AchievementsViewModel
    lateinit var binding: AchievementsBinding
    private var loadingView: ProgressBar? = null
    /**
     * The repository is obtained once, when the fragment instance is constructed, and is handed
     * only to the view model factory.
     */
    private val dependencies = AchievementsRepoFactory.getRepository()
    /**
     * Lazy because reading resources needs an attached fragment. The first read happens in
     * applyListVisibility, after the view exists.
     */
    private val offlineOpacity by lazy {
        getOfflineOpacity(this)
    }
    /**
     * Ids of recently unlocked achievements. They are passed to the controllers for the all list
     * and the unlocked list, but not the locked one. The set stays null when the arguments carry
     * no list.
     */
    private var recentAchievementIds: HashSet<String>? = null

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads back the list that newInstance stored. A null list stays null, and a present list
        // is converted to a set for the controllers' lookups.
        val recentIds = (arguments as Bundle).let(::extractRecentIds)

        recentAchievementIds = recentIds?.toHashSet()

        val view = inflater.inflate(R.layout.achievements_fragment, container, false)

        // Required views fail with the resource name of the missing ID; the others may be absent
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(AchievementsEpoxyController.decodeString("") + resourceName)
        }

        // The count, trophy, back button, body and logo are required and fail fast when absent.
        // The trophy, body and logo are only checked for presence and are not kept.
        val achievementCount = ViewFinder.findChildViewById<View>(view, R.id.achievement_count) as NetflixTextView?
            ?: missingView(R.id.achievement_count)
        ViewFinder.findChildViewById<View>(view, R.id.achievement_count_trophy) as NetflixImageView?
            ?: missingView(R.id.achievement_count_trophy)
        val allAchievementsRecycler = ViewFinder.findChildViewById<View>(view, R.id.all_achievements_recycler_view) as EpoxyRecyclerView?
        val backButton = ViewFinder.findChildViewById<View>(view, R.id.back_button) as NetflixImageView?
            ?: missingView(R.id.back_button)
        ViewFinder.findChildViewById<View>(view, R.id.body) as NetflixTextView?
            ?: missingView(R.id.body)
        ViewFinder.findChildViewById<View>(view, R.id.centered_logo) as NetflixImageView?
            ?: missingView(R.id.centered_logo)
        // The same title view fills both slots of the holder. setupSections and the bind helpers
        // only ever use second.
        val listTitleLocked = (ViewFinder.findChildViewById<View>(view, R.id.list_title_locked) as View?)?.let {
            val title = it as NetflixTextView
            TextPairHolder(title, title)
        }
        val listTitleUnlocked = (ViewFinder.findChildViewById<View>(view, R.id.list_title_unlocked) as View?)?.let {
            val title = it as NetflixTextView
            TextPairHolder(title, title)
        }
        val lockedAchievementsRecycler = ViewFinder.findChildViewById<View>(view, R.id.locked_achievements_recycler_view) as EpoxyRecyclerView?
        val offlineGroup = ViewFinder.findChildViewById<View>(view, R.id.offline_group) as LinearLayout?
        val root = view as NestedScrollView
        val sublistTitlesContainer = ViewFinder.findChildViewById<View>(view, R.id.sublist_titles_container) as FrameLayout?
        val unlockedAchievementsRecycler = ViewFinder.findChildViewById<View>(view, R.id.unlocked_achievements_recycler_view) as EpoxyRecyclerView?
        binding = AchievementsBinding(
            root,
            achievementCount,
            allAchievementsRecycler,
            backButton,
            listTitleLocked,
            listTitleUnlocked,
            lockedAchievementsRecycler,
            offlineGroup,
            sublistTitlesContainer,
            unlockedAchievementsRecycler
        )
        // Unlike the binding views, the spinner may be absent. handleEvent then simply skips it.
        loadingView = view.findViewById<ProgressBar>( R.id.loading_view)

        // The provider is scoped to the activity, so the model outlives this fragment's view and
        // survives recreation. Every later call in this method needs an attached activity, because
        // viewModel is only assigned here.
        activity?.let {
            val factory = AchievementsViewModelFactory(dependencies)
            viewModel = ViewModelProvider(it, factory).get(
                AchievementsViewModel::class.java
            )
        }

        binding.backButton.setOnClickListener {
            navigateBack(this, it)
        }
        // These observers all use viewLifecycleOwner, so they stop receiving updates when this
        // view is destroyed.
        observeNavigation()
        observeAchievementCount()
        setupAllAchievements()
        setupSections()
        // Only fetches on a fresh creation. After recreation, the activity-scoped model already
        // holds state, and LiveData hands the latest value to the new observers.
        if (savedInstanceState == null) {
            viewModel.fetchAchievements()
        }

        // Pushes the current connectivity once at startup. Later changes arrive through the
        // onNetworkChange override.
        onNetworkChange()

        return view
    }

    override fun onNetworkChange() {
        // The view model receives an offline flag, so no network available is passed as true.
        viewModel.handleNetworkChange(!NetworkUtils.isNetworkAvailable(this.activity))
    }

    fun setupSections() {
        // The offline banner follows the allAchievements stream. This holds even when the layout
        // has no all-achievements list.
        binding.offlineGroup?.let {
            viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                setOfflineVisibility(it, state)
            }
        }

        binding.listTitleUnlocked?.second?.apply {
            text = getString(R.string.achievement_list_title_unlocked)
            contentDescription = getString(R.string.achievement_list_title_unlocked_a11y)
        }

        binding.listTitleLocked?.second?.apply {
            text = getString(R.string.achievement_list_title_locked)
            contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }

        // The unlocked list scrolls horizontally, receives the recent ids and gets the glow
        // decoration. The locked list below gets neither.
        binding.unlockedAchievementsRecycler?.let { unlockedRecycler ->
            unlockedRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val epoxyController = AchievementsEpoxyController(requireContext(), recentAchievementIds)
            unlockedRecycler.adapter = epoxyController.adapter
            unlockedRecycler.addItemDecoration(GlowShadowItemDecoration(requireContext()))

            viewModel.unlockedAchievements.observe(viewLifecycleOwner) { state ->
                bindUnlocked(epoxyController, this, unlockedRecycler, state)
            }
        }

        binding.lockedAchievementsRecycler?.let { lockedRecycler ->
            lockedRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val epoxyController = AchievementsEpoxyController(requireContext())
            lockedRecycler.adapter = epoxyController.adapter

            viewModel.lockedAchievements.observe(viewLifecycleOwner) { state ->
                bindLocked(epoxyController, this, lockedRecycler, state)
            }
        }
    }

    fun setupAllAchievements() {
        binding.allAchievementsRecycler?.let { recycler ->
            val controller = AchievementsEpoxyController(
                requireContext(),
                recentAchievementIds
            )
            recycler.adapter = controller.adapter
            recycler.addItemDecoration(GlowShadowItemDecoration(requireContext()))

            // The sublist titles controller shares the Epoxy controller and recycler of the all
            // list.
            binding.sublistTitlesContainer?.let {
                SublistTitlesController(it, controller).attach(recycler)
            }

            viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                bindAchievements(controller, this, recycler, state)
            }
        }
    }

    fun observeNavigation() {
        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            handleEvent(this, event)
        }
    }

    /**
     * An empty achievement list hides both the list and its title. When offline, only the title is
     * dimmed to offlineOpacity, and the list's alpha is left untouched. Example: offline with
     * three achievements leaves both visible, with the title at offline opacity.
     */
    fun applyListVisibility(
        state: AchievementsState,
        listView: RecyclerView?,
        titleView: View?
    ) {
        titleView?.let {
            it.visibility = if (state.achievements.isEmpty()) View.GONE else View.VISIBLE
            it.alpha = if (state.offline) offlineOpacity else 1.0f
        }
        listView?.visibility = if (state.achievements.isEmpty()) View.GONE else View.VISIBLE
    }

    fun observeAchievementCount() {
        viewModel.achievementCount.observe(viewLifecycleOwner) { achievementCount ->
            bindAchievementCount(this, achievementCount)
        }
    }

    companion object : BaseCompanion(AchievementsEpoxyController.decodeString("")) {
        const val TAG = ""
        private var recentIdsKey = AchievementsEpoxyController.decodeString("")

        /**
         * A null list is allowed. It is stored as null in the arguments, so extractRecentIds
         * returns null and recentAchievementIds stays null.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>? = null): AchievementsFragment {
            val fragment = AchievementsFragment()
            val args = Bundle()
            args.putStringArrayList(recentIdsKey, recentAchievementIds)
            fragment.arguments = args
            return fragment
        }

        private fun extractRecentIds(bundle: Bundle): ArrayList<String>? {
            return bundle.getStringArrayList(recentIdsKey)
        }

        private fun getOfflineOpacity(fragment: AchievementsFragment): Float {
            val outValue = TypedValue()
            // The resolveRefs argument is true, so references are followed to the final value, and
            // the float getter reads the resulting data as a float.
            fragment.resources.getValue(R.integer.achievement_card_offline_opacity, outValue, true)
            return outValue.float
        }

        private fun setOfflineVisibility(offlineGroup: LinearLayout, state: AchievementsState) {
            offlineGroup.visibility = if (state.offline) View.VISIBLE else View.GONE
        }

        /**
         * The sublist titles container acts as the all list's title for visibility and offline
         * dimming.
         */
        private fun bindAchievements(
            epoxyController: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            list: androidx.recyclerview.widget.RecyclerView,
            state: AchievementsState
        ) {
            epoxyController.setData(state)
            fragment.applyListVisibility(state, list, fragment.binding.sublistTitlesContainer)
        }

        private fun bindUnlocked(
            epoxyController: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            list: androidx.recyclerview.widget.RecyclerView,
            state: AchievementsState
        ) {
            epoxyController.setData(state)
            val titleRegion = fragment.binding.listTitleUnlocked
            fragment.applyListVisibility(state, list, titleRegion?.second)
        }

        private fun bindLocked(
            epoxyController: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            list: androidx.recyclerview.widget.RecyclerView,
            state: AchievementsState
        ) {
            epoxyController.setData(state)
            val titleRegion = fragment.binding.listTitleLocked
            fragment.applyListVisibility(state, list, titleRegion?.second)
        }

        /**
         * A total of zero hides the count. Otherwise the unlocked and total values fill named
         * placeholders in both the visible and accessibility strings. Example: 3 unlocked of 10
         * formats both strings with 3 and 10.
         */
        private fun bindAchievementCount(fragment: AchievementsFragment, achievementCount: AchievementCount) {
            val countView = fragment.binding.achievementCount
            if (achievementCount.total > 0) {
                countView.visibility = View.VISIBLE
                val replacements = mapOf(
                    AchievementsEpoxyController.decodeString("") to achievementCount.unlocked,
                    AchievementsEpoxyController.decodeString("") to achievementCount.total
                )
                countView.text = MessageFormat.format(fragment.getString(R.string.achievement_count_unlock_over_total), replacements)
                countView.contentDescription = MessageFormat.format(
                    fragment.getString(R.string.achievement_count_unlock_over_total_a11y),
                    replacements
                )
            } else {
                countView.visibility = View.GONE
            }
        }

        /**
         * Loading dims every list and the sublist titles to 0.4 alpha, disables them and shows the
         * spinner. Loaded restores full alpha and enabled state and hides the spinner. Any other
         * event is ignored here, and absent views are skipped by the safe calls.
         */
        private fun handleEvent(fragment: AchievementsFragment, event: AchievementsViewModel.Event) {
            when (event) {
                AchievementsViewModel.Event.Loading -> {
                    fragment.binding.allAchievementsRecycler?.alpha = 0.4f
                    fragment.binding.allAchievementsRecycler?.isEnabled = false
                    fragment.binding.unlockedAchievementsRecycler?.alpha = 0.4f
                    fragment.binding.unlockedAchievementsRecycler?.isEnabled = false
                    fragment.binding.lockedAchievementsRecycler?.alpha = 0.4f
                    fragment.binding.lockedAchievementsRecycler?.isEnabled = false
                    fragment.binding.sublistTitlesContainer?.alpha = 0.4f
                    fragment.binding.sublistTitlesContainer?.isEnabled = false
                    fragment.loadingView?.visibility = View.VISIBLE
                }
                AchievementsViewModel.Event.Loaded -> {
                    fragment.binding.allAchievementsRecycler?.alpha = 1f
                    fragment.binding.allAchievementsRecycler?.isEnabled = true
                    fragment.binding.unlockedAchievementsRecycler?.alpha = 1f
                    fragment.binding.unlockedAchievementsRecycler?.isEnabled = true
                    fragment.binding.lockedAchievementsRecycler?.alpha = 1f
                    fragment.binding.lockedAchievementsRecycler?.isEnabled = true
                    fragment.binding.sublistTitlesContainer?.alpha = 1f
                    fragment.binding.sublistTitlesContainer?.isEnabled = true
                    fragment.loadingView?.visibility = View.GONE
                }
                else -> Unit
            }
        }

        private fun navigateBack(fragment: AchievementsFragment, view: View) {
            // Goes through the activity's back dispatcher, so any registered back callbacks run
            // before the default back behaviour.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
