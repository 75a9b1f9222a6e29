/*
 * Declares one entry point for discovery menu UI events. Because Event is sealed, a handler can
 * match every case in one exhaustive when. Data classes carry a payload: an entity for impressions
 * and clicks, a Context with clicks, page or section data for paging, and an expanded flag for
 * continue-to-play. Objects stand for navigation actions that need no data.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)

    sealed interface Event {
        data class EntityImpression(
            val game: ServerElementEntityData
        ) : Event

        data class EntityClicked(
            val game: ServerElementEntityData,
            val context: Context
        ) : Event

        // Carries page data; FetchMoreGamesForSection below carries one section.
        data class FetchMoreSection(
            val data: ServerElementPageData.PageData
        ) : Event

        object OpenGameHandle : Event

        object OpenProfileSelector : Event

        data class OpenContinueToPlay(
            val expanded: Boolean
        ) : Event

        object OpenContinueToPlayImpression : Event

        object OpenAchievements : Event

        object OpenAccountSetting : Event

        object OpenHelp : Event

        object OpenSignOut : Event

        object OpenCommunityGuidelines : Event

        data class FetchMoreGamesForSection(
            val data: ServerElementSectionData
        ) : Event

        companion object {
            /** The continue button's impression, under the name that the game's header sends it by. */
            val ContinueToPlayShown: Event get() = OpenContinueToPlayImpression
        }
    }
}
