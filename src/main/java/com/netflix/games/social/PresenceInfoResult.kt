package com.netflix.games.social

import com.netflix.games.Error

/**
 * Wrapper class with associated error for class [PresenceInfo].
 */
public data class PresenceInfoResult(
  public val presence: PresenceInfo?,
  public val error: Error?
)
