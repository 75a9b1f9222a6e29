/*
 * Start marker for an API call. Subclasses such as GetPlayerAuthCode inherit its context type, and
 * its JSON holds only the inherited transaction and session ids.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Abstract Base class for API{Action} Start events.
 */
public abstract class ApiStart extends ApiBase {
  public ApiStart(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.ApiStart");
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
