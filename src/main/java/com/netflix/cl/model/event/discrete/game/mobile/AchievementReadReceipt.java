package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;

/**
 * Logged when the player was told of an unlocked achievement.
 */
public class AchievementReadReceipt extends AchievementEventCompletedBase {
  public AchievementReadReceipt(@NonNull Long retryCount, @NonNull String responseCode, String[] achievementNames, @NonNull AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
    super(retryCount, responseCode, achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
    addContextType("game.mobile.AchievementReadReceipt");
  }
}
