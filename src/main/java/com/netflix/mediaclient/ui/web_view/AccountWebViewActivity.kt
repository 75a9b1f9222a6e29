/*
 * Shows an account page in an external web view and lets that page close the activity. Callers
 * launch it through the companion's startActivity, which builds the intent with createIntent,
 * attaches the session key and starts it. createIntent checks the URL before storing it as an
 * extra. onCreate then registers a JavaScript bridge whose exit method page script can call to
 * finish the activity.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils
import logging.BaseCompanion

class AccountWebViewActivity : ExternalLinkActivity() {
    override fun getUiScreen(): AppView =
        AppView.accountSettings
    override fun getNetflixActivityResult(): NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    companion object : BaseCompanion(SocialWebChromeClient.dYY("")) {
        private val invalidUrlMessage: String = SocialWebChromeClient.dYY("")
        private val urlExtraKey: String = SocialWebChromeClient.dYY("")
        private val nonNetworkUrlPrefix: String = SocialWebChromeClient.dYY("")
        private val nonNetworkUrlSuffix: String = SocialWebChromeClient.dYY("")

        fun startActivity(
            activity: Activity,
            url: String,
            netflixActivitySessionKey: String
        ) {
            val intent: Intent = createIntent(activity, url)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivity(intent)
        }

        private fun createIntent(
            context: Context,
            url: String
        ): Intent {
            // require throws IllegalArgumentException on a null or empty URL, so no intent is
            // built or started.
            require(!StringUtils.isNullOrEmpty(url)) { invalidUrlMessage }
            // An http or https URL passes this check. A file URL fails it and throws, with the
            // rejected URL placed inside the message.
            require(URLUtil.isNetworkUrl(url)) {
                "$nonNetworkUrlPrefix$url$nonNetworkUrlSuffix"
            }
            val intent = Intent(context, AccountWebViewActivity::class.java)
            intent.putExtra(urlExtraKey, url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.externalWebView.addJavascriptInterface(
            ResponseToastJSBridge(),
            SocialWebChromeClient.dYY("")
        )
    }


    inner class ResponseToastJSBridge {
        @JavascriptInterface
        fun exit() {
            // JavaScript interface methods are not called on the main thread. The isFinishing
            // check makes a repeated exit call from the page do nothing once finishing has begun.
            if (!this@AccountWebViewActivity.isFinishing) {
                finish()
            }
        }
    }
}
