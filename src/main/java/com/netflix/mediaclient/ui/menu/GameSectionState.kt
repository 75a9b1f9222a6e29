/*
 * Pairs one game section with its own loading state, which is INITIAL unless given.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameSection

data class GameSectionState(
    val data: GameSection,
    val sectionLoadingState: LoadingState = LoadingState.INITIAL
)
