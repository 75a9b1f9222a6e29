/*
 * Shows a dialog where the user types a profile PIN and passes it, with the profile id, to a view
 * model shared with the host activity. onCreateView inflates the layout, binds its views through
 * bindViews, reads the profile id from the arguments, and wires the forgot-PIN link, the editor
 * listeners and keyboard focus. Pressing the keyboard's Done action with at least four characters
 * sends the PIN through processUserInputPin. Outside code drives the spinner and error state
 * through showProgress and handlePinError, and dismissing the dialog hides the keyboard and
 * cancels the pending selection.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import holders.AcceptInvitationErrorAdapter
import app.telemetry.CacheConfig
import app.telemetry.ErrorLogger
import binding.ViewFinder

class ProfilePinDialogFragment: AppCompatDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions in onCreateView
     * depend on bindViews having returned, since it throws rather than returning null.
     */
    private var binding: AcceptInvitationErrorAdapter? = null
    /**
     * Stays null when the fragment has no activity, and then submitting and cancelling do nothing
     * because every use goes through a safe call.
     */
    private var viewModel: ProfilePinViewModel? = null
    /**
     * When null, processUserInputPin returns without contacting the view model.
     */
    private var profileId: String? = null
    private var progressVisible = false
    private var progressBar: ProgressBar? = null
    private var pinInput: EditText? = null
    private var errorIcon: ImageView? = null
    private var errorText: NetflixTextView? = null

    /**
     * Used only by handlePinError, to report failed PIN attempts.
     */
    private val errorReporter = ErrorLogger(CacheConfig())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pin_dialog, container, false)
        binding = bindViews(view)
        profileId = arguments?.getString(ProfilePinRepository.decode(""))
        // Scoping the provider to the activity gives every fragment of that activity the same view
        // model instance.
        activity?.let {
            viewModel =
                ViewModelProvider(it, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        }

        pinInput = binding!!.pinInput
        progressBar = binding!!.progressSpinner
        errorIcon = binding!!.pinInputError
        errorText = binding!!.pinMessage

        binding!!.pinForgot.setOnClickListener { openForgotPinLink() }
        initEditTextListeners()
        focusPinInput()

        return binding!!.root
    }

    /**
     * Looks up the views of the pin dialog layout; fails with the resource name
     * of the first view that is missing.
     */
    private fun bindViews(view: View): AcceptInvitationErrorAdapter {
        // id always holds the last view looked up, so when a lookup fails the exception names that
        // view.
        var id = R.id.dialog_pin_progress_spinner
        val progressSpinner = ViewFinder.findChildViewById(view, id) as ProgressBar?
        if (progressSpinner != null) {
            id = R.id.pin_forgot
            val pinForgot = ViewFinder.findChildViewById(view, id) as NetflixTextView?
            if (pinForgot != null) {
                id = R.id.pin_ic_input_error
                val pinInputError = ViewFinder.findChildViewById(view, id) as ImageView?
                if (pinInputError != null) {
                    id = R.id.pin_input
                    val pinInputView = ViewFinder.findChildViewById(view, id) as EditText?
                    if (pinInputView != null) {
                        id = R.id.pin_message
                        val pinMessage = ViewFinder.findChildViewById(view, id) as NetflixTextView?
                        if (pinMessage != null) {
                            // The root view is cast to ConstraintLayout, so a layout with a
                            // different root type fails here with a ClassCastException.
                            return AcceptInvitationErrorAdapter(
                                view as ConstraintLayout,
                                progressSpinner,
                                pinForgot,
                                pinInputError,
                                pinInputView,
                                pinMessage
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(ProfilePinRepository.decode("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden and the pending selection cancelled before the superclass handles
        // the dismissal.
        hideKeyboard()
        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    private fun openForgotPinLink() {
        // The link is the help prefix followed by the profile id; it opens only when some activity
        // can handle the intent, and otherwise the tap does nothing.
        val intent = Intent(ProfilePinRepository.decode(""), Uri.parse(pinHelpUrlPrefix + profileId))
        if (activity?.let { intent.resolveActivity(it.packageManager) } != null) {
            startActivity(intent)
        }
    }

    private fun initEditTextListeners() {
        pinInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Without text the handler returns false, so the editor's default action handling
                // still runs.
                val pin = v?.text?.toString() ?: return false
                // With Done, "123" returns false and nothing is sent, while "1234" is submitted
                // and the event is consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE && longEnoughToManuallySubmit(pin.length)) {
                    processUserInputPin(pin)
                    return true
                }
                return false
            }
        })
        pinInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit, including the clear done by handlePinError, hides the error icon.
                showErrorIcon(false)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // A pin needs at least four characters before it can be submitted
    private fun longEnoughToManuallySubmit(length: Int): Boolean {
        return length >= 4
    }

    private fun processUserInputPin(pin: String) {
        val id = profileId ?: return
        viewModel?.selectProfile(id, pin)
    }

    private fun showErrorIcon(show: Boolean) {
        errorIcon?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun focusPinInput() {
        pinInput?.apply {
            // An input that already has focus gets the keyboard at once; otherwise a listener is
            // installed and focus requested, and each focus gain shows the keyboard 100 ms later,
            // while a focus loss does nothing.
            if (this.isFocused)
                showKeyboard(true, this)
            else {
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    postDelayed({ showKeyboard(hasFocus, this) }, 100L)
                }
                requestFocus()
            }
        }
    }

    fun showProgress(showProgress: Boolean) {
        progressVisible = showProgress
        progressBar?.visibility = if (progressVisible) View.VISIBLE else View.GONE
        // INVISIBLE, unlike the spinner's GONE, keeps the input's space in the layout, so the
        // dialog does not change size while the spinner shows.
        pinInput?.visibility = if (progressVisible) View.INVISIBLE else View.VISIBLE
    }

    fun handlePinError(status: Status) {
        // Resets the dialog for another try: empty and enabled input, error text and icon shown,
        // spinner hidden, keyboard focus restored, and the failure logged with an empty message
        // when the status has none.
        pinInput?.text?.clear()
        pinInput?.isEnabled = true
        errorText?.setText(R.string.label_pin_error)
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        focusPinInput()
        errorReporter.logError(
            ErrorType.identity,
            status.message ?: "",
            status,
            true
        )
    }

    private fun hideKeyboard() {
        pinInput?.let { input ->
            val imm = activity?.run { getSystemService(ProfilePinRepository.decode("")) as InputMethodManager }
            // HIDE_IMPLICIT_ONLY matches the SHOW_IMPLICIT used in showKeyboard.
            imm?.hideSoftInputFromWindow(input.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    private fun showKeyboard(show: Boolean, input: View) {
        if (show) {
            val imm = activity?.run { getSystemService(ProfilePinRepository.decode("")) as InputMethodManager }
            imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {
        /**
         * Computed once, when the companion object is initialised.
         */
        private val pinHelpUrlPrefix = ProfilePinRepository.decode("")
        private var argumentKey = ""

        init {
            // Sets argumentKey before newInstance can use it to store the profile id.
            initArgumentKey(false)
        }

        @JvmStatic
        fun initArgumentKey(init: Boolean) {
            if (init) {
                initArgumentKey(false)
            }
            argumentKey = ProfilePinRepository.decode("")
        }

        const val TAG = ""

        fun newInstance(profileId: String): ProfilePinDialogFragment {
            val args = Bundle().apply {
                putString(argumentKey, profileId)
            }
            return ProfilePinDialogFragment().apply {
                arguments = args
            }
        }
    }


}
