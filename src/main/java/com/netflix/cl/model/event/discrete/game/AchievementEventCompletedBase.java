/*
 * Completion variant of the action-typed achievement event. It adds the retry count and response
 * code and passes every other argument to AchievementEventBase unchanged. Serialization runs up
 * the chain first, so the JSON carries the session, transaction and achievement keys as well as
 * these two.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract Base class for Achievement events that completed.
 */
public abstract class AchievementEventCompletedBase extends AchievementEventBase {
  private Long retryCount;
  private String responseCode;

  public AchievementEventCompletedBase(@NonNull Long retryCount, @NonNull String responseCode, String[] achievementNames, @NonNull AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
    super(achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
    // This runs after the superclass constructors, so this context type is registered after those
    // of GameplayEvent, ApiBase and AchievementEventBase.
    addContextType("game.AchievementEventCompletedBase");
    this.retryCount = retryCount;
    this.responseCode = responseCode;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "retryCount", this.retryCount);
    ExtCLUtils.addStringToJson(json, "responseCode", this.responseCode);
    return json;
  }
}
