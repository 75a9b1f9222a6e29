/*
 * Keeps a shared count of live UI holders and tells registered listeners when the UI as a whole
 * turns visible or hidden. Going from zero to one sets the flag and notifies true at once, while
 * dropping to zero only schedules a hide check for later.
 */
package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

object UiVisibilityManager {
    @JvmField
    val listeners: MutableSet<UiVisibilityListener> = mutableSetOf()
    @JvmField
    var activityCounter: Int = 0
    @JvmField
    var uiVisible: Boolean = false

    @JvmStatic
    fun hideUiIfInactive() {
        // The check runs after the delay, so if a new holder arrived in the meantime the counter
        // is above zero and listeners hear nothing.
        if (activityCounter == 0 && uiVisible) {
            Log.debug(AccessibilityUtils.decodeText(""), AccessibilityUtils.decodeText(""))
            uiVisible = false
            listeners.forEach { it.onNetflixUiVisibilityChange(false) }
        }
    }

    fun decrementActivityCounter() {
        activityCounter--
        Log.debug(AccessibilityUtils.decodeText(""), AccessibilityUtils.decodeText("") + activityCounter)
        if (activityCounter == 0) {
            // For example, 1 to 0 to 1 within 500 ms leaves the flag true and fires no callbacks.
            Handler(Looper.getMainLooper()).postDelayed({ hideUiIfInactive() }, 500)
        }
    }

    fun incrementActivityCounter() {
        if (activityCounter == 0 && !uiVisible) {
            Log.debug(AccessibilityUtils.decodeText(""), AccessibilityUtils.decodeText(""))
            uiVisible = true
            listeners.forEach { it.onNetflixUiVisibilityChange(true) }
        }
        activityCounter++
        Log.debug(AccessibilityUtils.decodeText(""), AccessibilityUtils.decodeText("") + activityCounter)
    }

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }
}
