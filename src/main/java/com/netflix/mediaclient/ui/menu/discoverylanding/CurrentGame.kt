/*
 * Holds the current game's title and optional top section, and derives the game's buttons from
 * that section's billboard items.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.graphql3.PinotHawkinsButton

data class CurrentGame(
    val title: String,
    val topSection: ServerElementSectionData.SingleItemSectionData? = null
) {
    /**
     * Computed once at construction, so later changes to topSection are not reflected. A null
     * anywhere in the chain gives defaultButtonList. Items with no button are dropped, so an empty
     * list is possible.
     */
    val buttons: List<PinotHawkinsButton> = run {
        topSection
            ?.source
            ?.pinotSingleItemSection
            ?.entity
            ?.pinotUIEntity
            ?.playGameBillboardTreatment
            ?.items
            ?.mapNotNull {
                it
                    ?.pinotButton
                    ?.pinotHawkinsButton
            }
            ?: defaultButtonList
    }
}
