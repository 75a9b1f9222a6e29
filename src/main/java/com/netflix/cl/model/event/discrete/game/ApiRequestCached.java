/*
 * Marker for an API request that was cached. It only registers its context type and adds no keys
 * beyond the transaction and session ids inherited from ApiBase.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Abstract Base class for API{Action} request cached events.
 */
public abstract class ApiRequestCached extends ApiBase {
  public ApiRequestCached(String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.ApiRequestCached");
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
