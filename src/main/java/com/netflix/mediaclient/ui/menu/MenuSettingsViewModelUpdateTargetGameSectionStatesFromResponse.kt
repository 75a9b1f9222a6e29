/*
 * Merges one page of discovery results into the matching entry of a list of section states and
 * returns a new list. The result is mapped through GameSectionMapper with the given label, id and
 * item limit. An empty page marks the matching section ERROR and logs through the view model's
 * discoveryCl. A non-empty page appends its games and takes hasMore and nextCursor from the page.
 * Sections with other ids pass through unchanged.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.network.DiscoveryNetwork
import app.games.GameSectionMapper
import kotlinx.coroutines.CoroutineScope

private val emptySectionLogMessage = MenuSettingsRepository.decodeString("")

/**
 * The caller must pass a SectionSuccess, because any other result subtype makes the cast below
 * throw ClassCastException.
 */
suspend fun CoroutineScope.updateTargetGameSectionStatesFromResponse(
    sectionLabel: String,
    sectionId: String,
    discoveryResult: DiscoveryNetwork.DiscoverySectionResult,
    maxItems: Int,
    viewModel: MenuSettingsViewModel,
    sectionStates: List<GameSectionState>
): List<GameSectionState> {
    // Map the response to our internal model
    val parsedSection = GameSectionMapper.map(
        sectionLabel,
        sectionId,
        (discoveryResult as DiscoveryNetwork.DiscoverySectionResult.SectionSuccess).section,
        maxItems
    )

    // The section's existing games are left untouched here, so an empty page only changes the
    // loading state.
    return if (parsedSection.games.isEmpty()) {
        viewModel.discoveryCl.log(emptySectionLogMessage)
        sectionStates.map { sectionState ->
            sectionState.takeIf { sectionState.data.id == sectionId }
                ?.copy(
                    sectionLoadingState = LoadingState.ERROR
                ) ?: sectionState
        }
    } else {
        sectionStates.map { sectionState ->
            val data = sectionState.data

            // Every state whose id matches is rebuilt; for example, 10 existing games plus a page
            // of 5 gives 15, with the old games first.
            sectionState.takeIf { data.id == sectionId }
                ?.copy(
                    data = GameSection(
                        id = data.id,
                        type = data.type,
                        title = data.title,
                        games = data
                            .games
                            .toMutableList()
                            .apply {
                                // Appending to a copy made by toMutableList leaves the previous
                                // state's games list as it was.
                                addAll(parsedSection.games)
                            },
                        position = data.position,
                        hasMore = parsedSection.hasMore,
                        nextCursor = parsedSection.nextCursor
                    ),
                    sectionLoadingState = LoadingState.IDLE
                ) ?: sectionState
        }
    }
}
