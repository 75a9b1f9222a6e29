/*
 * Hosts one WebView that shows an external http or https URL taken from the launch intent, and
 * flips the layout's view flipper once a page finishes loading. The companion builds that launch
 * intent: it checks the URL and attaches a bundle of device and client details. It also holds keys
 * and messages that are decoded once, when the class is first loaded. onCreate binds the inflated
 * layout, onStart loads the URL once through loadUrl, and onNewIntent swaps in a new URL on the
 * same instance. ExternalWebViewClient clears the back history after a fresh load, reports load
 * results to the render session and the crash reporter, and adds query parameters to links that
 * stay on the launch URL's host.
 */
package com.netflix.mediaclient.ui.web_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import binding.ViewFinder

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.widget.SafeViewFlipper
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ExternalWebBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

import app.device.DeviceInfoBase
import app.offline.sync.CrashReporter

/**
 * Shows external links in a dedicated WebView below a toolbar. The system back action navigates
 * inside the WebView; the toolbar's navigation button skips the WebView history.
 */
open class ExternalLinkActivity : SdkBaseActivity() {
    /**
     * Set only in onCreate, and only when all four views are found; otherwise onCreate throws, so
     * every other method reads it assuming onCreate succeeded.
     */
    lateinit var binding: ExternalWebBinding
    /**
     * Starts false for the flipper's first child; setWebViewVisibility compares against it so the
     * flag and the flipper stay in step.
     */
    var webViewVisible = false
    /**
     * Null until the first loadUrl, and onStart treats null as "nothing loaded yet"; onNewIntent's
     * safe call skips the history flag while it is null.
     */
    var webViewClient: ExternalWebViewClient? = null

