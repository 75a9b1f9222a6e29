/*
 * Builds request URLs by appending query parameters to a base URL, and applies one fixed WebView
 * settings profile. buildUrl adds pairs in a set order: the default flag, the optional flag,
 * param1 to param4 when each is non-null, then one pair that is always added.
 */
package com.netflix.mediaclient.util

import android.net.Uri
import android.webkit.WebSettings
import app.offline.sync.CrashReporter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object UrlBuilder {
    /**
     * Query keys and fixed values come from StringDecryptor; a null param is left out entirely
     * rather than added empty.
     */
    fun buildUrl(baseUrl : String,
                 param1 : String? = null,
                 param2 : String? = null,
                 includeOptionalFlag : Boolean = false,
                 includeDefaultFlag : Boolean = true,
                 param3 : String? = null,
                 param4 : String? = null) : String {

        val uriBuilder: Uri.Builder = Uri.parse(baseUrl).buildUpon()
        try {
            if (includeDefaultFlag) {
                uriBuilder.appendQueryParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            }
    
            if (includeOptionalFlag) {
                uriBuilder.appendQueryParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            }
    
            if (param1 != null) {
                // param1 is URL-decoded before appendQueryParameter encodes it again, so an
                // already encoded value is not encoded twice: "a%20b" decodes to "a b" and is
                // added back as "a%20b".
                uriBuilder.appendQueryParameter(StringDecryptor.decrypt(""), URLDecoder.decode(param1, StringDecryptor.decrypt("")))
            }
    
            if (param2 != null) {
                uriBuilder.appendQueryParameter(StringDecryptor.decrypt(""), param2)
            }
    
            if (param3 != null) {
                uriBuilder.appendQueryParameter(StringDecryptor.decrypt(""), param3)
            }
    
            if (param4 != null) {
                uriBuilder.appendQueryParameter(StringDecryptor.decrypt(""), param4)
            }
    
            uriBuilder.appendQueryParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        } catch (ex : UnsupportedEncodingException) {
            // Pairs appended before the failure stay, later ones are skipped, and the partial URL
            // is still returned below.
            CrashReporter.reportException(Throwable(StringDecryptor.decrypt(""), ex))
        }

        return uriBuilder.build().toString()
    }

    /**
     * Turns JavaScript on while switching off zoom, file and content access, extra and
     * script-opened windows, and saved form data and passwords.
     */
    fun applyWebSettings(webSettings : WebSettings) {
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.allowFileAccess = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowContentAccess = false
        webSettings.saveFormData = false
        webSettings.savePassword = false
    }
}
