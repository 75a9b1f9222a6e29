/*
 * General error event and the base of ApiError. It ties an error type and its details to an
 * optional transaction and a gameplay session, and adds them to the JSON that GameplayEvent
 * builds.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when an error has occurred.
 */
public class ErrorOccurred extends GameplayEvent {
  private String transactionUuid;
  private ErrorType errorType;
  private ErrorDetails errorDetails;

  /**
   * The class is not abstract, so it can be logged directly. Subclasses such as ApiError register
   * their own context type after this one.
   */
  public ErrorOccurred(String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.ErrorOccurred");
    this.transactionUuid = transactionUuid;
    this.errorType = errorType;
    this.errorDetails = errorDetails;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "transactionUuid", this.transactionUuid);
    ExtCLUtils.addObjectToJson(json, "errorType", this.errorType);
    ExtCLUtils.addObjectToJson(json, "errorDetails", this.errorDetails);
    return json;
  }
}
