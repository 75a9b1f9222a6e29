package com.netflix.games.discovery.models

import app.graphql3.ProfileCard
import app.graphql3.SectionData

/**
 * A game of a menu section: its summary, its artwork's address, what a press on it does, and
 * where it was shown.
 */
data class GraphQLGame(
    val gameSummary: SectionData,
    val artUrl: String?,
    val onPress: ProfileCard?,
    val trackingInfo: GameTrackingInfo,
) {
    val id: String get() = gameSummary.id
    val title: String get() = gameSummary.title
    val gameId: Int get() = gameSummary.position
    val unifiedEntityId: String get() = trackingInfo.entityId.orEmpty()
}
