package com.netflix.games.player.access

/**
 * Told of each change of the player that has access to the game.
 */
fun interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)
}
