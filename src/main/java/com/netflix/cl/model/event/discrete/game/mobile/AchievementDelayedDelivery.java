package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when an unlocked achievement reaches the player late.
 */
public class AchievementDelayedDelivery extends AchievementEventBase {
  private Long delayMs;
  private String responseCode;

  public AchievementDelayedDelivery(@NonNull Long delayMs, String responseCode, String[] achievementNames, @NonNull AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
    super(achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
    addContextType("game.mobile.AchievementDelayedDelivery");
    this.delayMs = delayMs;
    this.responseCode = responseCode;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "delayMs", delayMs);
    ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
    return json;
  }
}
