package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/**
 * Interface for social callback.
 */
public interface SocialEventHandler {
  /**
   * Invoked by the Netflix Games SDK when a new presence data is available.
   *
   * @param presenceInfo Presence information for the updated player.
   */
  public fun onPresenceUpdated(presenceInfo: PresenceInfo)

  /**
   * Invoked by the Netflix Games SDK when a new friend is added.
   *
   * @param profile Player added to a friends list.
   */
  public fun onFriendAdded(profile: Profile)

  /**
   * Invoked by the Netflix Games SDK when existing friend is removed.
   *
   * @param profile Player removed from a friends list.
   */
  public fun onFriendRemoved(profile: Profile)
}
