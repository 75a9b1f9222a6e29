/*
 * Achievement event that also records which action was taken, and the base that
 * AchievementEventCompletedBase builds on. The constructor hands the transaction and session ids
 * up to ApiBase. toJSONObject extends the superclass JSON with the names, the action type and the
 * metadata.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract Base class for Achievement events that carry an action type.
 */
public abstract class AchievementEventBase extends ApiBase {
  private String[] achievementNames;
  private AchievementActionType achievementActionType;
  private AchievementMetadata achievementMetadata;

  public AchievementEventBase(String[] achievementNames, @NonNull AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.AchievementEventBase");
    this.achievementNames = achievementNames;
    this.achievementActionType = achievementActionType;
    this.achievementMetadata = achievementMetadata;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringArrayToJson(json, "achievementNames", this.achievementNames);
    ExtCLUtils.addObjectToJson(json, "achievementActionType", this.achievementActionType);
    ExtCLUtils.addObjectToJson(json, "achievementMetadata", this.achievementMetadata);
    return json;
  }
}
