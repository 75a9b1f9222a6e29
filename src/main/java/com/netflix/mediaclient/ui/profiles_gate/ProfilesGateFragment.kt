/*
 * Shows a profile-selection screen whose content is built at runtime from a list of profiles.
 * onCreateView inflates the layout, wraps the scroll view, constraint layout and Flow helper in a
 * FlowHolder, gets an activity-scoped view model, observes its profiles and asks it to fetch them
 * while the progress bar is showing. Each emitted list goes to renderProfiles, which swaps the
 * progress bar for the content and replaces the previous profile views. It then adds one
 * ProfileView per profile with avatar, handle, name, lock and accessibility text, and registers
 * their ids with the Flow. A tap logs a select-profile command and passes the profile to the view
 * model.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.command.SelectProfileCommand
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserLocaleRepositoryProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.ui.holders.FlowHolder
import app.navigation.endRenderNavigationLevel
import app.text.LocalizedString
import binding.ViewFinder

class ProfilesGateFragment : NetflixFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; renderProfiles and showProgress
     * dereference it with !!, so calling them outside that window throws.
     */
    private var holder: FlowHolder? = null

    /**
     * Taken from the host activity's ViewModelProvider, so it outlives this fragment's view; stays
     * null if no activity was attached, in which case nothing is observed or fetched.
     */
    private var viewModel: ProfilesGateViewModel? = null
    private var progressBar: ProgressBar? = null

    fun renderProfiles(profiles: List<UserProfile>?) {
        // Progress is hidden before the null check, so a null list still reveals the layout, just
        // without new profile views.
        showProgress(false)

        if (profiles == null) return
        val holder = holder!!
        val mainLayout = holder.layout
        // Clean up previously added views.
        for (id in holder.flow.referencedIds) {
            // The ids come from the Flow's list set by the previous render, so each call replaces
            // the profile views instead of appending to them.
            mainLayout.removeView(mainLayout.findViewById<ProfileView>(id))
        }

        // Filled in list order, so the Flow lays profiles out in the same order; three profiles
        // give three ids.
        val visibleIds = IntArray(profiles.size)
        var nextIndex = 0

        // Resources resolved with the user's app locale
        val localizedResources = UserLocaleRepositoryProvider.get(this.holder!!.scrollView.context)
            .appLocale
            .androidLocale
            .let {
                // Copies the current configuration and changes only its locale; these resources
                // supply just the accessibility action phrase, while the content description below
                // is localized with requireContext().
                val configuration = Configuration(resources.configuration)
                configuration.setLocale(it)
                this.holder!!.scrollView.context.createConfigurationContext(configuration).resources
            }

        profiles.forEachIndexed { index, profile ->
            val profileView = ProfileView(holder.scrollView.context)
            // The Flow references children by id, so each added view needs a fresh unique one.
            profileView.id = View.generateViewId()
            profileView.avatar.showImage(profile.avatarUrl, renderCompletionListener = object : RenderCompletionListener {
                override fun onRenderEnded(reason: RenderCompletionReason) {
                    activity?.endRenderNavigationLevel(reason)
                }
            })
            val fullHandle = profile.fullHandle
            // A null or empty handle hides the whole handle row; otherwise the text and controller
            // icon are set and the row is shown.
            if (fullHandle.isNullOrEmpty()) {
                profileView.profileHandleContainer.visibility = View.GONE
            } else {
                profileView.profileHandle.text = profile.fullHandle
                profileView.profileHandleIcon.setImageDrawable(profileView.resources.getDrawable(R.drawable.ic_icon_game_controller, null))
                profileView.profileHandleContainer.visibility = View.VISIBLE
            }
            profileView.profileName.text = profile.profileName
            // Hide child views because whole item is selectable
            profileView.profileName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            // INVISIBLE rather than GONE keeps the lock's space in the item layout whether or not
            // it is shown.
            profileView.pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE

            visibleIds[nextIndex++] = profileView.id
            mainLayout.addView(profileView)
            profileView.setOnClickListener {
                ProfilesGateFragment.onProfileClicked(this, profile, it)
            }
            with(AccessibilityUtils) {
                profileView.modifyAccessibilityPhrases(
                    actionPhrase = localizedResources.getString(R.string.accessibility_profile_item_selection_action_phrase)
                )
            }

            // Position is 1-based: the second of four profiles passes "2" and "4", together with
            // the name and handle, into the phrase chosen by getUnSelectedPhraseResInt.
            profileView.contentDescription =
                LocalizedString.factory.localize(
                    getUnSelectedPhraseResInt(profile),
                    requireContext(),
                    decode("") to (index + 1).toString(),
                    decode("") to profiles.size.toString(),
                    decode("") to profile.profileName,
                    decode("") to profile.fullHandle,
                )
        }
        // Assigned only after every view is added, so the Flow never references an id missing from
        // the layout.
        holder.flow.referencedIds = visibleIds
    }

    /**
     * A handle takes precedence over the handle-required check; for example, no handle,
     * isHandleRequired true and a pin lock select the create-handle-and-pinlock phrase.
     */
    private fun getUnSelectedPhraseResInt(profile: UserProfile): Int =
        when {
            // If profile has a handle
            !profile.fullHandle.isNullOrEmpty() -> {
                when (profile.isProfilePinLocked) {
                    true -> R.string.accessibility_unselected_profile_item_with_handle_and_pinlock
                    false -> R.string.accessibility_unselected_profile_item_with_handle
                }
            }

            // If profile does not have a handle but a handle is required
            profile.handleConfiguration != null && profile.handleConfiguration!!.isHandleRequired -> {
                when (profile.isProfilePinLocked) {
                    true -> R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock
                    false -> R.string.accessibility_unselected_profile_item_with_create_handle
                }
            }

            // If profile does not have handle / not required handle
            else -> {
                when (profile.isProfilePinLocked) {
                    true -> R.string.accessibility_unselected_profile_item_with_pinlock
                    false -> R.string.accessibility_unselected_profile_item
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = inflater.inflate(R.layout.profiles_gate_layout, container, false)
        // Required views: if one is missing, this throws NullPointerException with that view's
        // resource name.
        val mainLayout =
            ViewFinder.findChildViewById<View>(layout, R.id.constraintLayoutRoot) as ConstraintLayout?
                ?: throw NullPointerException(decode("") + layout.resources.getResourceName(R.id.constraintLayoutRoot))
        val flow =
            ViewFinder.findChildViewById<View>(layout, R.id.profilesFlow) as Flow?
                ?: throw NullPointerException(decode("") + layout.resources.getResourceName(R.id.profilesFlow))

        // The inflated root is expected to be a NestedScrollView; any other root type throws
        // ClassCastException here.
        val verticalScrollView = layout as NestedScrollView
        ViewFinder.findChildViewById<View>(layout, R.id.textView2) as NetflixTextView?
            ?: throw NullPointerException(decode("") + layout.resources.getResourceName(R.id.textView2))
        holder = FlowHolder(verticalScrollView, mainLayout, flow)
        progressBar = layout.findViewById(R.id.loading_view)
        val activity = activity
        if (activity != null) {
            viewModel = ViewModelProvider(activity, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
        }
        // Tied to the view lifecycle, so updates stop once onDestroyView has cleared holder; it is
        // registered before the fetch starts.
        viewModel?.profiles?.observe(viewLifecycleOwner) { renderProfiles(it) }
        viewModel?.fetchProfilesList()
        showProgress(true)
        return holder!!.scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep its destroyed view hierarchy.
        holder = null
    }

    fun showProgress(show: Boolean) {
        // Content and progress bar always have opposite visibility; a missing progress bar is
        // skipped.
        holder!!.layout.visibility = if (show) View.GONE else View.VISIBLE
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAG = ""

        // Lazily built key table for decode
        @JvmField
        var keyTable: CharArray? = null

        fun newInstance() = ProfilesGateFragment()

        /**
         * Starting and immediately ending a session records the selection as a one-shot event; the
         * actual selection is left to the view model and skipped when it is null.
         */
        fun onProfileClicked(partition: ProfilesGateFragment, profile: UserProfile, view: View) {
            Log.debug(decode(""), decode("") + "${profile.profileName}:${profile.isProfilePinLocked}")
            Logger.endSession(Logger.startSession(SelectProfileCommand()))
            partition.viewModel?.selectProfile(profile)
        }

        // Decodes an encoded string literal by xor-ing it with the key table
        @JvmStatic
        fun decode(s: String): String {
            // The table is built once and cached in keyTable; each character of s is xored with
            // the table entry at its own index, so the output is as long as the input and applying
            // decode twice returns the original.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 64) % 63
                    table[i] = key.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
