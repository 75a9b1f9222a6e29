/*
 * Inflates the welcome layout, checks that each expected child view exists in a fixed order, and
 * wraps the scroll root and both buttons in a ButtonPairHolder. If any lookup fails, it throws a
 * NullPointerException naming the first view that was not found. onCreateView also makes the
 * dialog window transparent and gets an SdkAuthViewModel scoped to the host activity.
 * onViewCreated then wires the two buttons to companion handlers, so it depends on onCreateView
 * having set the binding; onDestroyView clears it. The next button forwards to the view model and
 * dismisses the dialog, while the privacy button only forwards.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.ui.holders.ButtonPairHolder
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import binding.ViewFinder

/**
 * Displays the welcome dialog
 */
class WelcomeDialogFragment : NetflixDialogFragment() {
    /**
     * Non-null from a successful onCreateView until onDestroyView; the !! uses in onViewCreated
     * rely on that window.
     */
    private var binding: ButtonPairHolder? = null
    /**
     * Stays null when no activity is attached, and then both click handlers skip the view model
     * call.
     */
    private var viewModel: SdkAuthViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.welcome_games_layout,
            container,
            false
        )
        // Every view of the layout must be present; the first missing one is reported
        var id = R.id.content
        if (ViewFinder.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.header
            if (ViewFinder.findChildViewById<NetflixTextView>(view, id) != null) {
                id = R.id.logo
                if (ViewFinder.findChildViewById<NetflixImageView>(view, id) != null) {
                    id = R.id.next_button
                    val nextButton = ViewFinder.findChildViewById<NetflixTextButton>(view, id)
                    if (nextButton != null) {
                        id = R.id.privacy
                        val privacyButton = ViewFinder.findChildViewById<NetflixTextButton>(view, id)
                        if (privacyButton != null) {
                            id = R.id.sub_header
                            if (ViewFinder.findChildViewById<NetflixTextView>(view, id) != null) {
                                // The cast requires the layout root to be a NestedScrollView, or a
                                // ClassCastException is thrown here.
                                binding = ButtonPairHolder(view as NestedScrollView, nextButton, privacyButton)
                                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                // Scoping the provider to the activity gives every fragment of
                                // that activity the same SdkAuthViewModel instance.
                                activity?.let { activity ->
                                    viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))
                                        .get(SdkAuthViewModel::class.java)
                                }

                                return binding!!.scrollView
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned, which is the first lookup that failed; for example, if
        // the logo is missing, it is R.id.logo and the message ends with that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(decode("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.firstButton.setOnClickListener { onNextClicked(this, it) }
        binding!!.secondButton.setOnClickListener { onPrivacyClicked(this, it) }
    }

    companion object {

        private var keyTable: CharArray? = null

        val TAG = decode("")

        /**
         * Builds the 32767-entry table once and caches it in keyTable. Each entry comes from the
         * rolling formula over the index, so every value lies in 0..62. Output char i is input
         * char i XORed with table entry i, so inputs can be at most 32767 chars long.
         */
        fun decode(s: String): String {
            var table = keyTable
            if (table == null) {
                table = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 56) % 63
                    table[i] = key.toChar()
                }
                keyTable = table
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }

        /**
         * Forwards before dismissing, so the view model is reached while the fragment is still
         * attached.
         */
        fun onNextClicked(fragment: WelcomeDialogFragment, view: View) {
            fragment.viewModel?.handleWelcomeCta()
            fragment.dismiss()
        }

        fun onPrivacyClicked(fragment: WelcomeDialogFragment, view: View) {
            fragment.viewModel?.handlePrivacy()
        }
    }
}
