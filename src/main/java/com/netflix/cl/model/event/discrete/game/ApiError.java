/*
 * Failure event for an API call. It extends ErrorOccurred rather than ApiBase, so the transaction
 * id and error details come from that class. It adds the attempt number and the duration.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract Base class for API{Action} errors, logged when an error has occurred.
 */
public abstract class ApiError extends ErrorOccurred {
  private Long attemptNbr;
  private Long durationMs;

  /**
   * The arguments are regrouped when forwarding. transactionUuid, errorType, errorDetails and
   * gameplaySessionId go up to ErrorOccurred, while attemptNbr and durationMs stay here.
   */
  public ApiError(@NonNull Long attemptNbr, Long durationMs, String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, String gameplaySessionId) {
    super(transactionUuid, errorType, errorDetails, gameplaySessionId);
    addContextType("game.ApiError");
    this.attemptNbr = attemptNbr;
    this.durationMs = durationMs;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, "attemptNbr", this.attemptNbr);
    ExtCLUtils.addObjectToJson(json, "durationMs", this.durationMs);
    return json;
  }
}
