package com.netflix.mediaclient.ui.web_view

import android.webkit.WebChromeClient

/** The chrome client of the SDK's web screens. */
class SocialWebChromeClient : WebChromeClient() {
    companion object {
        /** The code's hidden strings stay as they are: like UnityPlayerActivity.adjustValue, returns its argument. */
        fun decode(value: String): String = value

        /** As [decode]. */
        fun dYY(value: String): String = value
    }
}
