package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AchievementErrorBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;

/**
 * Logged when an achievement call fails.
 */
public class AchievementError extends AchievementErrorBase {
  public AchievementError(@NonNull AchievementActionType achievementEvent, @NonNull Long retryCount, @NonNull String responseCode, @NonNull String[] achievementNames, @NonNull Long attemptNbr, Long durationMs, String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, String gameplaySessionId) {
    super(achievementEvent, retryCount, responseCode, achievementNames, attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
    addContextType("game.mobile.AchievementError");
  }
}
