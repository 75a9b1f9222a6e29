/*
 * Error event for an achievement action, built on the API error chain. The constructor forwards
 * the attempt, timing, transaction and error fields to ApiError and keeps the achievement fields
 * itself. toJSONObject first lets the superclasses fill the object, then adds this class's four
 * keys, so the serialized form holds both the inherited error fields and the achievement context.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract base class for Achievement events that failed due to an error.
 */
public abstract class AchievementErrorBase extends ApiError {
  private AchievementActionType achievementEvent;
  private Long retryCount;
  private String responseCode;
  private String[] achievementNames;

  public AchievementErrorBase(@NonNull AchievementActionType achievementEvent, @NonNull Long retryCount, @NonNull String responseCode, @NonNull String[] achievementNames, @NonNull Long attemptNbr, Long durationMs, String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, String gameplaySessionId) {
    super(attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
    addContextType("game.AchievementErrorBase");
    this.achievementEvent = achievementEvent;
    this.retryCount = retryCount;
    this.responseCode = responseCode;
    // The array is kept by reference, not copied, so changes the caller makes to it after
    // construction appear in later serializations.
    this.achievementNames = achievementNames;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "achievementEvent", this.achievementEvent);
    ExtCLUtils.addObjectToJson(json, "retryCount", this.retryCount);
    ExtCLUtils.addStringToJson(json, "responseCode", this.responseCode);
    ExtCLUtils.addStringArrayToJson(json, "achievementNames", this.achievementNames);
    return json;
  }
}
