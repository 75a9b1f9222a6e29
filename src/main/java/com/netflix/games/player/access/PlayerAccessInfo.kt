package com.netflix.games.player.access

/**
 * The player that has access to the game.
 */
data class PlayerAccessInfo(val playerId: String)
