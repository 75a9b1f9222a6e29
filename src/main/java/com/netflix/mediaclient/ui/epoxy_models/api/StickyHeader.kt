package com.netflix.mediaclient.ui.epoxy_models.api

/** A model that can stick to the top of its list. */
interface StickyHeader {
    fun isSticky(): Boolean

    fun setSticky(sticky: Boolean)
}
