/*
 * Failure event for the player auth-code request. It forwards all six arguments to ApiError and
 * adds no JSON keys, so it differs from ApiError only in the context type it registers.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

/**
 * Logged when an error has occurred while retrieving the player's authentication code.
 */
public class GetPlayerAuthCodeError extends ApiError {
  public GetPlayerAuthCodeError(@NonNull Long attemptNbr, Long durationMs, String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, String gameplaySessionId) {
    super(attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
    addContextType("game.GetPlayerAuthCodeError");
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
