/*
 * End event for the player auth-code request. All eight constructor arguments go to ApiEnd
 * unchanged, and toJSONObject adds no keys, so only the context type sets it apart.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Logged when a request to get the player's authentication code has ended.
 */
public class GetPlayerAuthCodeEnd extends ApiEnd {
  public GetPlayerAuthCodeEnd(String traceId, Boolean wasCached, @NonNull Long attemptNbr, String responseCode, String responseString, Long durationMs, String transactionUuid, String gameplaySessionId) {
    super(traceId, wasCached, attemptNbr, responseCode, responseString, durationMs, transactionUuid, gameplaySessionId);
    addContextType("game.GetPlayerAuthCodeEnd");
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
