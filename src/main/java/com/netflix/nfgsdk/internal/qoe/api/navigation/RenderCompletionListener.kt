package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told how the render of a view (an image, a page) ended. */
interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
