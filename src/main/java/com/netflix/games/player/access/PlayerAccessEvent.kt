package com.netflix.games.player.access

/**
 * A change of the player that has access: the new one and the one before, each null when there is none.
 */
data class PlayerAccessEvent(val current: PlayerAccessInfo?, val previous: PlayerAccessInfo?)
