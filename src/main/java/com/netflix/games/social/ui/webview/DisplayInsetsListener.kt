/*
 * Reacts to display changes for the social web view activity. It first reapplies the web view's
 * safe area, then computes each edge's inset in density-independent units and logs it.
 */
package com.netflix.games.social.ui.webview

import android.graphics.Insets
import android.hardware.display.DisplayManager
import android.os.Build
import com.netflix.mediaclient.Log
import kotlin.math.max
import kotlin.math.roundToInt

class DisplayInsetsListener(private val activity: SocialWebViewActivity) : DisplayManager.DisplayListener {

  override fun onDisplayAdded(displayId: Int) { }

  override fun onDisplayRemoved(displayId: Int) { }

  override fun onDisplayChanged(displayId: Int) {
    // The safe area is reapplied on every display change; the insets computed below are only
    // logged and are not passed to the web view.
    activity.webView.setUpSafeArea()
    val top: Int
    val right: Int
    val bottom: Int
    val left: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      with(activity.rootView.display?.cutout) {
        val insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          this?.waterfallInsets ?: Insets.NONE
        } else {
          Insets.NONE
        }
        val density = activity.resources.displayMetrics.density
        // Each edge takes the larger of the cutout safe inset and the waterfall inset in pixels,
        // divides by density and rounds. For example, a 96 px safe inset with 0 waterfall at
        // density 3.0 gives 32.
        left = (max(this?.safeInsetLeft ?: 0, insets.left) / density).roundToInt()
        right = (max(this?.safeInsetRight ?: 0, insets.right) / density).roundToInt()
        top = (max(this?.safeInsetTop ?: 0, insets.top) / density).roundToInt()
        bottom = (max(this?.safeInsetBottom ?: 0, insets.bottom) / density).roundToInt()
      }
    } else {
      // Below Android Q no cutout data is read, so every edge reports 0.
      top = 0
      right = 0
      bottom = 0
      left = 0
    }
    Log.debug(SocialWebViewActivity.logTag, "insets top $top right $right bottom $bottom left$left")
  }
}
