/*
 * Shows an error screen for a Status passed in through the fragment arguments, and lets the user
 * act on it through the host. newInstance packs the status into a Bundle. onCreateView binds five
 * required views. onViewCreated rebuilds the status, picks one of the shared Props presets, fills
 * the views and logs an ErrorOccurred event. Each button runs its Props.Action against the
 * Listener, which onAttach takes from the host context, so every outcome (kill, retry, finish,
 * store, logout) is handled outside the fragment.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.BundleStatusParser
import com.netflix.mediaclient.util.ErrorClassifier
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.ui.holders.SdkErrorFragmentBinding
import drm.ErrorPolicies
import app.navigation.endRenderNavigationLevel
import binding.ViewFinder

/**
 * Error screen that maps the [Status] stored in its arguments to a title, a message and actions.
 */
class SdkErrorFragment : Fragment() {

    /**
     * Set in onAttach and read only when a button is clicked, so the click handlers always find it
     * set once the fragment is attached.
     */
    private lateinit var listener: Listener
    private lateinit var binding: SdkErrorFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Listener; otherwise attaching fails at once rather than
        // on the first button click.
        listener = context as? Listener ?: throw IllegalStateException("$context${SdkErrorActivity.decryptString("")}")
    }

    /**
     * Looks up the views in a fixed order and stops at the first one that is missing, so only
     * fully bound layouts reach onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.sdk_error_fragment, container, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.centerGuideline
        // Each nested check moves missingId forward before its lookup. If the message view is
        // absent, for example, missingId is R.id.messageTextView when the chain falls through, and
        // the exception below names that view.
        if (ViewFinder.findChildViewById<Guideline>(rootView, missingId) != null) {
            missingId = R.id.messageTextView
            val messageTextView = ViewFinder.findChildViewById<TextView>(rootView, missingId)
            if (messageTextView != null) {
                missingId = R.id.primaryActionButton
                val primaryActionButton = ViewFinder.findChildViewById<NetflixTextButton>(rootView, missingId)
                if (primaryActionButton != null) {
                    // The root is cast only after three lookups succeed; a root that is not a
                    // ConstraintLayout throws ClassCastException here instead of the
                    // NullPointerException below.
                    val layout = rootView as ConstraintLayout
                    missingId = R.id.secondaryActionButton
                    val secondaryActionButton = ViewFinder.findChildViewById<NetflixTextButton>(rootView, missingId)
                    if (secondaryActionButton != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = ViewFinder.findChildViewById<TextView>(rootView, missingId)
                        if (titleTextView != null) {
                            binding = SdkErrorFragmentBinding(
                                layout,
                                messageTextView,
                                primaryActionButton,
                                secondaryActionButton,
                                titleTextView
                            )
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(SdkErrorActivity.decryptString("") + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored last error code is handed to the parser together with the arguments that
        // newInstance wrote.
        val lastErrorCode = SdkErrorActivity.getLastErrorCodeValue(view.context)
        val status: Status = BundleStatusParser.fromBundle(requireArguments(), lastErrorCode)
        // The order of checks matters. The four listed code values win first, then the DRM device
        // test, then the numeric range, then the ordinal table. A code of -401 therefore always
        // gets the fallback screen, even if ErrorClassifier would also class it as a DRM device
        // error.
        val props = when (status.statusCode.value) {
            -401, -420, -403, -402 -> networkErrorFallbackProps

            else -> when {
                ErrorClassifier.isDrmDeviceError(status.statusCode) -> networkErrorProps

                // The range is inclusive at both ends. A code of -100 that is not a DRM device
                // error lands here, and the device-reboot policy then picks the device-restart or
                // game-restart preset.
                status.statusCode.value in -119..-90 ->
                    if (ErrorPolicies.deviceReboot.statusRequiresDeviceRestart(context, status.statusCode)) {
                        deviceRestartProps
                    } else {
                        gameRestartProps
                    }

                // the remaining status codes are matched by their enum ordinal
                else -> when (status.statusCode.ordinal) {
                    98 -> gameUpdateProps

                    99 -> sdkInitFailedProps

                    93, 92 -> tokensExceededProps

                    102 -> gameNoLongerAvailableProps

                    91 -> networkErrorProps

                    else -> loginFailureProps.copy(showStatusMessage = status.showMessage())
                }
            }
        }
        with(binding) {
            titleTextView.setText(props.titleResId)
            // With showStatusMessage the raw status message replaces the preset text. In both
            // cases the separator and the formatted error code are appended after it.
            val messageRes = if (props.showStatusMessage) status.message else getString(props.messageResId)
            messageTextView.text = "$messageRes${StringUtils.SEPARATOR}${getString(R.string.error_code, status.statusCode.toString())}"
            primaryActionButton.setText(props.primaryAction.labelResId)
            primaryActionButton.setOnClickListener { onPrimaryActionClick(props, this@SdkErrorFragment, it) }
            // The secondary button is shown only for presets that define a second action. Of the
            // presets shown, only tokensExceededProps defines one, so the !! in
            // onSecondaryActionClick is reached only when the action exists.
            if (props.secondaryAction != null) {
                secondaryActionButton.visibility = View.VISIBLE
                secondaryActionButton.setText(props.secondaryAction.labelResId)
                secondaryActionButton.setOnClickListener { onSecondaryActionClick(props, this@SdkErrorFragment, it) }
            } else {
                secondaryActionButton.visibility = View.GONE
            }
        }

        // Logs once per view creation, with the preset's errorType and the raw numeric code as a
        // string, so a recreated view logs the error again.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                props.errorType,
                ErrorDetails(
                    status.message,
                    status.statusCode.value.toString(),
                    true,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )

        // Skipped when the fragment has no activity at this point.
        activity?.endRenderNavigationLevel(RenderCompletionReason.Success)
    }

    /**
     * Describes one error screen. The two text fields are string resource ids, and errorType feeds
     * the logged event.
     */
    data class Props(
        val titleResId: Int,
        val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType
    ) {
        /**
         * The action receives the Listener at click time, so a preset shared across fragments
         * holds no reference to any fragment or host.
         */
        data class Action(val labelResId: Int, val action: (Listener) -> Unit)
    }

    /**
     * Each preset is built on first use and then reused by every instance of this fragment for the
     * life of the process. Props is immutable, so only copy can vary a preset.
     */
    companion object {
        private val gameUpdateProps by lazy {
            Props(
                R.string.error_game_update_title,
                R.string.error_game_update_message,
                Props.Action(R.string.error_game_update_cta) { goPlayStoreAndRetry(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.appStore
            )
        }

        private val networkErrorProps by lazy {
            Props(
                R.string.error_no_network_title,
                R.string.error_no_network_message,
                Props.Action(R.string.label_ok) { killAppOnNetworkError(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.network
            )
        }

        /**
         * Same texts as networkErrorProps, but the OK button finishes the host instead of killing
         * the app.
         */
        private val networkErrorFallbackProps by lazy {
            Props(
                R.string.error_no_network_title,
                R.string.error_no_network_message,
                Props.Action(R.string.label_ok) { finishHost(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.network
            )
        }

        private val gameRestartProps by lazy {
            Props(
                R.string.error_game_restart_recommended_title,
                R.string.error_game_restart_recommended_message,
                Props.Action(R.string.label_ok) { killAppOnGameRestart(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.drm
            )
        }

        private val deviceRestartProps by lazy {
            Props(
                R.string.error_device_restart_recommended_title,
                R.string.error_device_restart_recommended_message,
                Props.Action(R.string.label_ok) { killAppOnDeviceRestart(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.drm
            )
        }

        /**
         * The only preset with two buttons: the primary one retries directly, the secondary one
         * logs out first and then retries.
         */
        private val tokensExceededProps by lazy {
            Props(
                R.string.error_tokens_exceeded_title,
                R.string.error_tokens_exceeded_message,
                Props.Action(R.string.error_try_again) { retryAction(it) },
                Props.Action(R.string.error_log_out) { logoutAndRetry(it) },
                showStatusMessage = false,
                errorType = ErrorType.identity
            )
        }

        private val gameNoLongerAvailableProps by lazy {
            Props(
                R.string.error_game_no_longer_available,
                R.string.error_game_no_longer_available_description,
                Props.Action(R.string.error_cta_find_more_games_on_netflix) { findMoreNetflixGames(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        private val sdkInitFailedProps by lazy {
            Props(
                R.string.sdk_init_failed_title,
                R.string.sdk_init_failed_message,
                Props.Action(R.string.label_ok) { killAppOnSdkInitFailure(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        private val loginFailureProps by lazy {
            Props(
                R.string.error_login_failure_unknown_title,
                R.string.error_login_failure_unknown_message,
                Props.Action(R.string.label_ok) { killAppOnLoginFailure(it) },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        private fun goPlayStoreAndRetry(listener: Listener) {
            listener.onGoPlayStoreAndRetry()
        }

        private fun killAppOnNetworkError(listener: Listener) {
            listener.onKillApp(SdkErrorActivity.decryptString(""))
        }

        private fun finishHost(listener: Listener) {
            listener.onFinish()
        }

        private fun killAppOnGameRestart(listener: Listener) {
            listener.onKillApp(SdkErrorActivity.decryptString(""))
        }

        private fun killAppOnDeviceRestart(listener: Listener) {
            listener.onKillApp(SdkErrorActivity.decryptString(""))
        }

        private fun retryAction(listener: Listener) {
            listener.onRetry()
        }

        /**
         * The retry runs from onLogoutComplete after the superclass handling, whatever status the
         * logout reports.
         */
        private fun createLogoutCallback(listener: Listener): UserAgentCallback = object : GameUserManager.GameUserCallbackAdapter(), UserAgentCallback {
            override fun onLogoutComplete(status: Status, message: String?) {
                super.onLogoutComplete(status, message)
                retryAction(listener)
            }
        }

        /**
         * Every step of the lookup is null-safe. If the platform, the registry or the agent is
         * missing, no logout is requested and no retry happens, so the button does nothing.
         */
        private fun logoutAndRetry(listener: Listener) {
            NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(UserAgent::class.java)
                ?.requestNgpAccessLogout(UserAgent.LogoutReason.expired, createLogoutCallback(listener))
        }

        private fun killAppOnSdkInitFailure(listener: Listener) {
            listener.onKillApp(SdkErrorActivity.decryptString(""))
        }

        private fun killAppOnLoginFailure(listener: Listener) {
            listener.onKillApp(SdkErrorActivity.decryptString(""))
        }

        /**
         * Stores the code value, the showMessage flag and the message under the three companion
         * keys. onViewCreated hands these arguments to BundleStatusParser to rebuild the Status.
         */
        fun newInstance(status: Status): SdkErrorFragment {
            val fragment = SdkErrorFragment()
            val args = Bundle()
            args.putInt(statusCodeKey, status.statusCode.value)
            args.putBoolean(statusBooleanKey, status.showMessage())
            args.putString(statusMessageKey, status.message)
            fragment.arguments = args
            return fragment
        }

        private fun findMoreNetflixGames(listener: Listener) {
            listener.onFindMoreNetflixGames(SdkErrorActivity.decryptString(""))
        }

        const val TAG = ""
        private val statusCodeKey = SdkErrorActivity.decryptString("")
        private val statusBooleanKey = SdkErrorActivity.decryptString("")
        private val statusMessageKey = SdkErrorActivity.decryptString("")
    }

    /**
     * Resolves the listener through the given fragment when the click happens rather than when the
     * handler is created.
     */
    private fun onPrimaryActionClick(props: Props, fragment: SdkErrorFragment, it: View) {
        props.primaryAction.action(fragment.listener)
    }

    private fun onSecondaryActionClick(props: Props, fragment: SdkErrorFragment, it: View) {
        props.secondaryAction!!.action(fragment.listener)
    }

    /**
     * Implemented by the host context. The methods that take a reason string receive one supplied
     * by the companion action helpers.
     */
    interface Listener {
        fun onKillApp(reason: String)
        fun onRetry()
        fun onFinish()
        fun onFindMoreNetflixGames(reason: String)
        fun onGoPlayStoreAndRetry()
    }
}
