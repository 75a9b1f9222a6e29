package com.netflix.mediaclient.ui

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

object AccessibilityUtils {
    /** The role that a screen reader announces for a view, given as the class of the widget it reads as. */
    enum class RoleDescription(val className: String) {
        BUTTON(Button::class.java.name),
    }

    /** The code's hidden strings stay as they are: like UnityPlayerActivity.adjustValue, returns its argument. */
    @JvmStatic
    fun YC(value: String): String = value

    /** As [YC]. */
    @JvmStatic
    fun decodeText(value: String): String = value

    fun setAccessibilityRoleDescription(view: View, role: RoleDescription) {
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = role.className
                }
            },
        )
    }

    /** Gives the view's click action the phrase that a screen reader says for it. */
    fun View.modifyAccessibilityPhrases(actionPhrase: String) {
        ViewCompat.replaceAccessibilityAction(this, AccessibilityActionCompat.ACTION_CLICK, actionPhrase, null)
    }
}
