/*
 * Starts other screens and apps from a content id (mdpx): directly into GdpActivity, through a
 * built URI, or through a chain of intent fallbacks. ActivityNotFoundException is caught and
 * passed to logError at each guarded start rather than thrown. The URI-building methods share
 * launchUri, and launchAppOrFallback uses appendLaunchParams for its optional id parameter.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.util.StringDecryptor.Companion.decrypt
import logging.BaseCompanion

object DeepLinkLauncher : BaseCompanion(decrypt("")) {

    /**
     * Does nothing when context is not a NetflixActivity, for example an application context;
     * otherwise a new session key is generated on each call and passed to GdpActivity with the id,
     * feed and tracking info.
     */
    @JvmStatic
    fun launchGdp(
        context: Context,
        mdpx: Int,
        feed: String?,
        trackingInfo: TrackingInfo
    ) {
        val activity = context as? NetflixActivity

        activity?.let {
            val sessionKey =
                NetflixActivitySessionKeyGenerator.generate(decrypt(""))

            GdpActivity.startGdpActivity(
                it,
                sessionKey,
                mdpx,
                feed,
                trackingInfo
            )
        }
    }

    /**
     * Builds a URI for [mdpx] with an optional [feed] parameter and
     * starts an activity for it.
     */
    fun openDeepLink(
        context: Context,
        mdpx: Int,
        feed: String?,
        trackingHash: String
    ) {
        // The id becomes the second path segment; feed, when non-null, is added before the
        // tracking hash, so the query order is feed, then tracking hash.
        val builder = Uri.Builder()
            .scheme(decrypt(""))
            .authority(decrypt(""))
            .appendPath(decrypt(""))
            .appendPath(mdpx.toString())
        if (feed != null) {
            builder.appendQueryParameter(decrypt(""), feed)
        }
        val uri = builder
            .appendQueryParameter(decrypt(""), trackingHash)
            .build()

        launchUri(context, uri)
    }

    /**
     * Builds a URI for [mdpx] with an optional [feed] parameter and
     * starts an activity for it.
     */
    fun openDeepLinkSafely(
        context: Context,
        mdpx: Int,
        feed: String?,
        trackingHash: String
    ) {
        // Builds the same URI shape as openDeepLink and launches it the same way.
        val builder = Uri.Builder()
            .scheme(decrypt(""))
            .authority(decrypt(""))
            .appendPath(decrypt(""))
            .appendPath(mdpx.toString())
        if (feed != null) {
            builder.appendQueryParameter(decrypt(""), feed)
        }
        val uri = builder
            .appendQueryParameter(decrypt(""), trackingHash)
            .build()

        launchUri(context, uri)
    }

    /**
     * Tries [appBaseUrl] first, then the launch intent of [appPackage],
     * then an intent built on the package name itself.
     */
    fun launchAppOrFallback(
        context: Context,
        appPackage: String,
        mdpx: String?,
        appBaseUrl: String?
    ) {
        // A null appBaseUrl skips step 1 entirely; otherwise the URL keeps its own query and gains
        // the id (only when non-null) plus one fixed parameter.
        val baseUrl = appBaseUrl?.let { base ->
            base.toUri()
                .buildUpon()
                .appendLaunchParams(mdpx)
                .appendQueryParameter(decrypt(""), decrypt(""))
                .build()
                .toString()
        }

        // 1. Try the URL if there is one
        baseUrl?.let { url ->
            val intent = Intent(decrypt(""), url.toUri())
            // A successful start returns at once; only a missing handler falls through to step 2.
            try {
                ContextCompat.startActivity(context, intent, null)
                return
            } catch (e: ActivityNotFoundException) {
                logError(e)
            }
        }

        // 2. Try launching the app normally
        val launchIntent =
            context.packageManager.getLaunchIntentForPackage(appPackage)

        // This start has no try block, so an exception here reaches the caller; success ends the
        // method.
        if (launchIntent != null) {
            ContextCompat.startActivity(context, launchIntent, null)
            return
        }

        // 3. Fall back to an intent on the package name
        val packageIntent = Intent(decrypt("")).apply {
            // The extras carry mdpx even when it is null.
            data = "${decrypt("")}$appPackage".toUri()
            putExtra(decrypt(""), decrypt(""))
            putExtra(decrypt(""), mdpx)
        }

        try {
            ContextCompat.startActivity(context, packageIntent, null)
        } catch (e: ActivityNotFoundException) {
            logError(e)

            // Tried only after the package intent finds no handler; a failure here is just logged.
            val fallbackUri =
                "${decrypt("")}$appPackage${decrypt("")}$mdpx"

            try {
                ContextCompat.startActivity(
                    context,
                    Intent(decrypt(""), fallbackUri.toUri()),
                    null
                )
            } catch (e1: ActivityNotFoundException) {
                logError(e1)
            }
        }
    }

    /**
     * Catches only ActivityNotFoundException, so the deep link methods do not throw when no
     * activity handles the URI.
     */
    private fun launchUri(context: Context, uri: Uri) {
        val intent = Intent(decrypt(""), uri)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            logError(e)
        }
    }

    /**
     * Prefixes the exception message with a fixed string and logs it as an error under logTag.
     */
    private fun logError(e: Exception) {
        val error =
            StringBuilder(decrypt("")).append(e.message).toString() ?: decrypt("")
        Log.error(logTag, error)
    }

    /**
     * Returns the same builder so it can sit inside a chain; a null mdpx leaves the builder
     * unchanged.
     */
    private fun Uri.Builder.appendLaunchParams(
        mdpx: String?
    ): Uri.Builder {
        if (mdpx != null) {
            appendQueryParameter(decrypt(""), mdpx)
        }
        return this
    }
}
