package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told how a view's first render ended. */
interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
