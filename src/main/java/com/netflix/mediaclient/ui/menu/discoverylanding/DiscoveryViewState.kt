/*
 * Immutable discovery page state, holding optional page data and its loading stage, with no data
 * and INITIAL by default.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData

data class DiscoveryViewState(
    val data: PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL
) {
    /**
     * Places both fields between decoded labels.
     */
    override fun toString(): String {
        return "${decodeString("")}$data${decodeString("")}$pageLoadingState)"
    }
}
