/*
 * Base popup pinned to the top-right of an activity's content view, offset by the subclass margins
 * plus the window's top inset. Subclasses supply the content through updateContentView, which each
 * show call runs. show registers a single application-wide activity lifecycle callback and records
 * the host activity's hash code. That callback dismisses the popup when the host is destroyed, or
 * paused while finishing. dismiss unregisters the callback, so a later show registers it again. If
 * the content view is not attached yet, showing waits for the attach event.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R
import platform.activity.ActivityLifecycleAdapter

/**
 * Base class for pop up windows. Please see inherited classes for their specific
 * usage.
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow() {

    private val context = context
    private val application = context.applicationContext as Application
    /**
     * Prevents repeated show calls from registering the same callback twice; dismiss resets it.
     */
    private var registered = false

    // Hash code of the activity the popup is shown in
    protected var activityHashCode = -1
    /**
     * Placeholder until the first show; each show replaces it.
     */
    private var location = Location.NONE

    abstract fun updateContentView(context: Context)

    /**
     * Open so subclasses can change the default overlay margin; getTopMargin works the same way.
     */
    open fun getEndMargin(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)
    }

    open fun getTopMargin(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)
    }


    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = false // Nothing ever focusable

        // Animation for the window
        animationStyle = R.style.PrideLioAnimation
    }

    /**
     * Undoes the registration made by show and clears the flag so the next show registers again.
     */
    override fun dismiss() {
        application.unregisterActivityLifecycleCallbacks(applicationLifecycleCallbacks)
        registered = false

        super.dismiss()
    }


    fun show(activity: Activity) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
            registered = true
            activityHashCode = activity.hashCode()
        }

        val marginEnd = getEndMargin()
        // For example, a 16px margin with a 24px status-bar inset places the popup 40px from the
        // top.
        val marginTop = getTopMargin()+ WindowUtils.getTopInset(activity)

        // With TOP|RIGHT gravity, x is measured from the right edge and y from the top.
        location = Location.create(marginEnd, marginTop)

        updateContentView(activity)
        // Updated on every show, even when already registered, so the lifecycle checks follow the
        // activity most recently shown in.
        activityHashCode = activity.hashCode()

        // We anchor off of the content view; if it is not attached yet, the popup is shown once it is
        val rootView = activity.findViewById<View>(android.R.id.content)!!
        if (rootView.isAttachedToWindow) {
            showAtLocation(rootView, location.gravity, location.x, location.y)
        } else {
            rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed first so the popup is shown only on the first attach.
                    rootView.removeOnAttachStateChangeListener(this)
                    showAtLocation(rootView, location.gravity, location.x, location.y)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }


    /**
     * Only the hash code is stored, not the activity, so matching is by hash code alone.
     */
    private val applicationLifecycleCallbacks = object : ActivityLifecycleAdapter() {
        // Pausing while finishing lets the popup close before onActivityDestroyed arrives for the
        // same activity.
        override fun onActivityPaused(activity: Activity) {
            // For a popup window, we should only dismiss if the source is the host activity
            if (activity.isFinishing) {
                if (activity.hashCode() == activityHashCode) {
                    dismiss()
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.hashCode() == activityHashCode) {
                dismiss()
            }
        }
    }


    data class Location(var gravity: Int, var x: Int, var y: Int) {
        companion object {
            fun create(marginX: Int, marginY: Int): Location {
                return Location(Gravity.TOP or Gravity.RIGHT, marginX, marginY)
            }

            /**
             * All -1 marks that no location has been computed yet.
             */
            val NONE = Location(-1, -1, -1)
        }
    }

    @Suppress("Unused", "UnusedPrivateProperty")
    companion object {
        const val EXTRA_ACTIVITY_HASH_CODE = ""
    }
}
