package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Logged when a request for the current player's authorization code starts.
 */
public class GetPlayerAuthCode extends ApiStart {
  /**
   * Start of the auth-code request; it adds no fields beyond transactionUuid and
   * gameplaySessionId.
   */
  public GetPlayerAuthCode(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.GetPlayerAuthCode");
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
