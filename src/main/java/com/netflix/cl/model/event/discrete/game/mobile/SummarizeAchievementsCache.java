package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.SummarizeAchievementDB;
import com.netflix.cl.model.game.AchievementDbRecord;

/**
 * Summarizes the local achievements cache.
 */
public class SummarizeAchievementsCache extends SummarizeAchievementDB {
  public SummarizeAchievementsCache(@NonNull AchievementDbRecord[] localCacheState, String gameplaySessionId) {
    super(localCacheState, gameplaySessionId);
    addContextType("game.mobile.SummarizeAchievementsCache");
  }
}
