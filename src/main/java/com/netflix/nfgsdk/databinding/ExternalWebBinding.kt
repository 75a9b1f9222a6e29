package com.netflix.nfgsdk.databinding

import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.netflix.mediaclient.ui.widget.SafeViewFlipper

/** The views of layout external_web that the external-link screen uses. */
class ExternalWebBinding(
    val root: LinearLayout,
    val externalWebView: WebView,
    val flipper: SafeViewFlipper,
    val webToolbar: Toolbar,
)
