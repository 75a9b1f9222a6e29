/*
 * Achievement event without an action type or retry data. It extends the transaction-scoped API
 * base and adds the achievement names and optional metadata to the inherited JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract Base class for general Achievement events.
 */
public abstract class AchievementEvent extends ApiBase {
  private String[] achievementNames;
  private AchievementMetadata achievementMetadata;

  public AchievementEvent(@NonNull String[] achievementNames, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.AchievementEvent");
    this.achievementNames = achievementNames;
    this.achievementMetadata = achievementMetadata;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringArrayToJson(json, "achievementNames", this.achievementNames);
    ExtCLUtils.addObjectToJson(json, "achievementMetadata", this.achievementMetadata);
    return json;
  }
}
