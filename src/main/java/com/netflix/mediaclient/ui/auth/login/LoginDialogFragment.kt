package com.netflix.mediaclient.ui.auth.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import binding.ViewFinder
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.LoginSource
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.nfgsdk.R

/**
 * The sign-in dialog: an email, or a phone number with its country code, and a password. The
 * reCAPTCHA token goes with the sign-in when the device can get one.
 */
class LoginDialogFragment : NetflixDialogFragment() {
    private var viewModel: SdkAuthViewModel? = null
    private var loginId: EditText? = null
    private var password: EditText? = null
    private var signInButton: NetflixTextButton? = null
    private var progress: ProgressBar? = null
    private var phoneCode: PhoneCode? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_dialog, container, false)
        loginId = ViewFinder.findChildViewById(view, R.id.login_id_input)
        password = ViewFinder.findChildViewById(view, R.id.login_password_input)
        signInButton = ViewFinder.findChildViewById(view, R.id.login_sign_in_button)
        progress = ViewFinder.findChildViewById(view, R.id.login_progress)
        val flag = ViewFinder.findChildViewById<CountryFlagPicker>(view, R.id.login_country_flag)!!

        val activity = requireActivity()
        viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity))[SdkAuthViewModel::class.java].apply {
            selectedPhoneCode.observe(viewLifecycleOwner) {
                phoneCode = it
                flag.updateFlag(it.id)
            }
            loading.observe(viewLifecycleOwner) { isLoading ->
                progress?.visibility = if (isLoading) View.VISIBLE else View.GONE
                signInButton?.isEnabled = !isLoading
            }
        }
        flag.setOnClickListener {
            CountrySelectorTakeoverDialogFragment.newInstance(phoneCode?.id)
                .show(parentFragmentManager, CountrySelectorTakeoverDialogFragment.TAG)
        }
        signInButton!!.setOnClickListener { signIn() }
        return view
    }

    /** A phone number is sent with its country code; reCAPTCHA's token, error and time ride along. */
    private fun signIn() {
        val id = loginId?.text?.toString()?.trim().orEmpty()
        val code = phoneCode
        val loginName = if (code != null && id.isNotEmpty() && id.all { it.isDigit() }) code.getFormattedCountryCode() + id else id
        val secret = password?.text?.toString().orEmpty()
        fun login(response: RecaptchaManager.RecaptchaResponse?) = viewModel?.login(
            LoginParams(loginName, secret, code?.id, code?.id, true, response?.responseTime ?: 0,
                response?.token, response?.error, LoginSource.DEFAULT)
        )
        val recaptcha = RecaptchaManager(requireActivity())
        if (recaptcha.canDoRecaptcha()) recaptcha.getRecaptcha { login(it) } else login(null)
    }

    /** Shown again after a failed sign-in: the password is cleared. */
    fun reset() {
        password?.setText("")
        signInButton?.isEnabled = true
        progress?.visibility = View.GONE
    }

    companion object {
        val TAG: String = SdkAuthActivity.decodeString("")

        /** The sign-in help page that the base activity opens; its address is hidden like the other strings here. */
        val LOGIN_HELP_URL: Uri = Uri.parse(SdkAuthActivity.decodeString(""))
    }
}
