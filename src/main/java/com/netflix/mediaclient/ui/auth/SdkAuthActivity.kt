/*
 * Hosts the SDK sign-in screen: on creation it restores whether the profile gate is showing, opens
 * the gate if the launching intent carries a reason, then asks a view model to check auth status
 * and reacts to the events it publishes. Navigation events pass through a service-agreement check
 * before opening the welcome dialog, the login dialog, the profile gate or the privacy link. Login
 * errors either hand off to an app-update flow or reshow the login dialog, while other results
 * finish the activity. The profileGateShowing flag survives recreation and stops the gate from
 * being started twice.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DefaultSettingsHolderT
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.nfgsdk.R

import agents.PlatformContextHolder
import core.GamesSdkImpl
import app.navigation.addNavigationLevel
import app.navigation.removeNavigationLevel
import sdk.GamesSdk
import com.netflix.mediaclient.StatusCode

import kotlinx.coroutines.launch

class SdkAuthActivity : SdkBaseActivity() {
    lateinit var viewModel: SdkAuthViewModel
    /**
     * Set in startProfileGate, cleared in onActivityResult, written out in onSaveInstanceState and
     * read back in onCreate.
     */
    var profileGateShowing: Boolean = false // Whether the ProfilesGateActivity is currently showing.
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = netflixActivityName

    private val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun getUiScreen(): AppView = AppView.nmLanding

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the flag after recreation keeps a gate that is already on screen from being
        // launched again; a fresh start has no bundle, so it defaults to false.
        profileGateShowing = savedInstanceState?.getBoolean(decodeString("")) ?: false
        log(decodeString("") + profileGateShowing)
        val intent = intent
        // The reason extra is put there by startSdkAuthActivityForProfileGate as an enum name;
        // valueOf throws IllegalArgumentException for any string that is not a ProfileGateReason
        // constant name.
        intent.getStringExtra(decodeString(""))?.also {
            startProfileGate(ProfileGateReason.valueOf(it))
        }
        val factory = SdkAuthViewModelFactory(this)
        // ViewModelProvider hands back the same SdkAuthViewModel for this activity across
        // configuration changes, so checkAuthStatus runs on every onCreate against the retained
        // instance.
        viewModel = ViewModelProvider(this, factory)[SdkAuthViewModel::class.java]
        viewModel.checkAuthStatus()
        // Every value the view model publishes is routed to handleEvent with this activity as the
        // lifecycle owner.
        viewModel.navigateTo.observe(this) { this.handleEvent(it) }
        // Taps outside the window do not finish the activity, so only the flows below can close
        // it.
        setFinishOnTouchOutside(false)
    }

    /**
     * A ShowError for LOGIN never finishes the activity, a ShowError for any other flow finishes
     * it, FinishWithSuccess finishes it and every other event is ignored.
     */
    fun handleEvent(destination: SdkAuthViewModel.Event) {
        log(decodeString("") + destination)
        when (destination) {
            is SdkAuthViewModel.Event.NavigateTo -> navigateTo(destination.destination)
            is SdkAuthViewModel.Event.ShowError -> {
                log(decodeString("") + destination.destination + decodeString("") + destination.status)
                when (destination.destination) {
                    SdkAuthViewModel.AuthFlow.LOGIN -> {
                        if (destination.status.statusCode == StatusCode.APP_UPDATE_REQUIRED) {
                            Log.debug(decodeString(""), decodeString(""))
                            // If app update is required, hand over to the 'completeOnAppUpdateRequiredFlow' API
                            lifecycleScope.launch {
                                PlatformContextHolder.getContext()?.uiFlowHandler()?.completeOnAppUpdateRequiredFlow()
                            }
                            return // Avoid closing the activity right after obtaining the error
                        } else {
                            // Show dialog if source destination was login for any error other than app update required
                            showLoginDialog()
                            handleErrors(destination.status)
                            return
                        }
                    }
                    else -> { }
                }
                // Reached only for a ShowError whose source flow is not LOGIN.
                finish()
            }
            SdkAuthViewModel.Event.FinishWithSuccess -> {
                log(decodeString(""))
                finish()
            }
            else -> { }
        }
    }

    fun navigateTo(destination: SdkAuthViewModel.AuthFlow) {
        log(decodeString("") + destination)
        // The flow runs only when checkServiceAgreement calls back, which may be right away or
        // only after the user confirms a notice dialog.
        checkServiceAgreement { navigateToFlow(destination, this) }
    }

    /**
     * navigateTo always passes this activity as context.
     */
    fun navigateToFlow(
        destination: SdkAuthViewModel.AuthFlow,
        context: SdkAuthActivity
    ) {
        when (destination) {
            SdkAuthViewModel.AuthFlow.WELCOME -> context.runWelcomeFlow()
            SdkAuthViewModel.AuthFlow.LOGIN -> context.showLoginDialog()
            SdkAuthViewModel.AuthFlow.PROFILES_GATE -> context.startProfileGate(ProfileGateReason.checkAccessProfileReselectionRequired)
            SdkAuthViewModel.AuthFlow.PRIVACY -> {
                log(decodeString(""))
                val view = AppView.privacyPolicy
                // Each privacy-link launch gets a newly generated session key for the external
                // link activity.
                val sessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
                ExternalLinkActivity.startActivity(context,
                        decodeString(""),
                        null,
                        view,
                        sessionKey)
            }
            else -> Log.debug(decodeString(""), decodeString("") + destination.name + decodeString(""))
        }
    }

    /**
     * At most one login dialog is kept under its tag; a repeat call resets the existing one
     * instead of stacking another.
     */
    fun showLoginDialog() {
        // Remove the WelcomeDialog to prevent interference with the LoginDialog
        (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as? WelcomeDialogFragment)?.dismiss()
        val dialog = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment
        if (dialog == null) {
            LoginDialogFragment().apply {
                // false ensures the dialog can't be cancelled
                isCancelable = false
                // The login navigation level added here is removed by onLoginDialogDismissed
                // through the dismiss listener set below.
                GamesSdk.getInstance()?.let {
                    (it as GamesSdkImpl).logger?.addNavigationLevel(this@SdkAuthActivity, AppView.login)
                }
                show(supportFragmentManager, LoginDialogFragment.TAG)
                this.getDialog()?.let {
                    it.setOnDismissListener { di -> onLoginDialogDismissed(this@SdkAuthActivity, di) }
                }
            }
        } else {
            (dialog as? LoginDialogFragment)?.reset()
        }
    }

    fun onLoginDialogDismissed(context: SdkAuthActivity, activeDialog: DialogInterface) {
        GamesSdk.getInstance()?.let {
            (it as GamesSdkImpl).logger?.removeNavigationLevel(context, AppView.login)
        }
    }

    /**
     * A welcome dialog is added only when none exists under its tag, so repeated calls show at
     * most one; it cannot be cancelled by back or outside taps.
     */
    fun showWelcomeDialog() {
        if (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) == null) {
            WelcomeDialogFragment().apply {
                isCancelable = false
                show(supportFragmentManager, WelcomeDialogFragment.TAG)
                this.getDialog()?.let {
                    it.setOnDismissListener { dialog ->
                        onWelcomeDialogDismissed(context = this@SdkAuthActivity, dialog)
                    }
                }
            }
        }
    }

    fun onWelcomeDialogDismissed(context: SdkAuthActivity, activeDialog: DialogInterface) {
        GamesSdk.getInstance()?.let {
            (it as GamesSdkImpl).logger?.removeNavigationLevel(context, AppView.nmLanding)
        }
    }

    /**
     * The welcome dialog shows directly only when the device type differs from the decoded value
     * and total memory is at least 1,572,864,000; for example, 1,000,000,000 fails the check, so
     * the notice appears first and its OK action then shows the welcome dialog.
     */
    fun runWelcomeFlow() {
        // Devices that don't meet the requirements get a notice before the welcome dialog
        if (decodeString("") != DeviceInfo.deviceType && DeviceInfo.totalMemory >= 1572_864_000L) {
            showWelcomeDialog()
        } else {
            displayServiceAgentDialog(
                getString(R.string.ngp_device_requirements_not_met_title),
                getString(R.string.npg_device_requirements_not_met_message),
                getString(R.string.label_ok),
                Runnable { showWelcomeDialog() },
                true
            )
        }
    }

    /**
     * The callback runs immediately when the agreement is disabled, was already notified or all
     * three checks passed; otherwise it runs only after the notice dialog, through
     * runOnceAfterDialog. For example, firstCheckPassed true and secondCheckPassed false shows the
     * dialog.
     */
    fun checkServiceAgreement(callback: () -> Unit) {
        val settings = DefaultSettingsHolderT.getInstance(this)

        if (!settings.serviceAgreementEnabled) {
            callback()
            return
        }

        if (settings.serviceAgreementNotified) {
            // Dialog already notified. Nothing to do.
            callback()
            return
        }

        if (!settings.firstCheckPassed || !settings.secondCheckPassed || !settings.thirdCheckPassed) {
            // With a single entry, joinToString adds no newline, so the message is just that one
            // decoded line.
            val networkGroup = arrayListOf<String>()
            networkGroup.add(decodeString(""))
            val message = "" + networkGroup.joinToString("\n")

            displayServiceAgentDialog(
                decodeString(""),
                message,
                getString(R.string.label_ok),
                Runnable { runOnceAfterDialog(settings, callback) },
                false
            )
        } else {
            callback()
        }
    }

    /**
     * When a new intent reaches this existing instance, a profile gate reason is handled exactly
     * as in onCreate, including the startProfileGate guard against a second launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra(decodeString(""))?.also {
            startProfileGate(ProfileGateReason.valueOf(it))
        }
    }

    /**
     * The flag guard means a second request while the gate is open only logs, so at most one
     * ProfilesGateActivity is started from here at a time.
     */
    fun startProfileGate(reason: ProfileGateReason) {
        if(profileGateShowing){
            log(decodeString(""))
        } else {
            log(decodeString(""))
            profileGateShowing = true
            val sessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
            ProfilesGateActivity.startProfilesGatesActivityForResult(this, reason, sessionKey)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the profiles gate
        if (requestCode == 9091) {
            profileGateShowing = false
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onResume() {
        log(decodeString(""))
        super.onResume()
    }

    override fun onPause() {
        log(decodeString(""))
        super.onPause()
    }

    override fun onDestroy() {
        log(decodeString(""))
        super.onDestroy()
    }

    override fun finish() {
        log(decodeString(""))
        super.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this value back under the same decoded key.
        outState.putBoolean(decodeString(""), profileGateShowing)
    }

    companion object {

        private fun log(log: String) = Log.debug(logTag, log)

        /**
         * Marking the agreement as notified before the callback means later checkServiceAgreement
         * calls, including one made from the callback, skip the dialog.
         */
        fun runOnceAfterDialog(settings: DefaultSettingsHolderT, callback: () -> Unit) {
            settings.serviceAgreementNotified = true
            callback()
        }

        fun startSdkAuthActivity(context: Context,
                                 netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // NEW_TASK lets a non-activity context start this activity; CLEAR_TOP removes any
            // activities above an existing instance in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(context: Context,
                                               reason: ProfileGateReason,
                                               netflixActivitySessionKey: String) {
            // Carries the reason as its enum name, which onCreate or onNewIntent turns back into a
            // ProfileGateReason with valueOf.
            val intent = Intent(context, SdkAuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                putExtra(profileGateReasonKey, reason.name)
            }
            context.startActivity(intent)
        }

        private lateinit var contextParamName: String
        private lateinit var sessionKeyParamName: String
        private lateinit var logTag: String
        private lateinit var profileGateReasonKey: String
        const val SAVED_STATE_PROFILE_GATE_SHOWING = ""
        const val TAG = ""

        /**
         * Runs when the companion is initialized, filling the lateinit strings that log and
         * profileGateReasonKey depend on before they are read.
         */
        init {
            initStrings(false)
        }

        // Decodes an obfuscated string with a generated XOR key
        @JvmStatic
        fun decodeString(encoded: String): String {
            // The key is built once on the first call and then reused: it has 32767 chars,
            // starting from 3, each value = (previous + (previous xor index) + 71) % 63, so
            // entries stay in 0..62. For index 0: (3 + 3 + 71) % 63 = 14.
            if (decodeKey == null) {
                val key = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 71) % 63
                    key[index] = value.toChar()
                }
                decodeKey = key
            }
            val key = decodeKey!!
            val chars = encoded.toCharArray()
            val decoded = CharArray(encoded.length)
            for (index in encoded.indices) {
                // Each char is XORed with the key char at the same position, so output length
                // equals input length and applying the same key twice returns the input.
                decoded[index] = (chars[index].code xor key[index].code).toChar()
            }
            return String(decoded)
        }

        // Decodes the companion's string constants
        fun initStrings(reinitialize: Boolean) {
            // Passing true repeats the same four assignments, first through the nested false call
            // and then directly.
            if (reinitialize) initStrings(false)
            sessionKeyParamName = decodeString("")
            profileGateReasonKey = decodeString("")
            logTag = decodeString("")
            contextParamName = decodeString("")
        }

        /**
         * Stays null until the first decodeString call builds it; after that, every call shares
         * it.
         */
        @JvmField
        var decodeKey: CharArray? = null
    }
}
