/*
 * Runs a gate screen that lists profiles and handles PIN entry. It builds two activity-scoped view
 * models, one for the profile list and one for the PIN flow, and sends each event they emit to a
 * matching handleEvent overload in the companion. Those handlers look up fragments by tag to
 * toggle progress, dismiss or update the PIN dialog, show service dialogs for error statuses, and
 * launch identity creation. On creation it also sets the initialized flag on the user agent's
 * config holder when the platform is available. Callers start it for a result, and every call to
 * finish reports RESULT_OK.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.telemetry.CacheConfig
import app.telemetry.ErrorLogger

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ConfigHolder
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

import app.session2.AppComponent
import app.session2.GameSyncManager

class ProfilesGateActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate and read by onResume and the PIN event handler, so those depend on
     * onCreate having run first; reading it earlier throws because it is lateinit.
     */
    lateinit var viewModel: ProfilesGateViewModel
    /**
     * Only the ShowError branch of the gate event handler uses this logger.
     */
    val errorLogger = ErrorLogger(CacheConfig())

    /**
     * The getter reads activityName, which is declared below. This works because the function body
     * runs on call, after the property is initialized.
     */
    override fun getNetflixActivityName() = activityName
    val activityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An activity-scoped provider returns the same view model across recreation, so state
        // survives while the observer is registered again on each onCreate.
        ViewModelProvider(
            this,
            ProfilesGateViewModelFactory()
        ).get(ProfilesGateViewModel::class.java).apply {
            viewModel = this
            navigateTo.observe(this@ProfilesGateActivity) {
                this@ProfilesGateActivity.handleEvent(it)
            }
        }

        // No reference to this view model is kept. Its events are dispatched to the
        // ProfilePinViewModel.Event overload of handleEvent, chosen by the observed type.
        ViewModelProvider(
            this,
            ProfilePinViewModelFactory()
        ).get(ProfilePinViewModel::class.java).apply {
            navigateTo.observe(this@ProfilesGateActivity) {
                this@ProfilesGateActivity.handleEvent(it)
            }
        }

        setContentView(R.layout.profiles_gate_activity)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfilesGateFragment.newInstance(), ProfilesGateFragment.decode(""))
                .commit()
        }

        // Mark the user agent's config holder once the profiles gate has been shown
        val configHolder = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.let { agentRegistry ->
            val agent = requireNotNull(agentRegistry.getAgent(AppComponent::class.java)) {
                // Message for requireNotNull; if the registry has no agent, an
                // IllegalArgumentException is thrown and the rest of onCreate is skipped.
                ProfilesGateFragment.decode("")
            }
            (agent as GameSyncManager).userAgentHolder.value
        }
        // The holder is null when there is no platform, no registry, or no holder value, and in
        // those cases nothing is marked.
        if (configHolder != null) {
            (configHolder as ConfigHolder).initialized = true
        }
    }

    /**
     * Back presses are ignored, so the screen closes only through the finish paths below.
     */
    override fun onBackPressed() {}

    /**
     * Refreshes the list every time the screen comes to the front, for example when returning from
     * identity creation.
     */
    override fun onResume() {
        viewModel.refreshProfilesList()
        super.onResume()
    }

    override fun finish() {
        // Every call to finish, including those from Close events, reports RESULT_OK to the
        // caller.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are left to the superclass.
        if (requestCode == 1001) {
            // A cancelled result hides the loading spinner, a successful one closes the gate
            if (resultCode == RESULT_CANCELED) {
                supportFragmentManager
                    .findFragmentByTag(ProfilesGateFragment.decode(""))
                    .let { it as? ProfilesGateFragment }
                    ?.showProgress(false)
            } else if (resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
    }

    override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow

    override fun getUiScreen() = AppView.profilesGate

    companion object {
        const val TAG = ""
        const val EXTRA_REASON = ""
        const val REQUEST_CODE = 9091

        /**
         * Every branch that touches the gate fragment reaches it by tag and uses a safe cast, so a
         * missing fragment turns the call into a no-op.
         */
        private fun ProfilesGateActivity.handleEvent(event: ProfilesGateViewModel.Event) {
            when (event) {
                ProfilesGateViewModel.Event.Close -> finish()
                is ProfilesGateViewModel.Event.ShowError -> {
                    supportFragmentManager.findFragmentByTag(ProfilesGateFragment.decode(""))
                        .let { it as? ProfilesGateFragment }
                        ?.showProgress(false)

                    // MEMBERSHIP_CHANGED shows a non-cancelable dialog whose only button exits the
                    // app. MATURITY_RATING_RESTRICTED offers logout or retry. Any other status
                    // shows a cancelable dialog that reloads profiles and falls back to a generic
                    // message when localizedMessage is null.
                    when (event.status.statusCode) {
                        StatusCode.MEMBERSHIP_CHANGED -> {
                            displayServiceAgentDialog(
                                title = getString(R.string.error_title_login_required),
                                message = "${getString(R.string.nflx_membership_changed_error)}${StringUtils.LINE_SEPARATOR}" + getString(R.string.error_code, StatusCode.MEMBERSHIP_CHANGED.toString()),
                                ctaText = getString(R.string.label_ok),
                                clickListener = { exitApp() },
                                cancelable = false
                            )
                        }
                        StatusCode.MATURITY_RATING_RESTRICTED -> {
                            displayServiceAgentDialog(
                                title = getString(R.string.error_maturity_rating_title),
                                message = "${getString(R.string.error_maturity_rating_message)}${StringUtils.LINE_SEPARATOR}${StringUtils.LINE_SEPARATOR}" + getString(R.string.error_code, StatusCode.MATURITY_RATING_RESTRICTED.toString()),
                                leftCtaText = getString(R.string.logout_confirmation_dialog_cta),
                                leftListener = { logoutUser() },
                                rightCtaText = getString(R.string.error_cta_retry),
                                rightListener = { retryLoadProfiles() },
                                cancelable = false
                            )
                        }
                        else -> {
                            displayServiceAgentDialog(
                                message = event.localizedMessage ?: getString(R.string.nflx_switch_profile_error),
                                clickListener = { reloadProfiles() },
                                cancelable = true
                            )

                        }
                    }

                    // Each ShowError is logged as fatal after its dialog is shown, whatever the
                    // status; a null status message becomes an empty string.
                    errorLogger.logError(
                        errorType = ErrorType.identity,
                        message = event.status.message ?: "",
                        status = event.status,
                        fatal = true
                    )
                }
                is ProfilesGateViewModel.Event.ShowLoading -> {
                    supportFragmentManager.findFragmentByTag(ProfilesGateFragment.decode(""))
                        .let { it as? ProfilesGateFragment }
                        ?.showProgress(true)
                }
                is ProfilesGateViewModel.Event.ShowPinDialog -> {
                    // The dialog is shown under a tag so that later PIN events can find it through
                    // the fragment manager.
                    ProfilePinDialogFragment.newInstance(
                        event.profile.profileGuid
                    ).show(supportFragmentManager, ProfilesGateFragment.decode(""))
                }
                is ProfilesGateViewModel.Event.NavigateToHandleFlow -> {
                    Log.debug(
                        ProfilesGateFragment.decode(""),
                        ProfilesGateFragment.decode("")
                    )
                    // Each launch generates a new session key for the identity flow.
                    IdentityActivity.startIdentityCreationActivity(
                        activity = this,
                        isCreation = true,
                        identityOrigin = getUiScreen(),
                        netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
                            ProfilesGateFragment.decode("")
                        )
                    )
                }
            }
        }

        /**
         * Each branch looks up the dialog by tag and uses a safe cast, so if no dialog matches,
         * only the non-dialog steps take effect.
         */
        private fun ProfilesGateActivity.handleEvent(event: ProfilePinViewModel.Event) {
            if (event == ProfilePinViewModel.Event.Close) {
                supportFragmentManager.findFragmentByTag(ProfilesGateFragment.decode(""))
                    .let { it as? ProfilePinDialogFragment }
                    ?.dismiss()
                // The dialog is dismissed before finish, so a Close event ends the gate with
                // RESULT_OK.
                finish()
            } else if (event == ProfilePinViewModel.Event.NavigateToHandleCreationFlow) {
                IdentityActivity.startIdentityCreationActivity(
                    activity = this,
                    isCreation = true,
                    identityOrigin = getUiScreen(),
                    netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
                        ProfilesGateFragment.decode("")
                    )
                )
                // Dismissal follows the launch, so the dialog is gone when the user returns to
                // this screen.
                supportFragmentManager.findFragmentByTag(ProfilesGateFragment.decode(""))
                    .let { it as? ProfilePinDialogFragment }
                    ?.dismiss()
            } else if (event is ProfilePinViewModel.Event.ShowError) {
                // A PIN error refreshes the profile list and also passes the status to the open
                // dialog for display.
                viewModel.refreshProfilesList()
                supportFragmentManager.findFragmentByTag(ProfilesGateFragment.decode(""))
                    .let { it as? ProfilePinDialogFragment }
                    ?.handlePinError(event.status)
            } else if (event == ProfilePinViewModel.Event.Loading) {
                supportFragmentManager.findFragmentByTag(ProfilesGateFragment.decode(""))
                    .let { it as? ProfilePinDialogFragment }
                    ?.showProgress(true)
            }
        }

        private fun ProfilesGateActivity.exitApp() {
            killApp(ProfilesGateFragment.decode(""))
        }

        private fun ProfilesGateActivity.logoutUser() {
            viewModel.logout()
        }

        /**
         * Called by the retry button of the maturity-rating dialog.
         */
        private fun ProfilesGateActivity.retryLoadProfiles() {
            viewModel.refreshProfilesList()
        }

        /**
         * Called by the button of the generic error dialog; it performs the same refresh as
         * retryLoadProfiles.
         */
        private fun ProfilesGateActivity.reloadProfiles() {
            viewModel.refreshProfilesList()
        }

        fun startProfilesGatesActivityForResult(
            activity: Activity,
            reason: ProfileGateReason? = null,
            netflixActivityId: String
        ) {
            // The reason is added as an extra only when it is non-null, and it is stored as the
            // enum's name string.
            val intent = Intent(activity, ProfilesGateActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            reason?.let {
                intent.putExtra(ProfilesGateFragment.decode(""), it.name)
            }
            // The caller receives REQUEST_CODE 9091 in its result callback, and finish always
            // reports RESULT_OK.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
