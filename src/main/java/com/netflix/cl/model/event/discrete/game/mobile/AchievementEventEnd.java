package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when an achievement call ends.
 */
public class AchievementEventEnd extends AchievementEventCompletedBase {
  private Boolean success;

  public AchievementEventEnd(Boolean success, @NonNull Long retryCount, @NonNull String responseCode, String[] achievementNames, @NonNull AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
    super(retryCount, responseCode, achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
    addContextType("game.mobile.AchievementEventEnd");
    this.success = success;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "success", success);
    return json;
  }
}