    @JvmField
    val activityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    /**
     * Reads an integer extra as an AppView ordinal; getOrElse maps a missing extra (the -1
     * default) or any out-of-range ordinal to AppView.webView.
     */
    override fun getUiScreen(): AppView {
        return AppView.values().getOrElse(intent.getIntExtra(SocialWebChromeClient.decode(""), -1)) { AppView.webView }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = activityName

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    /**
     * Sets fresh Chrome and view clients on each call, then flags the history for clearing so that
     * back navigation starts at this page.
     */
    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    fun loadUrl(url: String) {
        UrlBuilder.applyWebSettings(binding.externalWebView.settings)
        binding.externalWebView.webChromeClient = ExternalWebClient()
        webViewClient = ExternalWebViewClient().also { binding.externalWebView.webViewClient = it }
        // This only sets a flag; WebView.clearHistory runs later, in onPageFinished, after the new
        // page has finished loading.
        webViewClient?.clearHistory()
        // The listener gives the WebView focus if it lacks it, and returns false so the WebView
        // still handles the touch itself.
        binding.externalWebView.setOnTouchListener(Companion::onWebViewTouch)

        Log.info(SocialWebChromeClient.decode(""), "${SocialWebChromeClient.decode("")}$url")
        binding.externalWebView.loadUrl(url)
    }

    /**
     * @suppress hide this from doc.
     */
    override fun onBackPressed() {
        // True only when an earlier history entry exists; because each load clears the history,
        // back on the launch page falls through and finishes the activity.
        if (binding.externalWebView.canGoBackOrForward(-1)) {
            binding.externalWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Web content debugging is a process-wide static switch, turned on here only for
        // debuggable builds.
        if (DebugUtils.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        val view = layoutInflater.inflate(R.layout.external_web, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingViewId = R.id.centered_logo
        // Lookups run in the order logo, web view, flipper, toolbar, and the first one that fails
        // stops the chain; the logo is checked for presence only and is not kept in the binding.
        if (ViewFinder.findChildViewById<ImageView>(view, missingViewId) != null) {
            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            val rootLayout = view as LinearLayout
            missingViewId = R.id.externalWebView
            val webView = ViewFinder.findChildViewById<WebView>(view, missingViewId)
            if (webView != null) {
                missingViewId = R.id.flipper
                val flipper = ViewFinder.findChildViewById<SafeViewFlipper>(view, missingViewId)
                if (flipper != null) {
                    missingViewId = R.id.web_toolbar
                    val toolbar = ViewFinder.findChildViewById<Toolbar>(view, missingViewId)
                    if (toolbar != null) {
                        binding = ExternalWebBinding(rootLayout, webView, flipper, toolbar)
                        setContentView(binding.root)

                        // Inside this lambda, super refers to the activity's superclass handler,
                        // not to the onBackPressed override above.
                        binding.webToolbar.setNavigationOnClickListener { super.onBackPressed() }
                        return
                    }
                }
            }
        }
        // Turns the id of the failed lookup into its full package:type/entry name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException(SocialWebChromeClient.decode("") + resourceName)
    }

    /**
     * setIntent is not called here, so the intent property still holds the launch intent;
     * getUiScreen and shouldOverrideUrlLoading keep reading its extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.warn(SocialWebChromeClient.decode(""), SocialWebChromeClient.decode(""))

        intent.getStringExtra(SocialWebChromeClient.decode(""))?.let { externalUrl ->
            if (URLUtil.isNetworkUrl(externalUrl)) {
                // Shows the flipper's other view until the new page finishes; onPageFinished then
                // switches back.
                setWebViewVisibility(visible = false)
                // Re-arms history clearing, so back from the new page does not return to the
                // previous one.
                webViewClient?.clearHistory()
                binding.externalWebView.loadUrl(externalUrl)
            } else {
                // A URL that is not http or https is logged and ignored, and the current page
                // stays.
                Log.error(
                    SocialWebChromeClient.decode(""),
                    "${SocialWebChromeClient.decode("")}$externalUrl${SocialWebChromeClient.decode("")}"
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The page loads on the first start; a later start keeps the page the user went to.
        if (webViewClient != null) return
        val launchIntent = intent
        if (launchIntent != null) {
            // A missing URL extra returns here, before the finish() below.
            val externalUrl = launchIntent.getStringExtra(SocialWebChromeClient.decode("")) ?: return
            if (URLUtil.isNetworkUrl(externalUrl)) {
                loadUrl(externalUrl)
                return
            }
            Log.error(
                SocialWebChromeClient.decode(""),
                "${SocialWebChromeClient.decode("")}$externalUrl${SocialWebChromeClient.decode("")}"
            )
        } else {
            Log.warn(SocialWebChromeClient.decode(""), SocialWebChromeClient.decode(""))
        }
        // Reached when there is no intent, or when the URL is not a network URL.
        finish()
    }

    /**
     * Example: with webViewVisible false, calling with true runs showNext once and sets the flag;
     * a second call with true does nothing. This relies on showNext switching between the
     * flipper's views to match the flag.
     */
    fun setWebViewVisibility(visible: Boolean) {
        if (visible != webViewVisible) {
            Log.debug(SocialWebChromeClient.decode(""), "${SocialWebChromeClient.decode("")}$webViewVisible")
            binding.flipper.showNext()
            webViewVisible = !webViewVisible
        }
    }

    /**
     * Logs each page console message at debug level with its line and source; returning true marks
     * the message as handled.
     */
    inner class ExternalWebClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.debug(
                consoleLogTag,
                "${consoleMessage.message()}$consoleLineSeparator${consoleMessage.lineNumber()}$consoleSourceSeparator${consoleMessage.sourceId()}"
            )
            return true
        }
    }

    inner class ExternalWebViewClient : WebViewClient() {
        /**
         * Set by clearHistory and consumed by the first onPageFinished whose original URL differs
         * from the one last seen.
         */
        private var clearHistoryPending = false
        /**
         * Holds the original URL of the last finished page, so that a repeated finish for the same
         * page does not consume the pending flag.
         */
        private var lastOriginalUrl: String? = null

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        fun clearHistory() {
            clearHistoryPending = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            val urlAfterLaunch = view.originalUrl
            // Example: after onNewIntent loads a page whose original URL differs from the stored
            // one, the flag is set and the URLs differ, so the history is cleared and the flag
            // resets; later finishes leave the history alone.
            if (clearHistoryPending && !StringUtils.safeEquals(lastOriginalUrl, urlAfterLaunch)) {
                view.clearHistory()
                clearHistoryPending = false
            }
            lastOriginalUrl = urlAfterLaunch
            // Every page finish, including in-page link navigation, shows the web view and ends
            // the render session as a success.
            this@ExternalLinkActivity.setWebViewVisibility(visible = true)
            this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
            super.onPageFinished(view, url)
        }

        /**
         * The older overload, which the WebView calls on earlier API levels. Failures are reported
         * only while the device is connected, so offline failures neither reach the crash reporter
         * nor end the session.
         */
        @Deprecated("Use [onReceivedError(WebView, WebResourceRequest, WebResourceError)] instead.")
        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            if (NetworkUtils.isConnected(this@ExternalLinkActivity)) {
                CrashReporter.reportException(Throwable("${analyticsErrorPrefix}$failingUrl$analyticsErrorSeparator$errorCode$analyticsDescriptionSeparator$description"))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        /**
         * This overload can fire for any failed resource, not only the main page; each failure
         * while connected ends the render session as Failed.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (NetworkUtils.isConnected(this@ExternalLinkActivity)) {
                val errorMessage =
                    "${analyticsErrorPrefix}${request.url}${analyticsErrorSeparator}${error.errorCode}${analyticsDescriptionSeparator}${error.description}"
                Log.errorFormat(errorLogTag, errorLogMessage, errorMessage)
                CrashReporter.reportException(Throwable(errorMessage))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        /**
         * Any HTTP error status ends the session as Failed, whatever the connectivity and
         * whichever resource was requested.
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            Log.info(httpLogTag, "${httpErrorPrefix}${errorResponse.statusCode}")
        }

        /*
        * Reloads each navigation to the launch URL's host with the game info parameters from the launch intent
        * appended to the URL; links to other hosts load as they are.
        */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Reads from the activity's launch intent, which onNewIntent never replaces.
            val gameInfo = this@ExternalLinkActivity.intent.getBundleExtra(gameInfoBundleKey)
            val launchHost = this@ExternalLinkActivity.intent.getStringExtra(urlExtraKey)?.let { Uri.parse(it).host }
            // All three values must be present and the hosts must match ignoring case; otherwise
            // false lets the WebView load the request unchanged.
            if (gameInfo != null && request != null && launchHost != null && launchHost.equals(request.url.host, ignoreCase = true)) {
                try {
                    val parameterizedUrl = addParametersToUrl(request.url.toString(), gameInfo)
                    view?.loadUrl(parameterizedUrl)
                } catch (e: Exception) {
                    Log.error(httpLogTag, parseFailedMessage)
                    // If the URL cannot be rebuilt, false lets the WebView load the original
                    // request without parameters.
                    return false
                }
                // True stops the WebView from loading the original request, because the
                // parameterized URL was already loaded in its place.
                return true
            }
            return false
        }

        fun addParametersToUrl(url: String, gameInfoBundleParams: Bundle): String {
            val urlBuilder = Uri.parse(url).buildUpon()
            gameInfoBundleParams.keySet().forEach {
                urlBuilder.appendQueryParameter(it, gameInfoBundleParams.getString(it))
            }
            return urlBuilder.build().toString()
        }
    }

    /**
     * Every lateinit field below is assigned by the init block, before any companion function or
     * client reads it.
     */
    companion object {
        private lateinit var urlExtraKey: String

        private lateinit var playerBundleKey: String

        private lateinit var packageNameKey: String

        private lateinit var playerIdKey: String

        private lateinit var clientTypeKey: String

        private lateinit var deviceIdKey: String

        private lateinit var networkInfoKey: String

        private lateinit var deviceModelKey: String

        private lateinit var sdkVersionKey: String

        private lateinit var clientTypeValue: String

        private lateinit var deviceModelValue: String

        private lateinit var appViewOrdinalKey: String

        private lateinit var invalidUrlPrefix: String

        private lateinit var urlErrorSuffix: String

        private lateinit var emptyUrlError: String

        private lateinit var consoleLogTag: String

        private lateinit var consoleLineSeparator: String

        private lateinit var consoleSourceSeparator: String

        private lateinit var analyticsErrorPrefix: String

        private lateinit var analyticsErrorSeparator: String

        private lateinit var analyticsDescriptionSeparator: String

        private lateinit var errorLogTag: String

        private lateinit var errorLogMessage: String

        private lateinit var httpErrorPrefix: String

        private lateinit var httpLogTag: String

        private lateinit var parseFailedMessage: String

        private lateinit var gameInfoBundleKey: String

        /**
         * Runs once when the companion is first loaded; each call passes false, so each string is
         * decoded one time.
         */
        init {
            initStrings(false)
            initConsoleStrings(false)
            initClientStrings(false)
        }

        /** Decodes the strings used to build the launch intent; [reload] decodes them once more beforehand. */
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            ExternalLinkActivity.deviceIdKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.networkInfoKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.sdkVersionKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.clientTypeValue = SocialWebChromeClient.decode("")
            ExternalLinkActivity.urlErrorSuffix = SocialWebChromeClient.decode("")
            ExternalLinkActivity.emptyUrlError = SocialWebChromeClient.decode("")
            ExternalLinkActivity.clientTypeKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.playerBundleKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.playerIdKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.deviceModelValue = SocialWebChromeClient.decode("")
            ExternalLinkActivity.appViewOrdinalKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.packageNameKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.invalidUrlPrefix = SocialWebChromeClient.decode("")
            ExternalLinkActivity.deviceModelKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.urlExtraKey = SocialWebChromeClient.decode("")
        }

        /** Decodes the strings used by [ExternalWebClient]; [reload] decodes them once more beforehand. */
        fun initConsoleStrings(reload: Boolean) {
            if (reload) {
                initConsoleStrings(false)
            }
            ExternalLinkActivity.consoleLogTag = SocialWebChromeClient.decode("")
            ExternalLinkActivity.consoleLineSeparator = SocialWebChromeClient.decode("")
            ExternalLinkActivity.consoleSourceSeparator = SocialWebChromeClient.decode("")
        }

        /** Decodes the strings used by [ExternalWebViewClient]; [reload] decodes them once more beforehand. */
        fun initClientStrings(reload: Boolean) {
            if (reload) {
                initClientStrings(false)
            }
            ExternalLinkActivity.gameInfoBundleKey = SocialWebChromeClient.decode("")
            ExternalLinkActivity.httpErrorPrefix = SocialWebChromeClient.decode("")
            ExternalLinkActivity.analyticsErrorSeparator = SocialWebChromeClient.decode("")
            ExternalLinkActivity.errorLogTag = SocialWebChromeClient.decode("")
            ExternalLinkActivity.parseFailedMessage = SocialWebChromeClient.decode("")
            ExternalLinkActivity.httpLogTag = SocialWebChromeClient.decode("")
            ExternalLinkActivity.analyticsErrorPrefix = SocialWebChromeClient.decode("")
            ExternalLinkActivity.analyticsDescriptionSeparator = SocialWebChromeClient.decode("")
            ExternalLinkActivity.errorLogMessage = SocialWebChromeClient.decode("")
        }

        /**
         * Both require checks throw IllegalArgumentException with a decoded message, and they run
         * before any extra is added, so a bad URL never reaches startActivity.
         */
        private fun buildIntent(context: Context, externalUrl: String, playerId: String?, appView: AppView) =
            Intent(context, ExternalLinkActivity::class.java).apply {
                // Example: an empty URL fails this check, and a file: URL passes it but fails the
                // next one, because isNetworkUrl accepts only http and https.
                require(!StringUtils.isEmpty(externalUrl)) { emptyUrlError }
                require(URLUtil.isNetworkUrl(externalUrl)) { "$invalidUrlPrefix$externalUrl$urlErrorSuffix" }
                putExtra(urlExtraKey, externalUrl)
                // The device and client details travel as one nested Bundle extra.
                putExtra(playerBundleKey, buildArguments(context, playerId))
                // Stores the ordinal rather than the enum, so the receiving side has to turn the
                // number back into an AppView.
                putExtra(appViewOrdinalKey, appView.ordinal)
            }

        /**
         * Starts an [ExternalLinkActivity] to show a webview to display an external url.
         */
        fun startActivity(
            activity: Activity,
            url: String,
            playerId: String? = null,
            appView: AppView,
            netflixActivityId: String
        ) {
            val intent = buildIntent(activity, url, playerId, appView)
            // Tags the intent with the caller's activity id before the launch.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            activity.startActivity(intent)
        }

        /**
         * When playerId is null its key is left out, and every other key is always present.
         */
        private fun buildArguments(context: Context, playerId: String?) =
            Bundle().apply {
                playerId?.let { putString(playerIdKey, it) }
                putString(clientTypeKey, clientTypeValue)
                putString(packageNameKey, context.applicationContext.packageName)
                putString(deviceIdKey, DeviceInfoBase.buildDeviceName())
                putString(networkInfoKey, ConnectivityUtils.getNetworkType(context))
                putString(deviceModelKey, deviceModelValue)
                // Stored as text, for example API level 33 becomes "33".
                putString(sdkVersionKey, Build.VERSION.SDK_INT.toString())
            }

        /**
         * Requests focus on touch down and touch up only when the view lacks it, and always
         * returns false so the event is not consumed.
         */
        private fun onWebViewTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> if (!v.hasFocus()) {
                    v.requestFocus()
                }
            }
            return false
        }
    }
}
