/*
 * Runs the screen where a user creates a new game handle or edits an existing one, then returns
 * the result to the host activity. onCreateView inflates and binds the views, gets the
 * activity-scoped IdentityViewModel and observes its profile, suggestion, tooltip, suggest-button
 * state and UI event streams. Each text change is first checked locally for length and allowed
 * characters; handles that pass are sent to the view model for an availability check, whose answer
 * comes back as a HandleAvailabilityResult event. Submitting calls setHandle and shows a spinner,
 * and the SetHandleResult event either finishes the activity with RESULT_OK or shows a dialog and
 * logs the error.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import binding.ViewFinder
import app.telemetry.ClEventSink
import app.telemetry.ErrorLogger
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import autohandle.SetHandleStatus
import app.navigation.endRenderNavigationLevel
import platform.activity.StatusConstants
import kotlinx.coroutines.launch

/**
 * Handles the creation and management of a game handle.
 */
class IdentityFragment : NetflixFragment() {

    /**
     * Read by onNetworkChange to decide whether to rerun validation; onHandleTextChanged sets it
     * to false at the end of every pass.
     */
    private var handleCheckPending = false
    /**
     * Used as the wait before loadingView appears during an availability check, not for any
     * tooltip.
     */
    private val tooltipTimeout: Duration = 1.seconds

    /**
     * binding, viewModel and overlayManager are assigned in onCreateView; every other method
     * relies on that having run first.
     */
    lateinit var binding: IdentityFragmentBinding
    lateinit var viewModel: IdentityViewModel
    lateinit var overlayManager: ComposeViewOverlayManager
    /**
     * Latest value from viewModel.profile, null until it emits; compared with the typed text and
     * used to pick the titles and description.
     */
    private var userProfile: UserProfile? = null
    /**
     * Coroutine that shows loadingView after a delay; cancelled on every text change and when an
     * availability result arrives, so the spinner appears only for slow checks.
     */
    private var handleCheckJob: Job? = null
    /**
     * True only when the fragment starts without saved state, so the saved handle is not written
     * over text restored after recreation.
     */
    private var isInitialLoad: Boolean = true
    /**
     * True when the profile had no handle on first load; it decides whether suggestions autofill,
     * which mode setHandle uses and which view the learn-more event reports.
     */
    private var isCreatingHandle: Boolean = false
    private val clEventLogger = ClEventSink()
    /**
     * Error events from this screen go through clEventLogger.
     */
    val errorReporter = ErrorLogger(clEventLogger)

