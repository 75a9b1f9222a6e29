/*
 * Observes a lifecycle so onViewDestroyed runs on ON_DESTROY; when flag a is set, the handler
 * forces the lazy c and calls b on its value.
 */
package com.airbnb.epoxy

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Binder class to handle view lifecycles
 */
class LifecycleAwareEpoxyViewBinder : LifecycleObserver {
    private var a: Boolean = false
    private var b: View? = null
    private lateinit var c: Lazy<v_2>

    /**
     * c is lateinit, so it must be assigned before this runs.
     */
    private fun a(): v_2 = c.value

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        b?.let {
            throw NullPointerException()
        } ?: run { b = null }

        if (a) {
            a().b()
        }
    }
}
