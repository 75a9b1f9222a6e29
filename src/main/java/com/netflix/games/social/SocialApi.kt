package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/**
 * Interface for Netflix Games social features.
 */
public interface SocialApi {

  /**
   * Registers a [SocialEventHandler] to handle events related to friends and presence.
   *
   * @param eventHandler a [SocialEventHandler] that will handle social events.
   */
  public fun registerEventHandler(eventHandler: SocialEventHandler)

  /**
   * Removes a [SocialEventHandler] from handling social events.
   *
   * @param eventHandler a [SocialEventHandler] to unregister.
   */
  public fun unregisterEventHandler(eventHandler: SocialEventHandler)

  /**
   * Presents the social action sheet for the given player.
   *
   * @param playerId id of the player the action sheet is shown for.
   */
  public fun presentSocialActionSheet(playerId: String)

  /**
   * Fetches the list of the player's friends.
   *
   * @param callback receives the friends' profiles or the failure.
   */
  public fun getFriends(callback: Callback<List<Profile>>)

  /**
   * Fetches list of presence statuses for a list of players.
   *
   * @param playerIds list of player ids to probe social status.
   * @param callback returns map of values with player ids as keys and [PresenceInfoResult]
   *   as values.
   */
  public fun getPresenceInfo(
    playerIds: List<String>,
    callback: Callback<Map<String, PresenceInfoResult>>
  )
}