    companion object {
        const val TAG = ""

        // Shared cache of the xor table, built on the first decodeString call and reused by all
        // later calls.
        @JvmField
        var keyTable: CharArray? = null

        fun newInstance() = IdentityFragment()

        /**
         * Decodes a string stored in encoded form by xor-ing it with a generated key table.
         */
        @JvmStatic
        fun decodeString(value: String): String {
            // The table is built only once; later calls skip straight to the xor loop.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var key = 3
                for (index in 0 until 32767) {
                    // The modulo keeps every entry in 0..62, and the sum of non-negative values
                    // stays well inside Int range.
                    key = (key + (key xor index) + 78) % 63
                    table[index] = key.toChar()
                }
            }
            val table = keyTable!!
            val decoded = CharArray(value.length)
            val chars = value.toCharArray()
            // Character i of the input is xor-ed with entry i of the table, so output length
            // equals input length and applying the function twice gives back the input; inputs can
            // be at most 32767 characters, the table size.
            for (index in value.indices) {
                decoded[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(decoded)
        }
    }

    /**
     * Order matters here: the views are bound first, then the view model is obtained, then the
     * observers are attached and fetchProfilesList is called, and the click listeners are set
     * last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.identity_fragment, container, false)

        // Local lookup helper that throws a NullPointerException naming the missing resource, so a
        // layout without a required view fails as soon as it is inflated.
        fun <T : View> bind(id: Int): T = ViewFinder.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException(decodeString("") + rootView.resources.getResourceName(
                id
            ))

        val handleCreationButton = bind<NetflixTextButton>(R.id.handle_creation_button)
        // Looked up without the throwing helper, so this view may be absent; the result is not
        // kept.
        ViewFinder.findChildViewById<FrameLayout>(rootView, R.id.handle_creation_button_container)
        val handleDesc = bind<NetflixTextView>(R.id.handle_desc)
        val handleEntryContainer = bind<LinearLayout>(R.id.handle_entry_container)
        val handleHelperText = bind<NetflixTextView>(R.id.handle_helper_text)
        // These two lookups keep no reference; they only require the views to exist.
        bind<LinearLayout>(R.id.handle_helper_text_container)
        bind<NetflixImageView>(R.id.handle_image)
        val handleInputField = bind<TextInputEditText>(R.id.handle_input_field)
        val handleTextCounter = bind<NetflixTextView>(R.id.handle_text_counter)
        val handleTextInputLayout = bind<TextInputLayout>(R.id.handle_text_input_layout)
        val handleTitle = bind<NetflixTextView>(R.id.handle_title)
        val toolbar = bind<Toolbar>(R.id.handle_toolbar)
        val learnMoreButton = bind<NetflixTextButton>(R.id.learn_more_button)
        val loadingIndicator = bind<ProgressBar>(R.id.loading_indicator)
        // Also looked up without throwing, so loadingView is nullable and every later use goes
        // through ?.
        val loadingView = ViewFinder.findChildViewById<ProgressBar>(rootView, R.id.loading_view)
        // The layout's root must be a NestedScrollView, or this cast throws.
        val scrollView = rootView as NestedScrollView
        val suggestButton = bind<AppCompatImageButton>(R.id.suggest_handle_button)

        // Arguments are positional and must follow the binding constructor's order.
        binding = IdentityFragmentBinding(
            scrollView,
            handleCreationButton,
            handleDesc,
            handleEntryContainer,
            handleHelperText,
            handleInputField,
            handleTextCounter,
            handleTextInputLayout,
            handleTitle,
            toolbar,
            learnMoreButton,
            loadingIndicator,
            loadingView,
            suggestButton
        )

        val activity = requireActivity()
        // Scoped to the activity, so the same view model instance outlives recreation of this
        // fragment.
        viewModel = ViewModelProvider(activity, IdentityViewModelFactory()).get(IdentityViewModel::class.java)
        overlayManager = ComposeViewOverlayManager(activity)
        isInitialLoad = savedInstanceState == null

        // All observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.uiEvents.observe(viewLifecycleOwner) { onUiEvent(it) }

        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            userProfile = profile
            profile?.let {
                // On recreation this block is skipped, so the restored text and the current
                // isCreatingHandle stay as they were.
                if (isInitialLoad) {
                    binding.handleInputField.setText(it.fullHandle)
                    // Empty handle gives the unfocused-empty padding; focus is passed as false
                    // because the field has just been filled.
                    updateHelperPadding(it.fullHandle.isNullOrEmpty(), false)
                    if (it.fullHandle.isNullOrEmpty()) {
                        // if saved handle not found,
                        // suggest a new one
                        isCreatingHandle = true
                        // No saved handle: request a suggestion that should autofill the field.
                        viewModel.suggestHandle(isManualClick = false, shouldAutofillWithSuggestedHandle = true)
                    } else {
                        isCreatingHandle = false
                        // Editing an existing handle: the suggestion is made available but not
                        // fetched automatically.
                        viewModel.enableSuggestHandle()
                    }
                }
                // Button text, title and content description are refreshed on every profile
                // emission, not only on the first.
                binding.handleCreationButton.text =
                    getText(if (it.fullHandle.isNullOrEmpty()) R.string.handle_creation_button_text else R.string.manage_handle_save_button)
                val result =
                    getText(
                        if (it.fullHandle.isNullOrEmpty()) R.string.create_game_handle_title
                        else R.string.manage_game_handle_title
                    )
                binding.handleTitle.contentDescription = result
                binding.handleTitle.text = result
            }
            // The description is formatted with the profile name, or with an empty name when the
            // profile is null.
            val desc =
                getString(if (userProfile?.fullHandle.isNullOrEmpty()) R.string.handle_creation_description_text
                else R.string.handle_management_description_text,
                    userProfile?.profileName ?: ""
                )
            binding.handleDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
            // Registered after the setText above, so on the first emission the saved handle is put
            // in the field without running validation; later setText calls, such as suggestions,
            // do go through it.
            binding.handleInputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    onHandleTextChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

            })
            setupFocusListener()
            // The avatar URL and name are captured at each emission and handed to the interstitial
            // dialog on click.
            setupLearnMoreButton(userProfile?.avatarUrl, userProfile?.profileName)
        }
        // Called only after the profile observer is attached.
        viewModel.fetchProfilesList()

        // Empty suggestions are ignored; a non-empty one replaces the text, which goes through the
        // TextWatcher once it is registered.
        viewModel.suggestedHandle.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.handleInputField.setText(it)
                // it.isEmpty() is always false inside this branch, so only the focus state changes
                // the padding.
                updateHelperPadding(it.isEmpty(), binding.handleInputField.hasFocus())
            }
        }

        viewModel.showSuggestHandleTooltip.observe(viewLifecycleOwner) {
            // Comparing with true also treats a null value as do-nothing.
            if (it == true) {
                try {
                    binding.suggestHandleButton.let { anchor ->
                        if (anchor.isLaidOut) {
                            showSuggestHandleTooltip(anchor)
                        } else {
                            // Wait until the button has been laid out before anchoring the tooltip to it.
                            anchor.viewTreeObserver.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // Removed before showing, so the tooltip is shown once and not
                                    // on every later layout pass.
                                    anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    showSuggestHandleTooltip(anchor)
                                }
                            })
                        }
                    }
                } catch (e: Exception) {
                    // A tooltip failure is only logged, with the last flag false as the only
                    // difference from the network error calls below.
                    errorReporter.logError(
                        ErrorType.identity,
                        decodeString("") + e.message,
                        StatusConstants.TOOLTIP_FAILURE,
                        false
                    )
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.handleCreationButton.setOnClickListener(::onSubmitClicked)
        // The counter limit follows the view model's maxLength, the same limit used by local
        // validation.
        binding.handleTextInputLayout.counterMaxLength = viewModel.maxLength

        val suggestHandleButton = binding.suggestHandleButton
        viewModel.suggestHandleState.observe(viewLifecycleOwner) { it ->
            updateSuggestButton(suggestHandleButton, it)
        }
        suggestHandleButton.setOnClickListener(::onSuggestClicked)
        return binding.rootView
    }

    private fun onSuggestClicked(it: View?) {
        // A manual suggestion autofills only when creating a handle; when editing, the
        // isCreatingHandle flag passed is false.
        viewModel.suggestHandle(isManualClick = true, shouldAutofillWithSuggestedHandle = isCreatingHandle)
    }

    private fun updateSuggestButton(
        suggestHandleButton: AppCompatImageButton,
        it: IdentityViewModel.SuggestHandleState?
    ) {
        // ENABLED shows an active button, DISABLED shows it greyed out, and any other value, null
        // included, removes it from the layout.
        when (it) {
            IdentityViewModel.SuggestHandleState.ENABLED -> {
                suggestHandleButton.isEnabled = true
                suggestHandleButton.visibility = View.VISIBLE
            }

            IdentityViewModel.SuggestHandleState.DISABLED -> {
                suggestHandleButton.isEnabled = false
                suggestHandleButton.visibility = View.VISIBLE
            }

            else -> {
                suggestHandleButton.isEnabled = false
                suggestHandleButton.visibility = View.GONE
            }
        }

    }

    private fun setupFocusListener() {
        binding.handleInputField.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onHandleFocusChanged(v, hasFocus)
        }
    }

    /**
     * Converts dp using the system display metrics rather than the fragment's resources and
     * truncates to whole pixels; at density 2.0, 16 dp becomes 32 px. A filled or focused field
     * gets 8 dp at the top and 2 dp at the bottom, an empty unfocused one the reverse.
     */
    private fun updateHelperPadding(isHandleEmpty: Boolean, hasFocus: Boolean) {
        fun Int.dp(): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()

        binding.handleTextInputLayout.setPadding(
            16.dp(),
            if (!isHandleEmpty || hasFocus) 8.dp() else 2.dp(),
            16.dp(),
            if (!isHandleEmpty || hasFocus) 2.dp() else 8.dp()
        )
    }

    private fun showSuggestHandleTooltip(anchor: View) {
        // The tooltip sits above the anchor without a pointer (tip sizes zero), and dismissing it
        // reports back to the view model.
        overlayManager.showTooltip(
            anchorView = anchor,
            style =
                HawkinsTooltip.Style(
                    theme = Theme.Light,
                    cornerRadius = 4.dp,
                    tipHeight = 0.dp,
                    tipWidth = 0.dp,
                    position = HawkinsTooltip.Position.Top,
                    tipMargin = 0.dp,
                    tooltipEndMargin = 0.dp
                ),
            content = {
                Text(
                    text = stringResource(R.string.suggest_handle_tooltip),
                    style = MaterialTheme.typography.bodyMedium,
                    color = IdentityColors.ToolTip.text,
                    modifier =
                        Modifier.semantics(mergeDescendants = true) {}
                            .padding(8.dp)
                            .width(100.dp)
                )
            },
            onDismiss = this@IdentityFragment::onSuggestTooltipShown
        )

    }

    /**
     * Every dismissal is reported to the view model through suggestHandleTooltipShown, whatever
     * the value of shown.
     */
    private fun onSuggestTooltipShown(shown: Boolean) {
        viewModel.suggestHandleTooltipShown()
    }

    /**
     * Updates the counter, cancels pending work for the previous text, then picks a case by
     * length. Empty resets the field; with an example minLength of 3, lengths 1 and 2 show
     * TOO_SHORT_COUNT; anything above maxLength shows MAX_COUNT_EXCEEDED; every other length is
     * checked against the regex, and only a match reaches the availability check.
     */
    private fun onHandleTextChanged(input: String) {
        binding.handleTextCounter.text = getString(R.string.handle_character_counter, input.length.toString())
        // Cancels any pending suggestion, availability check and delayed spinner left over from
        // the previous text before handling the new text.
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()
        handleCheckJob?.cancel()
        when (input.length) {
            0 -> {
                viewModel.cancelHandleAvailabilityCheck()
                resetHandleInput()
            }

            in 1..<viewModel.minLength -> {
                viewModel.startValidateInputCLSession()
                // Local failures are wrapped in an INVALID_HANDLE result with error code "-200"
                // and logged inside a validate-input CL session, the same shape a server reply
                // has.
                val error = viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                val result = CheckHandleAvailabilityRequest.Result(SetHandleStatus.INVALID_HANDLE, error)
                showHandleError(result, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
                viewModel.endValidateInputCLSession(result)
            }

            in (viewModel.maxLength + 1)..Int.MAX_VALUE -> {
                val error = viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                val result = CheckHandleAvailabilityRequest.Result(SetHandleStatus.INVALID_HANDLE, error)
                viewModel.startValidateInputCLSession()
                showHandleError(result, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
                viewModel.endValidateInputCLSession(result)
            }

            else -> {
                // matches requires the whole input to fit the pattern, not just a part of it.
                if (viewModel.regex.matches(input)) {
                    // check if the entered handle is the same as the original handle (case-insensitive)
                    if (userProfile?.fullHandle?.equals(input, ignoreCase = true) == true) {
                        showHandleAvailable()
                    } else {
                        // Clears the old message and disables submit until the availability result
                        // arrives.
                        resetHandleInput()
                        handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                            // Shows the loading view when the availability check takes a while.
                            delay(tooltipTimeout)
                            binding.loadingView?.visibility = View.VISIBLE
                        }
                        viewModel.checkHandleAvailability(input)
                    }
                } else {
                    val error = viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                    val result = CheckHandleAvailabilityRequest.Result(SetHandleStatus.INVALID_HANDLE, error)
                    viewModel.startValidateInputCLSession()
                    showHandleError(result, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                    viewModel.endValidateInputCLSession(result)
                }
            }
        }
        // Cleared after every branch, including empty and invalid input.
        handleCheckPending = false
    }

    private fun onUiEvent(uiEvent: IdentityViewModel.Event) {
        when (uiEvent) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // Stops the delayed spinner whether the result is success or error; a null status
                // changes nothing else.
                handleCheckJob?.cancel()
                uiEvent.status?.let { result ->
                    when (result.handleStatus) {
                        // UNAVAILABLE and REJECTED both read as not available; any status not
                        // listed maps to HIDE_ERROR, which re-enables the submit button.
                        SetHandleStatus.AVAILABLE -> showHandleAvailable()
                        SetHandleStatus.UNAVAILABLE, SetHandleStatus.REJECTED -> showHandleError(
                            result,
                            IdentityViewModel.HandleCheckError.NOT_AVAILABLE
                        )

                        SetHandleStatus.INVALID_HANDLE -> showHandleError(
                            result,
                            IdentityViewModel.HandleCheckError.INVALID_CHAR
                        )

                        else -> showHandleError(
                            result,
                            IdentityViewModel.HandleCheckError.HIDE_ERROR
                        )
                    }
                }
            }

            is IdentityViewModel.Event.SetHandleResult -> {
                handleSetHandleResult(uiEvent.status)
            }
        }
    }

    private fun setupLearnMoreButton(iconUrl: String?, profileName: String?) {
        // Logs a Selected event whose view depends on isCreatingHandle, then shows the
        // interstitial only while the fragment is attached to an activity.
        binding.learnMoreButton.setOnClickListener { view ->
            Selected(
                AppView.learnMoreButton,
                if (isCreatingHandle) AppView.createPublicHandle else AppView.editPublicHandle,
                CommandValue.LearnMoreCommand,
                null,
            ).also { event ->
                Logger.INSTANCE.logEvent(event)
            }
            activity?.let { activity ->
                InterstitialDialogFragment
                    .newInstance(iconUrl, profileName)
                    .show(activity.supportFragmentManager, decodeString(""))
            }
        }
    }

    private fun onHandleFocusChanged(v: View?, hasFocus: Boolean) {
        // Null text also counts as not empty here, because null length is not equal to 0.
        val isHandleEmpty = binding.handleInputField.text?.length == 0
        updateHelperPadding(isHandleEmpty, hasFocus)
    }

    private fun ignoreErrorDialogDismiss() {
        // nothing to do, the dialog is just dismissed
    }

    private fun ignoreDialogDismiss() {
        // nothing to do, the dialog is just dismissed
    }

    private fun onBackClicked(view: View) {
        // Back in the toolbar follows the same path as the system back action.
        activity?.onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        // Submission happens only with a network; without one, a NO_NETWORK result is built here
        // and goes through the same handler as a server result.
        val hasInternet = NetworkUtils.isNetworkAvailable(activity)
        if (hasInternet) {
            viewModel.setHandle(binding.handleInputField.text.toString(), isCreatingHandle)
            // Disables the button and shows the spinner; textScaleX 0 hides the label without
            // changing the button's size, and handleSetHandleResult undoes all three.
            binding.handleCreationButton.isEnabled = false
            binding.loadingIndicator.visibility = View.VISIBLE
            binding.handleCreationButton.textScaleX = 0f
        } else {
            handleSetHandleResult(SetHandleRequest.Result(SetHandleStatus.NO_NETWORK, null, null))
        }
    }

    /**
     * Handles the result of the set handle operation, navigates the user to the proper screen.
     * @param result The resulting set handle result.
     */
    private fun handleSetHandleResult(result: SetHandleRequest.Result?) {
        // The button state is restored before the status is read, so it also happens for a null
        // result.
        binding.handleCreationButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
        binding.handleCreationButton.textScaleX = 1f
        result?.apply {
            when (handleStatus) {
                SetHandleStatus.SUCCESS -> {
                    // Success returns RESULT_OK with an empty intent and closes the host activity.
                    val intent = Intent()
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                SetHandleStatus.NO_NETWORK -> {
                    val title = getString(R.string.error_no_network_title)
                    val message = getString(R.string.error_no_network_message)
                    showErrorDialog(title, message)
                    // Network and unknown failures show a fixed dialog and are logged with the
                    // flag true.
                    errorReporter.logError(ErrorType.network, decodeString(""), StatusConstants.NO_NETWORK, true)
                }

                SetHandleStatus.FAILED, SetHandleStatus.UNKNOWN_RESPONSE -> {
                    val title = getString(R.string.error_login_failure_unknown_title)
                    val message = getString(R.string.error_login_failure_unknown_message)
                    showErrorDialog(title, message)
                    errorReporter.logError(ErrorType.network, decodeString(""), StatusConstants.LOGIN_FAILURE, true)
                }

                else -> {
                    // Any other status shows the server's alert and logs ErrorOccurred with its
                    // error code, or "-1" when there is none, as both code fields.
                    showAlertDialog(alertFields)
                    val attemptedAction = decodeString("")
                    val errorCode = alertFields?.errorCode ?: (-1).toString()
                    Logger.INSTANCE.logEvent(
                        ErrorOccurred(
                            null,
                            ErrorType.network,
                            ErrorDetails(
                                errorCode,
                                errorCode,
                                true,
                                null,
                                arrayOf(attemptedAction),
                            ),
                            NetflixPlatformProvider.getGamePlaySessionId()
                        )
                    )

                }
            }
        }
    }

    private fun showAlertDialog(error: AlertFields?) {
        // Does nothing when the host is not a NetflixActivity.
        if (activity is NetflixActivity) {
            val title = error?.title?.localizedStringFields?.value ?: getString(R.string.handle_error_dialog_title)
            var message = error?.message?.localizedStringFields?.value ?: getString(R.string.handle_error_dialog_message_generic)
            // Only the codes -200, -201 and -202 get a status; with "-201", the message gets the
            // separator and the error_code text for HANDLE_ERROR_201 added to the end.
            val serviceErrorCode: StatusCode? = when (error?.errorCode?.toInt()) {
                -200 -> StatusCode.HANDLE_ERROR_200
                -201 -> StatusCode.HANDLE_ERROR_201
                -202 -> StatusCode.HANDLE_ERROR_202
                else -> null
            }
            message = serviceErrorCode?.let {
                message + StringUtils.SEPARATOR + getString(R.string.error_code, it.toString())
            } ?: message
            // Title, message and button label each fall back to local strings when the server
            // alert does not supply them.
            val buttonLabel = error?.dismissAction?.label?.localizedStringFields?.value ?: getString(R.string.label_ok)
            (activity as NetflixActivity).displayServiceAgentDialog(
                title,
                message,
                buttonLabel,
                ::ignoreDialogDismiss,
                true
            )
        }
    }

    /**
     * Unlike showAlertDialog, this casts without checking, so the host must be a NetflixActivity;
     * it also uses the overload with no button label.
     */
    private fun showErrorDialog(title: String?, message: String) {
        (activity as NetflixActivity).displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title),
            message,
            ::ignoreErrorDialogDismiss,
            true
        )
    }

