/*
 * Immutable game page snapshot; by default it has no data, an INITIAL loading state and no section
 * states.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage

data class GamePageState(
    val data: GamePage? = null,
    val loadingState: LoadingState = LoadingState.INITIAL,
    val gameSectionsStates: List<GameSectionState> = emptyList()
)
