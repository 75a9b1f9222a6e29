/*
 * Shows a multi-page dialog inside a card. onCreateView inflates the layout and binds its six
 * required children, and onViewCreated connects a HandleInterstitialPagerAdapter, built from the
 * fragment arguments, to the pager. Page changes then decide which of the back, next and done
 * buttons show. The binding exists only between onCreateView and onDestroyView, so every binding!!
 * use assumes the view is alive. onActivityCreated narrows the dialog on tablets or in landscape,
 * onStart and onStop bracket a Logger presentation session whose id sits in sessionId, and
 * newInstance passes the avatar URL and profile name in as arguments.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.viewpager2.widget.ViewPager2
import app.ui.holders.InterstitialViewpagerLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.DefaultSettingsHolderC
import com.netflix.nfgsdk.R
import binding.ViewFinder

class InterstitialDialogFragment : NetflixDialogFragment() {

    /**
     * Holds the id returned by Logger.startSession. It is non-null only between onStart and onStop
     * and is reset to null once that session has been ended.
     */
    @JvmField
    var sessionId: Long? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold its views
     * after they are destroyed.
     */
    @JvmField
    var binding: InterstitialViewpagerLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.interstitial_viewpager_layout,
            container, false
        )

        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.back_button
        val backButton = ViewFinder.findChildViewById(view, missingId) as NetflixTextButton?
        if (backButton != null) {
            missingId = R.id.closeButton
            val closeButton = ViewFinder.findChildViewById(view, missingId) as ImageButton?
            if (closeButton != null) {
                missingId = R.id.done_button
                val doneButton = ViewFinder.findChildViewById(view, missingId) as NetflixTextButton?
                if (doneButton != null) {
                    missingId = R.id.interstitial_pager
                    val pager = ViewFinder.findChildViewById(view, missingId) as ViewPager2?
                    if (pager != null) {
                        missingId = R.id.interstitial_tab_layout
                        val tabLayout = ViewFinder.findChildViewById(view, missingId) as TabLayout?
                        if (tabLayout != null) {
                            missingId = R.id.next_button
                            val nextButton = ViewFinder.findChildViewById(view, missingId) as NetflixTextButton?
                            if (nextButton != null) {
                                // The root must be a CardView; any other root type makes this cast
                                // fail with ClassCastException.
                                binding = InterstitialViewpagerLayoutBinding(
                                    view as CardView,
                                    backButton,
                                    closeButton,
                                    doneButton,
                                    pager,
                                    tabLayout,
                                    nextButton
                                )

                                // Clears the dialog window's own background so only the inflated
                                // card is drawn. The safe calls skip this when there is no dialog
                                // or window yet.
                                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. missingId then holds the id of the first
        // lookup that failed, and its resource name goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(InterstitialProfileCardFragment.decodeString("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access from a late page callback or click fails with
        // NullPointerException instead of touching a destroyed view.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only tablets or landscape get a custom width; a phone in portrait keeps the dialog's
        // default width.
        if (DefaultSettingsHolderC.isTablet(activity) || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val dialogSizePixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                560f, Resources.getSystem().displayMetrics
            ).toInt()
            // Width as a percent of the screen is 560dp in pixels times 100, integer-divided by
            // the window width and capped at 90. For example, at density 2, 560dp is 1120 px, so a
            // 2000 px wide screen gives 56, while a 1200 px screen gives 93, which is capped to
            // 90. The dp conversion uses system metrics, but the width comes from this fragment's
            // resources.
            val dialogSizePx = (100 * dialogSizePixel / resources.displayMetrics.widthPixels)
                .coerceAtMost(90)
            Log.debug(
                InterstitialProfileCardFragment.decodeString(""),
                InterstitialProfileCardFragment.decodeString("") + dialogSizePx
            )
            setWidthPercent(this, dialogSizePx)
        }
    }

    override fun onStart() {
        super.onStart()
        // A new session opens on every start, so a dialog that is stopped and started again logs
        // separate sessions.
        sessionId =
            Logger.startSession(Presentation(AppView.publicHandleEdModal, null))
        Log.debug(InterstitialProfileCardFragment.decodeString(""), InterstitialProfileCardFragment.decodeString(""))

        Log.debug(InterstitialProfileCardFragment.decodeString(""), InterstitialProfileCardFragment.decodeString(""))
    }

    override fun onStop() {
        super.onStop()
        Log.debug(InterstitialProfileCardFragment.decodeString(""), InterstitialProfileCardFragment.decodeString(""))
        // The null check skips ending when no session is open. Clearing the field afterwards stops
        // a second onStop from ending the same session twice.
        sessionId?.apply {
            Logger.endSession(this)
            Log.debug(
                InterstitialProfileCardFragment.decodeString(""),
                InterstitialProfileCardFragment.decodeString("") + sessionId + ")"
            )
            sessionId = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are null when no arguments were set; they go to the adapter unchanged.
        val profileName = arguments?.getString(InterstitialProfileCardFragment.decodeString(""))
        val url = arguments?.getString(InterstitialProfileCardFragment.decodeString(""))

        with(binding!!) {
            with(HandleInterstitialPagerAdapter(this@InterstitialDialogFragment, url, profileName)) {
                val viewPager2 = pager
                val nextButton = nextButton
                val prevButton = backButton
                val donezo = doneButton
                val closeDialog = closeButton

                // The adapter has to be set before TabLayoutMediator.attach below, which throws if
                // the pager has no adapter.
                viewPager2.adapter = this
                // Button visibility is recomputed only from this callback, each time a page
                // becomes selected.
                viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    private val logPrefix = InterstitialProfileCardFragment.decodeString("")
                    private val logTag = InterstitialProfileCardFragment.decodeString("")

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        handleButtonVisibilityByPage(position)
                        Log.debug(logTag, "$logPrefix$position")
                    }
                })

                nextButton.setOnClickListener {
                    onNextClicked(viewPager2, it)
                }

                prevButton.setOnClickListener {
                    onPreviousClicked(viewPager2, it)
                }

                // Done and close both just dismiss the dialog, with no other result.
                donezo.setOnClickListener {
                    onDoneButtonClicked(this@InterstitialDialogFragment, it)
                }

                closeDialog.setOnClickListener {
                    onCloseButtonClicked(this@InterstitialDialogFragment, it)
                }

                val tabLayout = tabLayout

                // Creates one tab per adapter item and keeps tab and page selection in sync. Tabs
                // get no text or icon, since onTabConfigured does nothing.
                TabLayoutMediator(tabLayout, viewPager2) { tab, pos ->
                    onTabConfigured(tab, pos)
                }.attach()
            }
        }
    }

    /**
     * Maps the three pages to button states. Page 0 hides back but keeps its space by using
     * INVISIBLE, page 1 shows back and next, and page 2 swaps next for done. Any other position
     * leaves the buttons as they were.
     */
    private fun handleButtonVisibilityByPage(position: Int) {
        val nextButton = binding!!.nextButton
        val curButton = binding!!.backButton
        val doneButton = binding!!.doneButton
        when (position) {
            0 -> {
                curButton.visibility = View.INVISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }
            1 -> {
                curButton.visibility = View.VISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }
            2 -> {
                curButton.visibility = View.VISIBLE
                nextButton.visibility = View.GONE
                doneButton.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val AVATAR_URL = ""
        const val PROFILE_NAME = ""
        const val TAG = ""

        /**
         * Builds the dialog with an arguments bundle. A null avatar URL or profile name is stored
         * as null.
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialDialogFragment {
            val dialog = InterstitialDialogFragment()
            val argzn = Bundle()
            argzn.putString(avatarUrlKey, avatarUrl)
            argzn.putString(profileNameKey, profileName)
            dialog.arguments = argzn

            return dialog
        }

        private var profileNameKey = String()
        private var avatarUrlKey = String()

        private fun initKeys(
            keysInitialized: Boolean = true,
        ) {
            if (!keysInitialized) {
                initKeys(true)
            }
            profileNameKey = InterstitialProfileCardFragment.decodeString("")
            avatarUrlKey = InterstitialProfileCardFragment.decodeString("")
        }

        /**
         * Runs when the companion object is initialised, so the argument keys are set before
         * newInstance first uses them.
         */
        init {
            initKeys()
        }

        /**
         * ViewPager2 clamps the requested index to the adapter's range, so stepping past either
         * end leaves the page unchanged. The visibility rules above already hide next on the last
         * page and back on the first.
         */
        private fun onNextClicked(pager2: ViewPager2, it: View?) {
            val curItem = pager2.currentItem
            pager2.currentItem = curItem + 1
        }

        private fun onPreviousClicked(pager2: ViewPager2, it: View?) {
            val curItem = pager2.currentItem
            pager2.currentItem = curItem - 1
        }

        private fun onTabConfigured(tab: TabLayout.Tab, pos: Int) {
            // noop
        }

        private fun onCloseButtonClicked(dialog: InterstitialDialogFragment, it: View?) {
            dialog.dismiss()
        }

        private fun onDoneButtonClicked(dialog: InterstitialDialogFragment, it: View?) {
            dialog.dismiss()
        }
    }
}