    private fun showHandleError(
        result: CheckHandleAvailabilityRequest.Result,
        error: IdentityViewModel.HandleCheckError
    ) {
        // A server-supplied message always wins; the local text for the error kind is used only
        // when there is none.
        val topText: String =
            result.alertFields?.message?.localizedStringFields?.value
                ?: when (error) {
                    IdentityViewModel.HandleCheckError.NOT_AVAILABLE -> getString(R.string.handle_error_not_available)
                    IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
                    IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(
                        R.string.handle_error_dialog_message_short,
                        viewModel.minLength
                    )

                    IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(
                        R.string.handle_error_dialog_message_long,
                        viewModel.maxLength
                    )

                    IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
                    else -> getString(R.string.handle_error_not_available)
                }
        // Called with isError true for every kind, so even HIDE_ERROR puts its text, usually
        // empty, into the layout's error slot.
        setHandleMessage(topText, true)
        // Only HIDE_ERROR skips the error styling and leaves submit enabled; every other kind
        // disables it.
        if (error != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.handleHelperText.setTextColor(
                resources.getColor(
                    R.color.handle_input_text_border_error,
                    null
                )
            )
            binding.handleCreationButton.isEnabled = false
        } else {
            binding.handleCreationButton.isEnabled = true
        }
        binding.loadingView?.visibility = View.GONE
    }

