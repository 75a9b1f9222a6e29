/*
 * Ties one count in UiVisibilityManager to this ViewModel's lifetime: creation increments it and
 * onCleared decrements it, so the UI counts as visible while any such ViewModel exists.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log

class VisibilityCounterViewModel : ViewModel() {

    init {
        Log.debug(AccessibilityUtils.decodeText(""), AccessibilityUtils.decodeText(""))
        UiVisibilityManager.incrementActivityCounter()
    }

    public override fun onCleared() {
        super.onCleared()
        Log.debug(AccessibilityUtils.decodeText(""), AccessibilityUtils.decodeText(""))
        UiVisibilityManager.decrementActivityCounter()
    }

    companion object
}