    private fun showHandleAvailable() {
        val topText = getString(R.string.handle_available_text)
        // The available message goes in the helper slot, which clears any earlier error.
        setHandleMessage(topText, false)
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.handleHelperText.setTextColor(
            resources.getColor(
                R.color.handle_input_text_border_available,
                null
            )
        )
        binding.loadingView?.visibility = View.GONE
        // The only paths that enable submit are this one and HIDE_ERROR.
        binding.handleCreationButton.isEnabled = true
    }

    /**
     * Helper text and error are kept exclusive: setting one clears the other, and the text is
     * always copied to handleHelperText as well.
     */
    private fun setHandleMessage(text: String, isError: Boolean) {
        binding.handleHelperText.text = text
        if (isError) {
            binding.handleTextInputLayout.helperText = null
            binding.handleTextInputLayout.error = text
        } else {
            binding.handleTextInputLayout.helperText = text
            binding.handleTextInputLayout.error = null
        }
    }

    private fun resetHandleInput() {
        // Back to neutral styling with no message, and submit disabled until a later check passes.
        setHandleMessage("", false)
        binding.handleHelperText.setTextColor(
            resources.getColor(
                R.color.primary_text_color,
                null
            )
        )
        binding.handleEntryContainer.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.loadingView?.visibility = View.GONE
        binding.handleCreationButton.isEnabled = false
    }

    /**
     * Handle any device or network level changes that can affect this fragment.
     */
    override fun onNetworkChange() {
        // Reruns validation on the current text, only when a check was marked pending.
        if (handleCheckPending) {
            onHandleTextChanged(binding.handleInputField.text.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored in the view model, which outlives recreation, before the framework saves state;
        // the next onCreateView then sees saved state and skips the initial fill.
        viewModel.updateEditTextFieldForStateRestore(binding.handleInputField.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The render navigation level is ended only while a context is available.
        context?.let {
            // End render navigation level for this view.
            it.endRenderNavigationLevel(
                RenderCompletionReason.Success)
        }
    }
}
